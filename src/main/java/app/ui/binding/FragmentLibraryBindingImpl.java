/*
 * Binds the library screen layout to a tabs-visible flag. The title text is hidden while tabs are
 * visible and shown otherwise, and the view pager gets setClipEnabled once. setTabsVisible marks a
 * bit in mDirtyFlags and requests a rebind. executeBindings reads and clears those bits under a
 * lock and updates only the views those bits reach. No LiveData is observed, so onFieldChange
 * always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorsalix.audioplayer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.util.MediaUtilsKt;
import app.viewmodels.MainViewModel;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids take slots 3 to 9; slots 0 to 2 are the root layout, view pager and title
        // text, so mapBindings is asked for 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(com.lorsalix.audioplayer.R.id.icon, 5);
        sViewsWithIds.put(R.id.option_selected, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.menu, 8);
        sViewsWithIds.put(R.id.tabs_container, 9);
    }

    public FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[3], (ImageView) bindings[5], (CoordinatorLayout) bindings[0], (ImageButton) bindings[8], (TextView) bindings[2], (TextView) bindings[6], (ViewPager) bindings[1], (ImageButton) bindings[7], (TabLayout) bindings[9], (CollapsingToolbarLayout) bindings[4]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The initial-bind bit 0x4 lies in both 0x5 and 0x4, so the first pass sets title
                // visibility and the pager clip.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTabsVisible(Boolean tabsVisible) {
        this.mTabsVisible = tabsVisible;
        synchronized(this) {
            // Bit 0x1 lies in 0x5 only: a new flag value changes title visibility without
            // reapplying the clip.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public void setViewModel(MainViewModel viewModel) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setTabsVisible call after the clear sets
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean tabsVisible = this.mTabsVisible;
        int tabsVisibleViewGONEViewVISIBLE = 0;
        boolean tabsVisibleUnboxed = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // read tabsVisible
                tabsVisibleUnboxed = ViewDataBinding.safeUnbox(tabsVisible);
            if((dirtyFlags & 0x5L) != 0) {
                if(tabsVisibleUnboxed) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read tabsVisible ? View.GONE : View.VISIBLE
            tabsVisibleViewGONEViewVISIBLE = ((tabsVisibleUnboxed) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleText.setVisibility(tabsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the initial bind or invalidateAll reach this, so the pager clip is not
            // reapplied when the flag changes.
            MediaUtilsKt.setClipEnabled(this.viewPager, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabsVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): tabsVisible ? View.GONE : View.VISIBLE (false)
        flag 4 (0x10L): tabsVisible ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
