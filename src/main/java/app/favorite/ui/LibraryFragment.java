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
import app.ui.binding.MainBinding;
import app.ui.player.songlist.MenuFragment;

/**
 * Hosts the six library tabs in a pager and binds the main view model to the tab layout.
 */
public final class LibraryFragment extends MenuFragment {
    public static final t.q.g_2[] $$delegatedProperties;
    public final AutoClearBinding binding = new AutoClearBinding(this);

    static {
        t.q.g_2[] properties = new t.q.g_2[1];
        t.n.c.l reference = new t.n.c.l(t.n.c.q_2.a(LibraryFragment.class), "binding",
                "getBinding()Lcom/lorsalix/audioplayer/databinding/FragmentLibraryBinding;");
        t.n.c.q_2.a.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is stored in the auto-clearing delegate before any getBinding2 call, which
        // reads it back.
        MainBinding inflated = (MainBinding) MediaUtilsKt.inflateBinding(layoutInflater, R.layout.fragment_library,
                viewGroup, false);
        this.binding.setValue(this, $$delegatedProperties[0], inflated);
        return getBinding2().f_2;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The fragment must be attached; both lookups throw if the activity is gone.
        s.m.c.e activity = f();
        if (activity != null) {
            // Cast assumes the host activity is always MainActivity.
            MainActivity mainActivity = (MainActivity) activity;
            MainBinding binding2 = getBinding2();
            ViewPager viewPager = getBinding2().pagerSortMode;
            s.m.c.e safeActivity = f();
            if (safeActivity != null) {
                s.m.c.r_2 fragmentManager = safeActivity.o();
                SortModePagerAdapter sortModePagerAdapter = new SortModePagerAdapter(fragmentManager);
                // Tab order fixes page indices: favorites 0, playlists 1, songs 2, albums 3,
                // artists 4, folders 5.
                sortModePagerAdapter.addFragment(new FavoriteFragment(), z(R.string.favorites));
                sortModePagerAdapter.addFragment(new PlaylistFragment(), z(R.string.playlists));
                sortModePagerAdapter.addFragment(new SongFragment(), z(R.string.songs));
                sortModePagerAdapter.addFragment(new AlbumFragment(), z(R.string.albums));
                sortModePagerAdapter.addFragment(new ArtistFragment(), z(R.string.artists));
                sortModePagerAdapter.addFragment(new FolderFragment2(), z(R.string.folders));
                viewPager.setAdapter(sortModePagerAdapter);
                // Keeps one page on each side alive beyond the current one.
                viewPager.setOffscreenPageLimit(1);
                // Registers the page change listener on the pager's listener list.
                PageChangeListener pageChangeListener = new PageChangeListener();
                if (viewPager.W == null) {
                    viewPager.W = new ArrayList<>();
                }
                viewPager.W.add(pageChangeListener);
                // Opens the songs tab.
                viewPager.v(2, false);
                // The pager needs its adapter before the tab layout links to it, so tabs get their
                // titles.
                binding2.tabLayout.setupWithViewPager(binding2.pagerSortMode);
                MainBinding binding3 = getBinding2();
                binding3.setViewModel(getMainViewModel());
                binding3.setTabsVisible(Boolean.TRUE);
                binding3.c();
                binding3.n(this);
                return;
            }
            throw new IllegalStateException("Fragment not attached");
        }
        throw new IllegalStateException("Fragment not attached");
    }

    public final MainBinding getBinding2() {
        return (MainBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }
}
