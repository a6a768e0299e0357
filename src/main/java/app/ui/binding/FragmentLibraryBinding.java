/*
 * Declares the abstract library screen binding. Of the ten views its constructor receives, it
 * keeps the root layout, title text, view pager and tab layout as fields. It holds the
 * tabs-visible flag as a boxed Boolean. The setters for that flag and for a MainViewModel are left
 * to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.viewmodels.MainViewModel;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final TextView titleText;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    /**
     * Boxed, so it can be null; the subclass unboxes null as false.
     */
    public Boolean mTabsVisible;

    public FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ImageView icon, CoordinatorLayout rootLayout, ImageButton menu,
        TextView titleText, TextView optionSelected, ViewPager viewPager, ImageButton search,
        TabLayout tabs, CollapsingToolbarLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        // The tab layout arrives as the parameter named tabs.
        this.tabLayout = tabs;
    }

    public abstract void setTabsVisible(Boolean tabsVisible);

    public abstract void setViewModel(MainViewModel viewModel);
}
