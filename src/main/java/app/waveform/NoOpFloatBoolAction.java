package app.waveform;

import t.n.b.p;
import t.n.c.j;

/**
 * Two-argument callback that ignores its values. The unboxing still throws if either argument is
 * null or of the wrong type.
 */
public final class NoOpFloatBoolAction extends j implements p<Float, Boolean, t.j> {
  public static final NoOpFloatBoolAction INSTANCE = new NoOpFloatBoolAction();

  public NoOpFloatBoolAction() {
    super(2);
  }

  @Override
  public Object c(Object value, Object flag) {
    ((Number) value).floatValue();
    ((Boolean) flag).booleanValue();
    return t.j.a;
  }
}
