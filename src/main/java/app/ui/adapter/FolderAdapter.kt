package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Folder
import app.ui.binding.FolderItemBindingImpl
import app.ui.listener.ClickListener
import app.util.inflateBindingFrom
import com.lorsalix.audioplayer.R

/**
 * Lists the folders that hold music; a tap on a row goes to the listener with its folder.
 */
class FolderAdapter(context: Context?) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    @JvmField var items: MutableList<Folder> = ArrayList()
    @JvmField var listener: ClickListener<in Folder>? = null

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        holder.binding.executePendingBindings()
        // The holder is the listener and looks up its folder when clicked, not when bound.
        holder.binding.root.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder =
        FolderViewHolder(parent.inflateBindingFrom(R.layout.folder_item, false) as FolderItemBindingImpl)

    override fun getItemCount(): Int = items.size

    inner class FolderViewHolder(val binding: FolderItemBindingImpl) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        override fun onClick(v: View) {
            // A row being removed has no position, and its click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // Indexes items directly, so the list must match the rows last notified to the
            // adapter.
            listener?.onItemClick(v, adapterPosition, items[adapterPosition])
        }
    }
}
