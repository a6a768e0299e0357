/*
 * Grid span rule for a list with a header: position 0 spans headerSpan columns and every other
 * position takes one column; the fragment argument is not kept.
 */
package app.favorite.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int headerSpan;

    public HeaderSpanSizeLookup(AlbumsFragment fragment, int headerSpan) {
        super();
        this.headerSpan = headerSpan;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? headerSpan : 1;
    }
}
