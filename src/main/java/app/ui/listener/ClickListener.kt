package app.ui.listener

import android.view.View

/**
 * What a list screen does with its adapter's clicks: a row tap, a row's menu button (with the list it
 * belongs to), and the header's buttons.
 */
interface ClickListener<T> {
    fun onClick(view: View)
    fun onItemClick(view: View, position: Int, item: T)
    /**
     * Also passes the whole list the tapped row belongs to, alongside the row's position.
     */
    fun onMenuClick(view: View, position: Int, item: T, itemList: List<T>)
    fun onPlayAllClick(view: View)
    fun onShuffleClick(view: View)
    fun onSortClick(view: View)
}
