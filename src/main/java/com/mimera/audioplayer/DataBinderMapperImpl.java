/*
 * Turns an Android layout resource id plus its inflated root view into the matching data-binding
 * object. A static SparseIntArray is filled once when the class loads and maps each R.layout id to
 * a small local constant from 1 to 37. Both getDataBinder overloads translate the incoming id
 * through that table, read the root's tag and switch on the constant, comparing the tag string to
 * choose which binding class to construct. Ids missing from the table give null. A known id with a
 * missing or unexpected tag throws instead. collectDependencies supplies the data binding
 * framework with two further mappers.
 */
package com.mimera.audioplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AdListBinding;
import app.binding.AdListBinding2;
import app.binding.AdPlaceholderBinding;
import app.binding.AlbumHeaderBinding;
import app.binding.AlbumItemBinding;
import app.binding.AlbumItemBinding2;
import app.binding.ArtistItemBinding;
import app.binding.ArtistListBinding;
import app.binding.CollectionItemBindingImpl;
import app.binding.DoubleTapSongBindingImpl;
import app.binding.FolderSearchBinding;
import app.binding.FolderListBinding;
import app.binding.FragmentAlbumDetailBinding;
import app.binding.FragmentAlbumDetailLandBinding;
import app.binding.FragmentSongDetailBinding;
import app.binding.FragmentSongDetailLandBinding;
import app.binding.InfoItemBinding;
import app.binding.LyricsEditorBinding;
import app.binding.LyricsEditorBindingImpl;
import app.binding.ListAdBinding;
import app.binding.ListItemBindingImpl;
import app.binding.MainTabsBinding;
import app.binding.NowPlayingItemBinding;
import app.binding.OptionRowBinding;
import app.binding.PlayerBinding;
import app.binding.PlayerControlsBinding;
import app.binding.PlayerSongBinding;
import app.binding.PlaylistItemBinding;
import app.binding.PlayingItemBinding;
import app.binding.SearchViewBinding;
import app.binding.SelectionBarBinding;
import app.binding.SettingsBinding;
import app.binding.SimpleListBinding;
import app.binding.SongHeaderBinding;
import app.binding.SongItemBindingImpl;
import app.binding.SongListBindingImpl;
import app.binding.SortAlbumBinding;
import app.binding.SortArtistBinding;
import app.binding.TrackRowBinding;
import app.binding.ViewSnackbarSimpleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Supporting a layout takes three matching edits: a constant, a put in the static block, and a
 * case in the single-view getDataBinder. A layout with several root views also needs a case in the
 * View[] overload.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not handled here", so a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSELECTSONG = 2;

  private static final int LAYOUT_ACTIVITYSETTINGS = 3;

  private static final int LAYOUT_ALBUMITEM = 4;

  private static final int LAYOUT_ALBUMITEMHEADER = 5;

  private static final int LAYOUT_ARTISTDETAILITEM = 6;

  private static final int LAYOUT_ARTISTITEM = 7;

  private static final int LAYOUT_ARTISTITEMHEADER = 8;

  private static final int LAYOUT_FAVORITEITEM = 9;

  private static final int LAYOUT_FOLDERITEM = 10;

  private static final int LAYOUT_FRAGMENTALBUM = 11;

  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 12;

  private static final int LAYOUT_FRAGMENTARTIST = 13;

  private static final int LAYOUT_FRAGMENTARTISTDETAIL = 14;

  private static final int LAYOUT_FRAGMENTEDITLYRICS = 15;

  private static final int LAYOUT_FRAGMENTFAVORITE = 16;

  private static final int LAYOUT_FRAGMENTFAVORITEDETAIL = 17;

  private static final int LAYOUT_FRAGMENTFOLDER = 18;

  private static final int LAYOUT_FRAGMENTFOLDERDETAIL = 19;

  private static final int LAYOUT_FRAGMENTLIBRARY = 20;

  private static final int LAYOUT_FRAGMENTLYRIC = 21;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 22;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 23;

  private static final int LAYOUT_FRAGMENTSEARCH = 24;

  private static final int LAYOUT_FRAGMENTSONGDETAIL = 25;

  private static final int LAYOUT_FRAGMENTSONGS = 26;

  private static final int LAYOUT_PLAYLISTITEM = 27;

  private static final int LAYOUT_QUEUESONGITEM = 28;

  private static final int LAYOUT_SEARCHITEM = 29;

  private static final int LAYOUT_SELECTSONGITEM = 30;

  private static final int LAYOUT_SONGDETAILDIALOG = 31;

  private static final int LAYOUT_SONGDETAILHEADER = 32;

  private static final int LAYOUT_SONGDETAILITEM = 33;

  private static final int LAYOUT_SONGITEM = 34;

  private static final int LAYOUT_SONGITEMHEADER = 35;

  private static final int LAYOUT_SONGITEMNOCOVER = 36;

  private static final int LAYOUT_VIEWSNACKBARSIMPLE = 37;

  /**
   * The field is public, but the static initializer below is the only place that writes to it. Its
   * initial capacity of 37 equals the number of put calls, so filling it needs no growth. Keys are
   * arbitrary generated R.layout values, which is why they are remapped to the dense constants
   * above before the switch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs one layout resource with its constant. The order carries no meaning, but a
    // layout listed twice would keep only the later value, since put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_song, LAYOUT_ACTIVITYSELECTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_item, LAYOUT_ALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_item_header, LAYOUT_ALBUMITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_detail_item, LAYOUT_ARTISTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_item, LAYOUT_ARTISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_item_header, LAYOUT_ARTISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_item, LAYOUT_FAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_item, LAYOUT_FOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist, LAYOUT_FRAGMENTARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_detail, LAYOUT_FRAGMENTARTISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_lyrics, LAYOUT_FRAGMENTEDITLYRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_detail, LAYOUT_FRAGMENTFAVORITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder_detail, LAYOUT_FRAGMENTFOLDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lyric, LAYOUT_FRAGMENTLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_detail, LAYOUT_FRAGMENTSONGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_songs, LAYOUT_FRAGMENTSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_item, LAYOUT_PLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.queue_song_item, LAYOUT_QUEUESONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_song_item, LAYOUT_SELECTSONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_detail_dialog, LAYOUT_SONGDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_detail_header, LAYOUT_SONGDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_detail_item, LAYOUT_SONGDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_item, LAYOUT_SONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_item_header, LAYOUT_SONGITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_item_no_cover, LAYOUT_SONGITEMNOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_snackbar_simple, LAYOUT_VIEWSNACKBARSIMPLE);
  }

  /**
   * Returns a fresh list on each call with the androidx base-adapters mapper and the mapper from
   * the alertdialog package. Layouts owned by those modules are not in this class's table, so its
   * getDataBinder returns null for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mimera.audioplayer.alertdialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout with a single root view. For example, R.layout.fragment_album looks up to
   * 11, the view's tag must equal "layout/fragment_album_0", and a ListAdBinding is built from
   * that view. The same id with any other tag throws IllegalArgumentException naming the tag it
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout absent from the table comes back as 0, which skips the whole block and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the resource folder variant that was inflated, as "layout/<name>_0"
      // or "layout-land/<name>_0". That string, not the view's class, decides which binding type
      // is created.
      final Object tag = view.getTag();
      // A known layout with no tag is a hard failure rather than a null result, so callers can
      // tell a mis-inflated view from a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Most cases accept exactly one tag. A tag that matches no branch of its case throws, and
      // the exception text reports the tag actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new PlayerControlsBinding(component, view);
          }
          // Equality is exact, so a tag that differs in case or in folder prefix is rejected here
          // rather than falling back to another variant.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSONG: {
          if ("layout/activity_select_song_0".equals(tag)) {
            return new SelectionBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // Binding class names here do not follow layout names. For example, album_item builds
        // AlbumItemBinding2, while fragment_artist_detail builds AlbumItemBinding. Check this
        // switch before assuming which binding a layout yields.
        case  LAYOUT_ALBUMITEM: {
          if ("layout/album_item_0".equals(tag)) {
            return new AlbumItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMITEMHEADER: {
          if ("layout/album_item_header_0".equals(tag)) {
            return new SortAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTISTDETAILITEM: {
          if ("layout/artist_detail_item_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTISTITEM: {
          if ("layout/artist_item_0".equals(tag)) {
            return new ArtistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTISTITEMHEADER: {
          if ("layout/artist_item_header_0".equals(tag)) {
            return new SortArtistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEITEM: {
          if ("layout/favorite_item_0".equals(tag)) {
            return new CollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERITEM: {
          if ("layout/folder_item_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new ListAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        // This layout has a landscape variant and a default variant, each with its own binding
        // class. The two tag strings differ, so the order of the checks does not change the
        // result. Another resource qualifier would need another equals branch here.
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout-land/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailLandBinding(component, view);
          }
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTIST: {
          if ("layout/fragment_artist_0".equals(tag)) {
            return new AdListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTDETAIL: {
          if ("layout/fragment_artist_detail_0".equals(tag)) {
            return new AlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITLYRICS: {
          if ("layout/fragment_edit_lyrics_0".equals(tag)) {
            return new LyricsEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_lyrics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new AdListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEDETAIL: {
          if ("layout/fragment_favorite_detail_0".equals(tag)) {
            return new ArtistListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if ("layout/fragment_folder_0".equals(tag)) {
            return new AdPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERDETAIL: {
          if ("layout/fragment_folder_detail_0".equals(tag)) {
            return new FolderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLYRIC: {
          if ("layout/fragment_lyric_0".equals(tag)) {
            return new LyricsEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lyric is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new SongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FolderSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // This follows the same two-variant pattern as fragment_album_detail: the layout-land tag
        // yields the Land binding, and the default tag yields the other.
        case  LAYOUT_FRAGMENTSONGDETAIL: {
          if ("layout-land/fragment_song_detail_0".equals(tag)) {
            return new FragmentSongDetailLandBinding(component, view);
          }
          if ("layout/fragment_song_detail_0".equals(tag)) {
            return new FragmentSongDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGS: {
          if ("layout/fragment_songs_0".equals(tag)) {
            return new SimpleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTITEM: {
          if ("layout/playlist_item_0".equals(tag)) {
            return new PlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUEUESONGITEM: {
          if ("layout/queue_song_item_0".equals(tag)) {
            return new NowPlayingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for queue_song_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEM: {
          if ("layout/search_item_0".equals(tag)) {
            return new AlbumHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSONGITEM: {
          if ("layout/select_song_item_0".equals(tag)) {
            return new TrackRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_song_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SONGDETAILDIALOG: {
          if ("layout/song_detail_dialog_0".equals(tag)) {
            return new OptionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for song_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SONGDETAILHEADER: {
          if ("layout/song_detail_header_0".equals(tag)) {
            return new PlayerSongBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for song_detail_header is invalid. Received: " + tag);
        }
        // Here the default tag is tested before the landscape one, and the two variants map to
        // unrelated binding classes. Any cast a caller makes on the result must allow for either
        // class.
        case  LAYOUT_SONGDETAILITEM: {
          if ("layout/song_detail_item_0".equals(tag)) {
            return new PlayerBinding(component, view);
          }
          if ("layout-land/song_detail_item_0".equals(tag)) {
            return new DoubleTapSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SONGITEM: {
          if ("layout/song_item_0".equals(tag)) {
            return new SongItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SONGITEMHEADER: {
          if ("layout/song_item_header_0".equals(tag)) {
            return new SongHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SONGITEMNOCOVER: {
          if ("layout/song_item_no_cover_0".equals(tag)) {
            return new PlayingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item_no_cover is invalid. Received: " + tag);
        }
        // Unlike every other case, this binding's constructor takes an array of root views, so the
        // single view is wrapped in a one-element array. The View[] overload below also accepts
        // this layout.
        case  LAYOUT_VIEWSNACKBARSIMPLE: {
          if ("layout/view_snackbar_simple_0".equals(tag)) {
            return new ViewSnackbarSimpleBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids the table does not contain, leaving the layout to the mappers returned by
    // collectDependencies.
    return null;
  }

  /**
   * Overload for layouts inflated with more than one root view. A null or empty array returns null
   * before any lookup. Only the first view's tag is checked, so the remaining roots are passed to
   * the binding without their tags being examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_snackbar_simple has a case here. Every other known layout falls out of the
      // switch and returns null, so those layouts must be bound through the single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSNACKBARSIMPLE: {
          if ("layout/view_snackbar_simple_0".equals(tag)) {
            return new ViewSnackbarSimpleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
        }
      }
    }
    // This also covers the array overload receiving an id that is not in the table.
    return null;
  }
}
