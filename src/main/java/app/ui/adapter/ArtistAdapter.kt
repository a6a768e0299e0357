/*
 * Shows artists in a RecyclerView, with an optional leading header row that carries the artist
 * count and the sort button. getItemViewType, getItemCount and getItem all read showHeader, so the
 * three agree on where the header sits and how positions shift. Taps on an artist row go to the
 * listener as onItemClick with that row's artist; taps on the header's sort button go to
 * onSortClick. Setting artists or showHeader posts no change notification from within this class.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Artist
import app.ui.binding.ArtistItemBindingImpl
import app.ui.binding.ArtistItemHeaderBindingImpl
import app.ui.listener.ClickListener
import app.util.inflateBindingFrom
import com.lorsalix.audioplayer.R

/**
 * Lists artists, optionally preceded by one header row with the count and the sort button; with
 * the header on, adapter position p maps to artists[p - 1].
 */
class ArtistAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole list; rows read it through getItem, which applies the header shift.
     */
    @JvmField var artists: List<Artist> = ArrayList()
    var columnCount: Int = 2
    /**
     * With 5 artists and the header on, getItemCount is 6, position 0 is the header and position 3
     * binds artists[2].
     */
    var showHeader = false
    var listener: ClickListener<in Artist>? = null

    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0) return HEADER
        return ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, picked in onCreateViewHolder from the view type, decides which
        // binding is filled.
        when (holder) {
            is ArtistHeaderViewHolder -> {
                // The count shown is artists.size, so the header row itself is not counted.
                holder.binding.setCount(artists.size)
                holder.binding.executePendingBindings()
                holder.binding.sortButton.setOnClickListener(holder)
            }
            is ArtistViewHolder -> {
                // Goes through getItem rather than artists[position], so the header offset is
                // subtracted.
                holder.binding.setItem(getItem(position))
                holder.binding.executePendingBindings()
                holder.binding.rootLayout.setOnClickListener(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Only HEADER gets the header layout; every other view type gets an artist row.
            HEADER -> ArtistHeaderViewHolder(parent.inflateBindingFrom(R.layout.artist_item_header, false) as ArtistItemHeaderBindingImpl)
            else -> ArtistViewHolder(parent.inflateBindingFrom(R.layout.artist_item, false) as ArtistItemBindingImpl)
        }

    /**
     * One extra slot for the header when it is shown, e.g. 0 artists with the header on gives 1
     * row.
     */
    override fun getItemCount(): Int = if (showHeader) artists.size + 1 else artists.size

    /**
     * With the header on, position 0 would give index -1; only artist rows call this, and they sit
     * at positions 1 and up.
     */
    fun getItem(adapterPosition: Int): Artist = artists[if (showHeader) adapterPosition - 1 else adapterPosition]

    inner class ArtistViewHolder(val binding: ArtistItemBindingImpl) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View) {
            // A row being removed has no position, and its click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The position is read at click time, so a row that moved since it was bound still
            // reports the artist now at its place.
            listener?.onItemClick(v, adapterPosition, getItem(adapterPosition))
        }
    }

    inner class ArtistHeaderViewHolder(val binding: ArtistItemHeaderBindingImpl) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        override fun onClick(v: View) {
            // The sort click carries only the view, with no position or artist.
            listener?.onSortClick(v)
        }
    }

    companion object {
        /**
         * View types returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val HEADER = 0
        private const val ITEM = 1
    }
}
