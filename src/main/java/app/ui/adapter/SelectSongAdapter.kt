package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Song
import app.ui.binding.SelectSongItemBinding
import app.util.inflateBindingFrom
import app.viewmodels.SongsViewModel
import com.lorsalix.audioplayer.R

/**
 * The songs to pick from, each with its check box (the song's isExcluded flag); a tap toggles it and
 * hands the checked songs to the selection.
 */
class SelectSongAdapter(private val selection: SongsViewModel) : RecyclerView.Adapter<SelectSongAdapter.ViewHolder>() {

    var songs: List<Song> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row, even when the new list is the same.
            notifyDataSetChanged()
        }

    /**
     * Checks every song (or none) at once.
     */
    fun selectAll(selected: Boolean) {
        // isExcluded is the checked flag here: true means the song is selected.
        songs.forEach { it.isExcluded = selected }
        // The whole checked list is handed over each time, not just the change.
        selection.setSelectedSongs(songs.filter { it.isExcluded })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateBindingFrom(R.layout.select_song_item, false) as SelectSongItemBinding)

    override fun getItemCount() = songs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = songs[position]
        holder.binding.setSong(song)
        holder.binding.executePendingBindings()
        val toggle = View.OnClickListener {
            song.isExcluded = !song.isExcluded
            // Refilters all songs on every tap, so the selection always matches the flags.
            selection.setSelectedSongs(songs.filter { it.isExcluded })
            notifyItemChanged(position)
        }
        holder.binding.root.setOnClickListener(toggle)
        // Row and check box flip the same flag, so a tap on either keeps them in step.
        holder.binding.selectCheckBox.setOnClickListener(toggle)
    }

    class ViewHolder(val binding: SelectSongItemBinding) : RecyclerView.ViewHolder(binding.root)
}
