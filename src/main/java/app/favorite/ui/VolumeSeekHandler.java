package app.favorite.ui;

import app.viewmodels.DetailViewModel;

public final class VolumeSeekHandler extends t.n.c.j implements t.n.b.l<Float, t.j> {
    public final SongDetailFragment fragment;

    public VolumeSeekHandler(SongDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object e(Object o) {
        // The received value is ignored. Any change only triggers a refresh of the song detail
        // view model.
        DetailViewModel.refresh(fragment.getSongDetailViewModel(), null, 1);
        return t.j.a;
    }
}
