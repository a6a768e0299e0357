package app.waveform;

import t.n.c.j;

/**
 * Zero-argument callback that does nothing. Reuse INSTANCE rather than allocating a new one.
 */
public final class NoOpAction extends j implements t.n.b.a<t.j> {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return t.j.a;
  }
}
