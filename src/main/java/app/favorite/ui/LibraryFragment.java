/*
 * Hosts the library screen. It inflates its binding into an auto-clearing delegate, then, once the
 * view exists, fills a ViewPager with six list fragments, links the tab strip to it and binds the
 * main view model. onCreateView must run before onViewCreated or getBinding, because the delegate
 * only holds a value after setValue. The static property array supplies the key that the delegate
 * is read and written with.
 */
package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.ui.activities.MainActivity;
import com.lorsalix.audioplayer.utils.AutoClearBinding;

import java.util.ArrayList;

import app.util.MediaUtilsKt;
import app.ui.adapter.SortModePagerAdapter;
import app.ui.binding.FragmentLibraryBinding;
import app.ui.player.songlist.MenuFragment;

public final class LibraryFragment extends MenuFragment {
    /**
     * Holds a single property reference, for binding, built once in the static block; index 0 is
     * the key passed to every getValue and setValue call on the delegate.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public final AutoClearBinding binding = new AutoClearBinding(this);

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl reference = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryFragment.class), "binding",
                "getBinding()Lcom/lorsalix/audioplayer/databinding/FragmentLibraryBinding;");
        kotlin.jvm.internal.Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is stored in the auto-clearing delegate before any getBinding call, which
        // reads it back.
        FragmentLibraryBinding inflated = (FragmentLibraryBinding) MediaUtilsKt.inflateBinding(layoutInflater, R.layout.fragment_library,
                viewGroup, false);
        this.binding.setValue(this, delegatedProperties[0], inflated);
        return getBinding().getRoot();
    }

    /**
     * This fragment keeps no view cache, so there is nothing to clear.
     */
    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Both activity lookups must succeed; if the fragment is detached, either one throws
        // IllegalStateException and no pager is built.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // The host must be a MainActivity, or this cast throws ClassCastException.
            MainActivity mainActivity = (MainActivity) activity;
            FragmentLibraryBinding mainBinding = getBinding();
            ViewPager viewPager = getBinding().viewPager;
            androidx.fragment.app.FragmentActivity safeActivity = getActivity();
            if (safeActivity != null) {
                androidx.fragment.app.FragmentManager fragmentManager = safeActivity.getSupportFragmentManager();
                // The adapter uses the activity's fragment manager, and pages are added in tab
                // order, so favorites is index 0 and folders is index 5.
                SortModePagerAdapter sortModePagerAdapter = new SortModePagerAdapter(fragmentManager);
                sortModePagerAdapter.addFragment(new FavoriteFragment(), getString(R.string.favorites));
                sortModePagerAdapter.addFragment(new PlaylistFragment(), getString(R.string.playlists));
                sortModePagerAdapter.addFragment(new SongFragment(), getString(R.string.songs));
                sortModePagerAdapter.addFragment(new AlbumsFragment(), getString(R.string.albums));
                sortModePagerAdapter.addFragment(new ArtistFragment(), getString(R.string.artists));
                sortModePagerAdapter.addFragment(new FoldersFragment(), getString(R.string.folders));
                viewPager.setAdapter(sortModePagerAdapter);
                // Keeps one page on each side of the current one alive.
                viewPager.setOffscreenPageLimit(1);
                // Registers the page change listener on the pager's listener list.
                PageChangeListener pageChangeListener = new PageChangeListener();
                viewPager.addOnPageChangeListener(pageChangeListener);
                // Opens the songs tab.
                viewPager.setCurrentItem(2, false);
                // The tabs are built from the pager's adapter, so this call must come after
                // setAdapter.
                mainBinding.tabLayout.setupWithViewPager(mainBinding.viewPager);
                mainBinding.setViewModel(getMainViewModel());
                mainBinding.setTabsVisible(Boolean.TRUE);
                // Flushes the view model and tabsVisible values into the views now rather than on
                // the next frame.
                mainBinding.executePendingBindings();
                mainBinding.setLifecycleOwner(this);
                return;
            }
            throw new IllegalStateException("Fragment not attached");
        }
        throw new IllegalStateException("Fragment not attached");
    }

    public final FragmentLibraryBinding getBinding() {
        return (FragmentLibraryBinding) this.binding.getValue(this, delegatedProperties[0]);
    }
}
