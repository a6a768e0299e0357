package app.favorite.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/** Lets the first item span the whole row. */
public final class HeaderSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    /**
     * Span given to position 0; every other item takes one span.
     */
    public final int spanCount;

    public HeaderSpanSizeLookup2(ArtistFragment artistFragment, int i) {
        this.spanCount = i;
    }

    @Override
    public int getSpanSize(int i) {
        return i == 0 ? this.spanCount : 1;
    }
}
