/*
 * Turns a list of ListItemData into RecyclerView rows whose view class is picked by each item's
 * type. getItemViewType reports that type, onCreateViewHolder builds the matching ListItemView,
 * and onBindViewHolder hands the view the shared listener plus its item and position. When a row
 * is recycled, its view is disposed before it can be bound to another item.
 */
package ru.alnora.teremoktv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.data.ListItemData.ItemType
import ru.alnora.teremoktv.listitem.ListItemAchievementView
import ru.alnora.teremoktv.listitem.ListItemChildView
import ru.alnora.teremoktv.listitem.ListItemDownloadView
import ru.alnora.teremoktv.listitem.ListItemSearchView
import ru.alnora.teremoktv.listitem.ListItemSectionView
import ru.alnora.teremoktv.listitem.ListItemSeriesView
import ru.alnora.teremoktv.listitem.ListItemSmallVideoView
import ru.alnora.teremoktv.listitem.ListItemVideoView
import ru.alnora.teremoktv.listitem.ListItemView

class ListItemAdapter(private val items: List<ListItemData>,
                      private val listener: ListItemListener) : RecyclerView.Adapter<ListItemAdapter.ListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, @ItemType viewType: Int): ListItemViewHolder {
        val context = parent.context
        // Each type number maps to one view class; 7 to 9 and any other unlisted value throw
        // IllegalStateException through error(), so a new item type needs its own branch here.
        val view = when (viewType) {
            0 -> {
                ListItemSectionView(context)
            }

            1 -> {
                ListItemSeriesView(context)
            }

            2 -> {
                ListItemVideoView(context)
            }

            3 -> {
                ListItemSmallVideoView(context)
            }

            4 -> {
                ListItemChildView(context)
            }

            5 -> {
                ListItemAchievementView(context)
            }

            6 -> {
                ListItemSearchView(context)
            }

            10 -> {
                ListItemDownloadView(context)
            }

            else -> {
                error("View not implemented yet type = $viewType")
            }
        }
        return ListItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        val view = holder.itemView as ListItemView
        // The listener is set on every bind because a recycled view can come back for any row.
        view.listItemListener = listener
        view.bind(items[position], position)
    }

    override fun onViewRecycled(holder: ListItemViewHolder) {
        super.onViewRecycled(holder)
        val view = holder.itemView as ListItemView
        // Runs when the row leaves use, before the same view is rebound in onBindViewHolder.
        view.dispose()
    }

    @ItemType
    override fun getItemViewType(position: Int): Int {
        // This value reaches onCreateViewHolder as viewType, so it must be one of the types
        // handled there.
        return items[position].type
    }

    /**
     * Lets outside code read the item at an adapter position; positions outside items throw
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ListItemData {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ListItemViewHolder(view: ListItemView) : RecyclerView.ViewHolder(view)
}
