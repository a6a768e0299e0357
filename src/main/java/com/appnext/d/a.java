/*
 * Extends VideoView so that pause() and start() report to one optional a_2 listener, held in lj
 * and set through a(a_2). Each override runs the superclass call first, so the listener hears
 * about playback only after it has changed.
 */
package com.appnext.d;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public final class a extends VideoView
{
  private a_2 lj;

  public a(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2)
  {
    super(paramContext, paramAttributeSet, paramInt1, paramInt2);
  }

  public a(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public a(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public a(Context paramContext)
  {
    super(paramContext);
  }

  public final void pause()
  {
    super.pause();
    // Copying lj to a local makes the null check and the call see the same listener even if a(a_2)
    // swaps it in between.
    a_2 localPlaybackListener = this.lj;
    if (localPlaybackListener != null)
      localPlaybackListener.onPause();
  }

  public final void a(a_2 paramPlaybackListener)
  {
    this.lj = paramPlaybackListener;
  }

  public final void start()
  {
    super.start();
    a_2 localPlaybackListener = this.lj;
    if (localPlaybackListener != null)
      localPlaybackListener.ch();
  }

  public static abstract interface a_2
  {
    public abstract void onPause();

    public abstract void ch();
  }
}
