/*
 * Callback that ignores the float value it receives and asks the song detail view model to refresh
 * its bound state through updateBindState with its default argument.
 */
package app.favorite.ui;

import app.viewmodels.DetailViewModel;

public final class VolumeSeekHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Float, kotlin.Unit> {
    public final SongDetailFragment fragment;

    public VolumeSeekHandler(SongDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Float o) {
        DetailViewModel.updateBindState$default(fragment.getSongDetailViewModel(), null, 1);
        return kotlin.Unit.INSTANCE;
    }
}
