package app.favorite.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * All callbacks are empty; the listener has no effect on paging.
 */
public final class PageChangeListener implements ViewPager.i {
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int value) {
    }

    @Override
    public void c(int value) {
    }
}
