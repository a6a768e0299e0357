package app.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Favorite
import app.ui.binding.FavoriteItemBinding
import app.ui.listener.ClickListener
import app.util.inflateBindingFrom
import com.lorsalix.audioplayer.R

/**
 * The favourites grid (artists, albums, folders and the favourite songs), covers one column wide; a
 * tap on a cell goes to the listener with its favourite.
 */
class FavoriteAdapter(context: Context?) : RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder>() {

    @JvmField var favorites: MutableList<Favorite> = ArrayList()
    @JvmField var listener: ClickListener<Favorite>? = null
    @JvmField var columnCount: Int = 2

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.binding.setFavorite(favorites[position])
        holder.binding.executePendingBindings()
        // Square cells: cover height is the screen width over columnCount, e.g. 1080 px / 2 = 540
        // px. This is the whole display width, not the parent's, and columnCount must be above
        // zero.
        holder.binding.cover.layoutParams.height = Resources.getSystem().displayMetrics.widthPixels / columnCount
        // The holder reads its position when clicked, so a moved row reports where it is now.
        holder.binding.root.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder =
        FavoriteViewHolder(parent.inflateBindingFrom(R.layout.favorite_item, false) as FavoriteItemBinding)

    override fun getItemCount(): Int = favorites.size

    inner class FavoriteViewHolder(val binding: FavoriteItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        override fun onClick(v: View) {
            // A row being removed has no position, and its click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // Indexes favorites directly, so the list must match the rows last notified.
            listener?.onItemClick(v, adapterPosition, favorites[adapterPosition])
        }
    }
}
