package com.lorsalix.audioplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AlbumItemBinding;
import app.ui.binding.AlbumItemBinding2;
import app.ui.binding.AlbumItemDetailBinding;
import app.ui.binding.AlbumSortBinding;
import app.ui.binding.AlbumSummaryBinding;
import app.ui.binding.ArtistAlbumCountBinding;
import app.ui.binding.ArtistCountBinding;
import app.ui.binding.ArtistDetailBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.FolderHeaderBinding;
import app.ui.binding.FolderListBinding2;
import app.ui.binding.FolderListBindingImpl;
import app.ui.binding.HeaderBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.LyricsInfoBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.PlayerScreenBinding;
import app.ui.binding.PlaylistEmptyBinding;
import app.ui.binding.PlaylistEmptyBinding2;
import app.ui.binding.PlaylistRowBindingImpl;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SelectableListBinding;
import app.ui.binding.SongDetailBinding2;
import app.ui.binding.SongItemBindingImpl;
import app.ui.binding.SongItemBinding3;
import app.ui.binding.SongItemDetailBinding;
import app.ui.binding.SongListBinding;
import app.ui.binding.SongSortBinding;
import app.ui.binding.ThemeSettingsBinding;
import app.ui.binding.UnderlinedTextBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps layout resource ids to generated binding classes, checking each view's tag so the right
 * variant is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout id maps to a dense index from 1 to 32; get() gives 0 for an unknown id, which is
   * why the lookups test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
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
    layoutIds.put(R.layout.view_snackbar_simple, 32);
  }

  /**
   * Chains the base adapters mapper, so layouts not listed here can still be resolved through it.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view; returns null for a layout this mapper does not know, so
   * another mapper may try.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Generated layouts always carry a tag, so a missing tag means the view was not inflated
      // from a bound layout and is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag, not the layout id alone, selects the class: the same id can come from a different
      // resource folder with its own binding.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_main_0".equals(tag)) {
            return new HomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_select_song_0".equals(tag)) {
            return new SelectableListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_song is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ThemeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/album_item_0".equals(tag)) {
            return new AlbumItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for album_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/album_item_header_0".equals(tag)) {
            return new AlbumSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_item_header is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/artist_detail_item_0".equals(tag)) {
            return new AlbumItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_detail_item is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/artist_item_0".equals(tag)) {
            return new AlbumSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/artist_item_header_0".equals(tag)) {
            return new ArtistCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_item_header is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/favorite_item_0".equals(tag)) {
            return new ArtistDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/folder_item_0".equals(tag)) {
            return new SongItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_item is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_album_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        // fragment_album_detail has a landscape variant; the layout-land tag is checked first and
        // picks a different binding from the default one.
        case  12: {
          if("layout-land/fragment_album_detail_0".equals(tag)) {
            return new SongDetailBinding2(component, view);
          }
          if("layout/fragment_album_detail_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_artist_0".equals(tag)) {
            return new PlaylistEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_artist_detail_0".equals(tag)) {
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_favorite_0".equals(tag)) {
            return new ListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_favorite_detail_0".equals(tag)) {
            return new FolderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_detail is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_folder_0".equals(tag)) {
            return new SongListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_folder_detail_0".equals(tag)) {
            return new FolderListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_detail is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_library_0".equals(tag)) {
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_lyric_0".equals(tag)) {
            return new LyricsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lyric is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_playlist_0".equals(tag)) {
            return new PlaylistEmptyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FolderHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/fragment_search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/fragment_song_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song is invalid. Received: " + tag);
        }
        // fragment_song_detail likewise accepts a layout-land tag; a landscape file would have the
        // same views, so both tags build the player binding.
        case  25: {
          if("layout-land/fragment_song_detail_0".equals(tag)) {
            return new PlayerScreenBinding(component, view);
          }
          if("layout/fragment_song_detail_0".equals(tag)) {
            return new PlayerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_detail is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/playlist_item_0".equals(tag)) {
            return new AlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_item is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/search_item_0".equals(tag)) {
            return new ArtistAlbumCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/select_song_item_0".equals(tag)) {
            return new SongItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_song_item is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/song_item_0".equals(tag)) {
            return new PlaylistRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/song_item_header_0".equals(tag)) {
            return new SongSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item_header is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/song_item_no_cover_0".equals(tag)) {
            return new SongItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item_no_cover is invalid. Received: " + tag);
        }
        // This layout's binding takes an array of root views, so the single view is wrapped in a
        // one-element array.
        case  32: {
          if("layout/view_snackbar_simple_0".equals(tag)) {
            return new UnderlinedTextBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Used for layouts whose bindings span several root views; an empty or null array yields null
   * instead of an exception.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; it identifies the layout for the whole set.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_snackbar_simple is built from several roots; every other known id falls through
      // to null.
      switch(localizedLayoutId) {
        case  32: {
          if("layout/view_snackbar_simple_0".equals(tag)) {
            return new UnderlinedTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
