/*
 * Two-argument function on a Float and a Boolean that returns Unit without any effect, shared as a
 * static INSTANCE.
 */
package app.waveform;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpFloatBoolAction extends Lambda<Unit> implements Function2<Float, Boolean, Unit> {
  public static final NoOpFloatBoolAction INSTANCE = new NoOpFloatBoolAction();

  public NoOpFloatBoolAction() {
    super(2);
  }

  @Override
  public Unit invoke(Float value, Boolean flag) {
    ((Number) value).floatValue();
    ((Boolean) flag).booleanValue();
    return Unit.INSTANCE;
  }
}
