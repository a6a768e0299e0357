/*
 * Shows search results as three fixed rows for songs, albums and artists. Each row holds its own
 * nested RecyclerView backed by one of the three child adapters kept in public fields. Callers
 * fill those child adapters directly, and this adapter only attaches them: a list layout for songs
 * and a grid of columnCount columns for the other two. One ClickListener of QueueItem is handed to
 * all three children.
 */
package app.ui.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.data.model.Album
import app.data.model.Artist
import app.data.model.QueueItem
import app.data.model.Song
import app.ui.binding.SearchItemBinding
import app.ui.listener.ClickListener
import app.util.inflateBindingFrom
import app.viewmodels.LibraryViewModel
import com.lorsalix.audioplayer.R

class SearchAdapter(activity: Activity, private val viewModel: LibraryViewModel, listener: ClickListener<QueueItem>, private val columnCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val songAdapter: SongAdapter = SongAdapter()
    @JvmField val albumAdapter: AlbumAdapter = AlbumAdapter(activity)
    @JvmField val artistAdapter: ArtistAdapter = ArtistAdapter(activity)


    init {
        // The unchecked casts succeed at runtime because generic types are erased, so the same
        // listener object receives song, album and artist clicks.
        songAdapter.listener = listener as ClickListener<Song>
        songAdapter.showHeader = false
        albumAdapter.listener = listener as ClickListener<Album>
        albumAdapter.columnCount = columnCount
        artistAdapter.listener = listener as ClickListener<Artist>
        artistAdapter.columnCount = columnCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val vh = holder as SearchViewHolder

        val itemBinding = vh.binding

        itemBinding.listModel = viewModel
        itemBinding.header = "Song"
        itemBinding.executePendingBindings()
        // The row index picks the section, and getItemCount returning 3 keeps it within 0 to 2. A
        // new layout manager is made on every bind while the child adapter is reused, so its data
        // survives rebinding.
        when (vh.adapterPosition) {
            0 -> {
                itemBinding.header = "Song"
                val recyclerView = itemBinding.resultsList
                val llm = LinearLayoutManager(recyclerView.context)
                recyclerView.layoutManager = llm
                recyclerView.adapter = songAdapter
                val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
                // Turning off change animations stops rows in the song list from cross-fading when
                // they are updated in place.
                itemAnimator.supportsChangeAnimations = false
            }
            1 -> {
                itemBinding.header = "Album"
                val recyclerView = itemBinding.resultsList
                val llm = GridLayoutManager(recyclerView.context, columnCount)
                recyclerView.layoutManager = llm
                recyclerView.adapter = albumAdapter
            }
            2 -> {
                itemBinding.header = "Artist"
                val recyclerView = itemBinding.resultsList
                val llm = GridLayoutManager(recyclerView.context, columnCount)
                recyclerView.layoutManager = llm
                recyclerView.adapter = artistAdapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = parent.inflateBindingFrom(R.layout.search_item, false) as SearchItemBinding
        return SearchViewHolder(itemBinding)
    }


    override fun getItemCount(): Int {
        return 3
    }

    inner class SearchViewHolder(val binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
