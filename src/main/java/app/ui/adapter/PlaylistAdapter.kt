package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.GroupItem
import app.ui.binding.PlaylistItemBinding
import app.ui.listener.ClickListener
import app.util.inflateBindingFrom
import com.lorsalix.audioplayer.R

/**
 * Lists the playlists with their song counts; a tap on a row goes to the listener with its playlist,
 * a tap on the row's menu button with the playlist and the whole list.
 */
class PlaylistAdapter : RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder>() {

    @JvmField var playlists: MutableList<GroupItem> = ArrayList()
    @JvmField var listener: ClickListener<GroupItem>? = null

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.binding.setItem(playlists[position])
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener(holder)
        // Row and menu button share one listener; onClick tells them apart by the clicked view's
        // id.
        holder.binding.menuButton.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder =
        PlaylistViewHolder(parent.inflateBindingFrom(R.layout.playlist_item, false) as PlaylistItemBinding)

    override fun getItemCount(): Int = playlists.size

    inner class PlaylistViewHolder(val binding: PlaylistItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        override fun onClick(v: View) {
            // A row being removed has no position, and its click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val item = playlists[adapterPosition]
            // Only a view with id item_menu opens the menu; any other view, such as the row
            // itself, counts as a tap on the item.
            if (v.id == R.id.item_menu) listener?.onMenuClick(v, adapterPosition, item, playlists)
            else listener?.onItemClick(v, adapterPosition, item)
        }
    }
}
