/*
 * Lists songs with an optional header row that shows the count and play-all, shuffle and sort
 * buttons. getSong shifts indexes by one when showHeader is set, and getItemCount adds the header
 * row. Rows use a cover or a no-cover layout, fixed by showCover when each holder is created, and
 * every click is forwarded to the ClickListener by view id. The songs list object is never
 * replaced, and setSongs refills it.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Song
import app.ui.binding.SongItemNoCoverBinding
import app.ui.binding.SongItemBinding
import app.ui.binding.SongItemHeaderBinding
import app.ui.listener.ClickListener
import app.util.hideViewWithDefault
import app.util.inflateBindingFrom
import app.util.setAll
import com.lorsalix.audioplayer.R

class SongAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A val, so the same list object is passed to onMenuClick and stays the one the adapter reads
     * across setSongs calls.
     */
    @JvmField val songs: MutableList<Song> = ArrayList()
    var showHeader = false
    var showCover = true
    var showExtraButton = false
    var listener: ClickListener<Song>? = null

    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0) return HEADER
        return ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        println("dfhjksjhklsjhgl=== "+songs.size)

        // With no songs, a new empty Song() is used as the item. At the header position getSong
        // gives null, which the header branch never reads.
        val item: Song? = if (!songs.isEmpty()) getSong(position)
        else Song()


        when {
            showHeader && position == 0 -> {
                val vh = holder as SongHeaderViewHolder
                val itemBinding: SongItemHeaderBinding = vh.binding
                itemBinding.count = songs.size

                if (showExtraButton)
                    // Runs only when the extra button is enabled; otherwise the sort button
                    // keeps whatever state the header layout gives it.
                    itemBinding.sortButton.hideViewWithDefault(false)
                itemBinding.executePendingBindings()
                itemBinding.playAllButton.setOnClickListener(vh)
                itemBinding.sortButton.setOnClickListener(vh)
                itemBinding.shuffleButton.setOnClickListener(vh)
            }
            else -> {
                val vh = holder as SongViewHolder
                item as Song
                val itemBinding = vh.binding
                when (itemBinding) {
                    is SongItemNoCoverBinding -> {
                        itemBinding.song = item
                        // Both layouts receive the raw adapter position, so with the header shown
                        // the first song is bound with 1, not 0.
                        itemBinding.position = position
                        itemBinding.executePendingBindings()
                        itemBinding.separator.setOnClickListener(vh)
                        itemBinding.menuButton.setOnClickListener(vh)
                    }
                    is SongItemBinding -> {
                        itemBinding.song = item
                        itemBinding.index = position
                        itemBinding.executePendingBindings()
                        itemBinding.itemLayout.setOnClickListener(vh)
                        itemBinding.menuButton.setOnClickListener(vh)
                    }
                }
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // showCover is read only when a holder is created, so rows already made keep their layout
        // after it changes.
        val layout = if (showCover) R.layout.song_item else R.layout.song_item_no_cover

        val itemBinding = parent.inflateBindingFrom(layout, false)
        return when (viewType) {
            HEADER -> {
                val itemHeaderBinding = parent.inflateBindingFrom(R.layout.song_item_header, false) as SongItemHeaderBinding
                SongHeaderViewHolder(itemHeaderBinding)
            }
            else -> SongViewHolder(itemBinding)
        }
    }

    fun setSongs(songs: List<Song>) {

        // The incoming list is copied before setAll, so the adapter's contents don't follow later
        // edits to the caller's list.
        this.songs.setAll(songs.toMutableList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (showHeader) songs.size + 1 else songs.size
    }

    fun getSong(adapterPosition: Int): Song? {

        return if (showHeader) {
            // Position 0 with the header shown returns null. Otherwise position n maps to songs[n
            // − 1], so position 1 is the first song.
            if (adapterPosition == 0) null
            else songs[adapterPosition - 1]
        } else songs[adapterPosition]
    }

    inner class SongViewHolder(val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {

        override fun onClick(v: View) {
            // A row being removed has no position, and its click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val listener = listener
            if (listener != null) {
                // Dispatch is by view id, and a click on a view with any other id does nothing.
                // Both handlers pass the song found through getSong, and the menu handler also
                // gets the whole songs list. Unlike album rows, these clicks are not throttled.
                when (v.id) {
                    R.id.container -> listener.onItemClick(v, adapterPosition, getSong(adapterPosition)!!)
                    R.id.item_menu -> listener.onMenuClick(v, adapterPosition, getSong(adapterPosition)!!, songs)
                }
            }
        }

    }

    inner class SongHeaderViewHolder(val binding: SongItemHeaderBinding) :
            RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {

        override fun onClick(v: View) {

            val listener = listener
            if (listener != null) {
                // Header buttons are matched by id, and any other id is ignored.
                when (v.id) {
                    R.id.play_all_song -> listener.onPlayAllClick(v)
                    R.id.shuffle_song -> listener.onShuffleClick(v)
                    R.id.sort_song -> listener.onSortClick(v)
                }
            }

        }
    }

    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
    }
}
