/*
 * Lists the songs of a SongsViewModel in a checkable RecyclerView and saves the checked ones as a
 * new playlist. The adapter and the data binding share one view model: its songs fill the adapter,
 * and its selectedSongs are what save() reads. save then reports the outcome as a toast and as the
 * activity result before closing.
 */
package com.lorsalix.audioplayer.ui.activities;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsalix.audioplayer.R;

import java.util.List;

import app.data.model.Song;
import app.ui.adapter.SelectSongAdapter;
import app.ui.binding.ActivitySelectSongBinding;
import app.util.MediaUtilsKt;
import app.viewmodels.PlaylistViewModel;
import app.viewmodels.SongsViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import static org.koin.android.ext.android.ComponentCallbackExtKt.getKoin;

/**
 * Picks the songs of the new playlist named in the "play_list_detail" extra: the check box in the
 * header checks all, the clear button unchecks all, save creates the playlist with the checked songs.
 */
public final class SelectSongActivity extends AppCompatActivity {
    public ActivitySelectSongBinding binding;
    public SongsViewModel selection;
    public SelectSongAdapter songAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_song);
        selection = (SongsViewModel) getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(SongsViewModel.class), null, null);
        songAdapter = new SelectSongAdapter(selection);
        binding.selectedList.setLayoutManager(new LinearLayoutManager(this));
        binding.selectedList.setAdapter(songAdapter);
        binding.setSelection(selection);
        binding.setLifecycleOwner(this);
        // Each new song list replaces the adapter's rows; the lambda returns Unit because the
        // callback is a Kotlin function type.
        MediaUtilsKt.observeData(selection.getSongs(), this, (List<Song> songs) -> {
            songAdapter.setSongs(songs);
            return Unit.INSTANCE;
        });
        CheckBox all = findViewById(R.id.selected);
        // The click has already toggled the box, so isChecked is the new state: checking selects
        // every row, and unchecking clears them.
        all.setOnClickListener(view -> songAdapter.selectAll(all.isChecked()));
        binding.clearButton.setOnClickListener(view -> {
            // The header box is unchecked as well, so it does not stay checked over an empty
            // selection.
            all.setChecked(false);
            songAdapter.selectAll(false);
        });
        findViewById(R.id.save).setOnClickListener(view -> save());
    }

    /**
     * Creates the playlist with the checked songs and closes, with RESULT_OK when it was created.
     */
    public void save() {
        PlaylistViewModel playlists = (PlaylistViewModel) getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), null, null);
        // A missing extra gives a null name; an id of -1 marks a failed creation.
        long id = playlists.createPlaylist(getIntent().getStringExtra("play_list_detail"), selection.selectedSongs.getValue());
        Toast.makeText(this, id != -1L ? R.string.playlist_added_success : R.string.playlist_added_error, Toast.LENGTH_SHORT).show();
        setResult(id != -1L ? RESULT_OK : RESULT_CANCELED);
        // Closes on success and failure alike; the caller tells them apart by the result code.
        finish();
    }
}
