/*
 * Position 0 takes all spanCount spans and every other position one; with 3 columns the header
 * fills row one and the items follow three to a row.
 */
package app.favorite.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/** Lets the first item span the whole row. */
public final class ArtistHeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public ArtistHeaderSpanSizeLookup(ArtistFragment artistFragment, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? this.spanCount : 1;
    }
}
