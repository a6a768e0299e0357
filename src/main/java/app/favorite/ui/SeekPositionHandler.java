/*
 * Moves the waveform's progress to match a reported playback position. It converts the wave view's
 * percentage back into a position using the current media's duration. A new percentage, clamped to
 * 0 through 100, is written only when the two positions disagree at whole-thousand granularity.
 */
package app.favorite.ui;

import app.data.model.SongDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import rm.com.audiowave.AudioWaveView;

public final class SeekPositionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SongDetailFragment host;

    public SeekPositionHandler(SongDetailFragment songDetailFragment) {
        super(1);
        this.host = songDetailFragment;
    }

    @Override
    public Unit invoke(Integer position) {
        int intValue = position.intValue();
        SongDetailFragment songDetailFragment = this.host;
        SongDetail songDetail = songDetailFragment.getSongDetailViewModel().currentMedia.getValue();
        // With no current media the duration is 0. A position of 0 then matches and nothing
        // changes, while a positive position gives an infinite percent that clamps to 100.
        int duration = songDetail != null ? songDetail.duration : 0;
        AudioWaveView view = this.host.getBinding().waveView;
        float progress = view.getProgress();
        float total = duration;
        // The shown position is truncated to a multiple of 1000 before comparing.
        if ((int) (progress * total / 100) / 1000 * 1000 != intValue) {
            // For example, position 120000 with duration 200000 gives 60.0, replacing a bar that
            // showed 50, which is position 100000.
            float percent = intValue * 100 / total;
            if (percent < 0.0f) {
                percent = 0.0f;
            } else if (percent > 100.0f) {
                percent = 100.0f;
            }
            view.setProgress(percent);
        }
        return Unit.INSTANCE;
    }
}
