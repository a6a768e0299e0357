/*
 * Stand-in for rm.com.audiowave.AudioWaveView (audiowave-progressbar, served only by JitPack): the now-playing
 * screen's seek bar. It draws an audio file's bytes as bars, the played part in the accent colour, grows them in when
 * new data arrives, and reports touches as tracking and progress changes (0 to 100). The bytes are averaged into one
 * bar each by the app's copies of the library's internals (app.waveform).
 */
package rm.com.audiowave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.waveform.NoOpAction;
import app.waveform.NoOpFloatBoolAction;
import app.waveform.WaveDownsampler;
import app.waveform.WaveUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Averages raw bytes into one bar per chunk of width on a background executor, draws them centred,
 * coloured by progress (0 to 100), and grows their height through expansionAnimator; data set
 * before layout is held until onSizeChanged. Bar sizes, spacing and colour are fixed here and the
 * attrs are not read, and isExpansionAnimated always returns true, whereas the library lets these
 * be set.
 */
public class AudioWaveView extends View {
    private final float chunkWidth;
    private final float chunkSpacing;
    private final float minChunkHeight;
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator expansionAnimator = ValueAnimator.ofFloat(0f, 1f);
    private byte[] scaledData = new byte[0];
    private byte[] pendingRaw;
    private Function0<Unit> pendingCallback;
    private float progress;
    private float expansion = 1f;
    private Function1<? super Float, Unit> onStartTracking;
    private Function1<? super Float, Unit> onStopTracking;
    private Function2<? super Float, ? super Boolean, Unit> onProgressChanged = NoOpFloatBoolAction.INSTANCE;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        chunkWidth = 3 * density;
        chunkSpacing = 1 * density;
        minChunkHeight = 2 * density;
        TypedValue accent = new TypedValue();
        int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : Color.GRAY;
        playedPaint.setColor(color);
        restPaint.setColor(color);
        restPaint.setAlpha(0x55);
        expansionAnimator.setDuration(400);
        expansionAnimator.addUpdateListener(animator -> {
            expansion = (float) animator.getAnimatedValue();
            invalidate();
        });
    }

    public void setRawData(byte[] raw) {
        setRawData(raw, NoOpAction.INSTANCE);
    }

    /** Shows raw as bars, one per chunk of the view's width; callback runs once they are set. */
    public void setRawData(byte[] raw, Function0<Unit> callback) {
        int chunks = getChunksCount();
        if (chunks == 0) {
            // not laid out yet: onSizeChanged comes back here
            pendingRaw = raw;
            pendingCallback = callback;
            return;
        }
        WaveUtils.executor.submit(new WaveDownsampler(raw, chunks, scaled -> {
            setScaledData((byte[]) scaled);
            callback.invoke();
            if (isExpansionAnimated()) {
                expansionAnimator.start();
            }
            return Unit.INSTANCE;
        }));
    }

    public void setScaledData(byte[] scaled) {
        scaledData = scaled;
        invalidate();
    }

    public int getChunksCount() {
        return (int) (getWidth() / (chunkWidth + chunkSpacing));
    }

    public boolean isExpansionAnimated() {
        return true;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public void setOnStartTracking(Function1<? super Float, Unit> listener) {
        onStartTracking = listener;
    }

    public void setOnStopTracking(Function1<? super Float, Unit> listener) {
        onStopTracking = listener;
    }

    public void setOnProgressChanged(Function2<? super Float, ? super Boolean, Unit> listener) {
        onProgressChanged = listener;
    }

    private void setProgress(float value, boolean fromUser) {
        progress = Math.max(0f, Math.min(100f, value));
        onProgressChanged.invoke(progress, fromUser);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (pendingRaw != null && getChunksCount() > 0) {
            byte[] raw = pendingRaw;
            pendingRaw = null;
            setRawData(raw, pendingCallback);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touched = 100f * event.getX() / Math.max(1, getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onStartTracking != null) {
                    onStartTracking.invoke(progress);
                }
                setProgress(touched, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(touched, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onStopTracking != null) {
                    onStopTracking.invoke(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int i = 0; i < scaledData.length; i++) {
            float half = Math.max(minChunkHeight, Math.abs(scaledData[i]) / 128f * getHeight() * expansion) / 2;
            float left = i * (chunkWidth + chunkSpacing);
            Paint paint = 100f * i / scaledData.length < progress ? playedPaint : restPaint;
            canvas.drawRect(left, middle - half, left + chunkWidth, middle + half, paint);
        }
    }
}
