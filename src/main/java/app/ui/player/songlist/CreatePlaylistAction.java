/*
 * Action run by the create-playlist dialog's button. It takes the typed name from the ButtonModel
 * input and creates a playlist unless one with that name already exists. If a song was supplied,
 * the playlist is created with that one song and a toast reports success or failure. With no song,
 * SelectSongActivity is started for a result so songs can be chosen for the new name. A name that
 * is already taken only shows an error toast.
 */
package app.ui.player.songlist;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lorsalix.audioplayer.ui.activities.SelectSongActivity;

import app.common.ui.alert.model.ButtonModel;
import app.data.model.Song;
import app.viewmodels.PlaylistViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistAction extends Lambda<Unit> implements Function1<ButtonModel, Unit> {
    public final BaseSongListFragment fragment;
    public final Song song;

    public CreatePlaylistAction(BaseSongListFragment baseSongListFragment, Song song) {
        super(1);
        this.fragment = baseSongListFragment;
        this.song = song;
    }

    @Override
    public Unit invoke(ButtonModel obj) {
        ButtonModel action = (ButtonModel) obj;
        if (action == null) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            throw null;
        }
        BaseSongListFragment baseSongListFragment = fragment;
        // The view model and its repository come from the fragment on every call.
        PlaylistViewModel playlistViewModel = baseSongListFragment.getPlaylistViewModel();
        // The typed text is the playlist name.
        String name = action.input;
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        // The check runs synchronously and its result decides which branch follows; the result is
        // also printed to standard output.
        boolean exists = playlistViewModel.repository.playlistExists(name);
        System.out.println(exists);
        if (exists) {
            Toast.makeText(this.fragment.getContext(),
                    this.fragment.getString(com.lorsalix.audioplayer.R.string.playlist_name_error), Toast.LENGTH_SHORT).show();
        } else {
            BaseSongListFragment baseSongListFragment2 = this.fragment;
            String name2 = action.input;
            Song song2 = this.song;
            if (song2 != null) {
                // createPlaylist returns the new id, and -1 counts as failure. For example, an id
                // of 5 shows playlist_added_success and -1 shows playlist_added_error.
                long playlistId = baseSongListFragment2.getPlaylistViewModel().createPlaylist(name2,
                        CollectionsKt.listOf(song2));
                Toast.makeText(baseSongListFragment2.getContext(),
                        baseSongListFragment2.getString(playlistId != -1L ? com.lorsalix.audioplayer.R.string.playlist_added_success
                                : com.lorsalix.audioplayer.R.string.playlist_added_error), Toast.LENGTH_SHORT).show();
            } else {
                FragmentActivity activity = baseSongListFragment2.getActivity();
                if (activity != null) {
                    // The name is passed under "play_list_detail". Because startActivityForResult
                    // is called on the activity, the result with request code 1 arrives in the
                    // activity's onActivityResult, not in this fragment.
                    Intent intent = new Intent(activity, SelectSongActivity.class);
                    intent.putExtra("play_list_detail", name2);
                    FragmentActivity e = baseSongListFragment2.getActivity();
                    if (e != null) {
                        e.startActivityForResult(intent, 1);
                    } else {
                        // Like the check above, this throws only if the fragment is no longer
                        // attached to an activity.
                        throw new IllegalStateException("Fragment not attached");
                    }
                } else {
                    throw new IllegalStateException("Fragment not attached");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
