/*
 * Maps an inflated layout to its concrete ViewDataBinding class. The static layoutIds table turns
 * each of 32 R.layout ids into a dense index from 1 to 32. Both getDataBinder overloads look the
 * index up, read the root view's tag and compare it with the expected "layout/<name>_0" string, or
 * a "layout-land" variant, before building the matching *BindingImpl. A layout missing from the
 * table yields null, while a null or mismatched tag throws. collectDependencies adds the base
 * adapters mapper, which the data binding runtime can consult as well.
 */
package com.lorsalix.audioplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.PlaylistItemBindingImpl;
import app.ui.binding.AlbumItemBindingImpl;
import app.ui.binding.ArtistDetailItemBindingImpl;
import app.ui.binding.AlbumItemHeaderBindingImpl;
import app.ui.binding.ArtistItemBindingImpl;
import app.ui.binding.SearchItemBindingImpl;
import app.ui.binding.ArtistItemHeaderBindingImpl;
import app.ui.binding.FavoriteItemBindingImpl;
import app.ui.binding.FragmentAlbumDetailBindingImpl;
import app.ui.binding.FragmentPlaylistDetailBindingImpl;
import app.ui.binding.FragmentFolderDetailBindingImpl;
import app.ui.binding.FragmentFavoriteDetailBindingImpl;
import app.ui.binding.FragmentSongBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.FragmentAlbumBindingImpl;
import app.ui.binding.FragmentFavoriteBindingImpl;
import app.ui.binding.FragmentLyricBindingImpl;
import app.ui.binding.FragmentLibraryBindingImpl;
import app.ui.binding.FragmentSongDetailBindingImpl;
import app.ui.binding.FragmentArtistBindingImpl;
import app.ui.binding.FragmentPlaylistBindingImpl;
import app.ui.binding.SongItemBindingImpl;
import app.ui.binding.FragmentArtistDetailBindingImpl;
import app.ui.binding.FragmentSearchBindingImpl;
import app.ui.binding.ActivitySelectSongBindingImpl;
import app.ui.binding.FragmentAlbumDetailBindingLandImpl;
import app.ui.binding.SelectSongItemBindingImpl;
import app.ui.binding.FolderItemBindingImpl;
import app.ui.binding.SongItemNoCoverBindingImpl;
import app.ui.binding.FragmentFolderBindingImpl;
import app.ui.binding.SongItemHeaderBindingImpl;
import app.ui.binding.ActivitySettingsBindingImpl;
import app.ui.binding.ViewSnackbarSimpleBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are switch indexes 1 through 32; the initial
   * capacity of 32 equals the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
    // No index is 0, because SparseIntArray.get returns 0 for a missing key, and the getDataBinder
    // overloads use that 0 to mean "not a layout this mapper handles".
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_select_song, 2);
    layoutIds.put(R.layout.activity_settings, 3);
    layoutIds.put(R.layout.album_item, 4);
    layoutIds.put(R.layout.album_item_header, 5);
    layoutIds.put(R.layout.artist_detail_item, 6);
    layoutIds.put(R.layout.artist_item, 7);
    layoutIds.put(R.layout.artist_item_header, 8);
    layoutIds.put(R.layout.favorite_item, 9);
    layoutIds.put(R.layout.folder_item, 10);
    layoutIds.put(R.layout.fragment_album, 11);
    layoutIds.put(R.layout.fragment_album_detail, 12);
    layoutIds.put(R.layout.fragment_artist, 13);
    layoutIds.put(R.layout.fragment_artist_detail, 14);
    layoutIds.put(R.layout.fragment_favorite, 15);
    layoutIds.put(R.layout.fragment_favorite_detail, 16);
    layoutIds.put(R.layout.fragment_folder, 17);
    layoutIds.put(R.layout.fragment_folder_detail, 18);
    layoutIds.put(R.layout.fragment_library, 19);
    layoutIds.put(R.layout.fragment_lyric, 20);
    layoutIds.put(R.layout.fragment_playlist, 21);
    layoutIds.put(R.layout.fragment_playlist_detail, 22);
    layoutIds.put(R.layout.fragment_search, 23);
    layoutIds.put(R.layout.fragment_song, 24);
    layoutIds.put(R.layout.fragment_song_detail, 25);
    layoutIds.put(R.layout.playlist_item, 26);
    layoutIds.put(R.layout.search_item, 27);
    layoutIds.put(R.layout.select_song_item, 28);
    layoutIds.put(R.layout.song_item, 29);
    layoutIds.put(R.layout.song_item_header, 30);
    layoutIds.put(R.layout.song_item_no_cover, 31);
    // The highest index, 32, is also the only one the View[] overload of getDataBinder handles.
    layoutIds.put(R.layout.view_snackbar_simple, 32);
  }

  /**
   * A one-element list holding the mapper from androidx.databinding.library.baseAdapters, so
   * binding lookups are not limited to this app's own layouts.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup. For example, R.layout.fragment_lyric gives index 20; a tag of
   * "layout/fragment_lyric_0" returns a FragmentLyricBindingImpl, and "layout/fragment_lyric_1"
   * throws IllegalArgumentException.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout id is not in layoutIds, so control skips to the final return null and
    // no tag is read.
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout file the view was inflated from; it is the only
      // evidence checked, so a view whose tag was overwritten cannot be bound.
      Object tag = view.getTag();
      // A known layout with no tag is reported with RuntimeException, unlike the
      // IllegalArgumentException thrown for a wrong tag below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string or strings listed in it; any other tag falls
      // to that case's throw, and none of the cases falls through to the next.
      switch(localizedLayoutId) {
        case  1: {
          // The "_0" suffix is part of the expected tag, so equals rejects the same layout name
          // with any other suffix.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, to show which
          // layout file the view actually came from.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_select_song_0".equals(tag)) {
            return new ActivitySelectSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_song is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/album_item_0".equals(tag)) {
            return new AlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/album_item_header_0".equals(tag)) {
            return new AlbumItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_item_header is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/artist_detail_item_0".equals(tag)) {
            return new ArtistDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_detail_item is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/artist_item_0".equals(tag)) {
            return new ArtistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/artist_item_header_0".equals(tag)) {
            return new ArtistItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_item_header is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/favorite_item_0".equals(tag)) {
            return new FavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/folder_item_0".equals(tag)) {
            return new FolderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_item is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        // fragment_album_detail has two binding classes: a landscape tag builds
        // FragmentAlbumDetailBindingLandImpl and the default tag builds
        // FragmentAlbumDetailBindingImpl.
        case  12: {
          // The landscape tag is tested first; the two strings differ, so each tag maps to exactly
          // one class whatever the test order.
          if("layout-land/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingLandImpl(component, view);
          }
          if("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(component, view);
          }
          // Reached only when the tag matches neither the landscape string nor the default string.
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_artist_0".equals(tag)) {
            return new FragmentArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_artist_detail_0".equals(tag)) {
            return new FragmentArtistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_favorite_detail_0".equals(tag)) {
            return new FragmentFavoriteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_detail is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_folder_0".equals(tag)) {
            return new FragmentFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_folder_detail_0".equals(tag)) {
            return new FragmentFolderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_detail is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_lyric_0".equals(tag)) {
            return new FragmentLyricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lyric is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        // Detail screens follow the same single-tag pattern as the list items above; only indexes
        // 12 and 25 accept a layout-land tag.
        case  22: {
          if("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/fragment_song_0".equals(tag)) {
            return new FragmentSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song is invalid. Received: " + tag);
        }
        // fragment_song_detail likewise accepts a layout-land tag; a landscape file would have the
        // same views, so both tags build the player binding.
        case  25: {
          if("layout-land/fragment_song_detail_0".equals(tag)) {
            return new FragmentSongDetailBindingImpl(component, view);
          }
          if("layout/fragment_song_detail_0".equals(tag)) {
            return new FragmentSongDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_detail is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/playlist_item_0".equals(tag)) {
            return new PlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_item is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/search_item_0".equals(tag)) {
            return new SearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/select_song_item_0".equals(tag)) {
            return new SelectSongItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_song_item is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/song_item_0".equals(tag)) {
            return new SongItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/song_item_header_0".equals(tag)) {
            return new SongItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item_header is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/song_item_no_cover_0".equals(tag)) {
            return new SongItemNoCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item_no_cover is invalid. Received: " + tag);
        }
        // view_snackbar_simple is the only layout whose binding is built from a View[] rather than
        // a single View.
        case  32: {
          if("layout/view_snackbar_simple_0".equals(tag)) {
            // The single root is wrapped in a one-element array to fit that constructor, so this
            // path and the array overload below build the same class.
            return new ViewSnackbarSimpleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for layout ids missing from layoutIds and for a known index that no case
    // handles; with indexes 1 to 32 all covered, only the first happens in practice.
    return null;
  }

  /**
   * Multi-root lookup: only index 32 is handled, so any other layout, even one in layoutIds,
   * returns null here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before the table lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; tags on the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds one case; every other index leaves it without a match and reaches return
      // null.
      switch(localizedLayoutId) {
        case  32: {
          if("layout/view_snackbar_simple_0".equals(tag)) {
            // The whole array is passed on unchanged, so the binding receives every root view.
            return new ViewSnackbarSimpleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown layout ids and known layouts other than view_snackbar_simple alike.
    return null;
  }
}
