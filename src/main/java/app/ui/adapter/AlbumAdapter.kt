/*
 * Shows albums in a RecyclerView, optionally with a header row that displays the album count and
 * holds sort and grid-size buttons. getItem maps adapter positions to list indexes, shifting by
 * one when showHeader is set, and getItemCount adds the matching row. Rows use either a grid cell
 * sized from the screen width or an artist-detail layout, chosen when each holder is created. Row
 * and header clicks go to one ClickListener, and row clicks are throttled by a timestamp the
 * adapter holds.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Album
import app.ui.binding.AlbumItemBinding
import app.ui.binding.ArtistDetailItemBinding
import app.ui.binding.AlbumItemHeaderBinding
import app.ui.listener.ClickListener
import app.util.inflateBindingFrom
import com.lorsalix.audioplayer.R

class AlbumAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var albums: MutableList<Album> = ArrayList()
    @JvmField var columnCount: Int = 2
    @JvmField var showHeader = false
    @JvmField var artistLayout = false
    @JvmField var listener: ClickListener<Album>? = null
    /**
     * Elapsed-realtime millis of the last accepted row click. It is shared by every row holder of
     * this adapter, so a tap on any album blocks taps on all albums for 500 ms.
     */
    private var lastClickTime: Long = 0

    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0) return HEADER
        return ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // An empty list gives null here, and only the header branch does not use the item.
        val item = if (!albums.isEmpty()) getItem(position) else null
        when {
            showHeader && position == 0 -> {
                val vh = holder as AlbumHeaderViewHolder
                val itemBinding = vh.binding
                itemBinding.index = albums.size
                itemBinding.executePendingBindings()
                itemBinding.sortButton.setOnClickListener(vh)
                itemBinding.gridSizeButton.setOnClickListener(vh)
            }
            else -> {
                val vh = holder as AlbumViewHolder
                item as Album
                val itemBinding = vh.binding
                when (itemBinding) {
                    is AlbumItemBinding -> {
                        itemBinding.album = item
                        itemBinding.executePendingBindings()
                        itemBinding.infoLayout.setOnClickListener(vh)
                        val layoutParams = itemBinding.container.layoutParams
                        // Cell height is a column share of the screen width plus 42 dp, rounded.
                        // For example, at 1080 px wide, 2 columns and density 3, height is 540 +
                        // 126 = 666 px and the width below is 540 − 18 = 522 px. The context must
                        // be non-null for its density.
                        layoutParams.height = Resources.getSystem().displayMetrics.widthPixels / columnCount + (42 * context!!.resources.displayMetrics.density + 0.5f).toInt()
                        layoutParams.width = Resources.getSystem().displayMetrics.widthPixels / columnCount - (6 * context!!.resources.displayMetrics.density + 0.5f).toInt()
                    }
                    else -> {
                        itemBinding as ArtistDetailItemBinding
                        itemBinding.album = item
                        itemBinding.executePendingBindings()
                        itemBinding.root.setOnClickListener(vh)
                    }
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // artistLayout is read only here, so changing it affects only holders created afterwards.
        val layout = if (artistLayout) R.layout.artist_detail_item else R.layout.album_item
        return when (viewType) {
            HEADER -> {
                val itemBinding = parent.inflateBindingFrom(R.layout.album_item_header, false) as AlbumItemHeaderBinding
                AlbumHeaderViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = parent.inflateBindingFrom(layout, false)
                AlbumViewHolder(itemBinding)
            }

        }
    }

    fun setItems(albums: MutableList<Album>) {
        // Copies the given list, so later changes to the caller's list don't reach the adapter
        // until setItems is called again.
        this.albums = albums.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (showHeader)
            albums.size + 1
        else
            albums.size
    }

    fun getItem(adapterPosition: Int): Album? {
        // With the header shown, position 0 has no album and position 3 maps to albums[2].
        // Positions past the list throw.
        return if (showHeader) {
            if (adapterPosition == 0) null
            else albums[adapterPosition - 1]
        } else albums[adapterPosition]
    }

    inner class AlbumViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore clicks that follow the previous one within 500 ms
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < 500) return
            // The timestamp is set before the position check, so a dropped click on a row being
            // removed still starts a new 500 ms window.
            lastClickTime = SystemClock.elapsedRealtime()

            val listener = listener
            // A row being removed has no position, and its click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener?.onItemClick(v, adapterPosition, getItem(adapterPosition)!!)
        }

    }

    inner class AlbumHeaderViewHolder(val binding: AlbumItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        override fun onClick(v: View) {
            val listener = listener
            if (listener != null) {
                when (v.id) {
                    R.id.grid_size -> listener.onClick(v)
                    R.id.sort_album -> listener.onSortClick(v)
                }
            }
        }
    }

    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
    }
}
