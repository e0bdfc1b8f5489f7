/*
 * Base row view for lists. Its constructor inflates the subclass's layout into itself and binds
 * the annotated views. bind stores the row's item, and a click hands that item to the listener.
 */
package ru.alnora.teremoktv.listitem

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import butterknife.ButterKnife
import butterknife.OnClick
import ru.alnora.teremoktv.adapter.ListItemListener
import ru.alnora.teremoktv.data.ListItemData
import timber.log.Timber

abstract class ListItemView(context: Context) : FrameLayout(context) {

    protected lateinit var itemData: ListItemData
    /**
     * Read during construction through inflateView, before subclass initializers run, so an
     * override should return a constant.
     */
    protected abstract val layoutResource: Int
    var listItemListener: ListItemListener? = null

    init {
        inflateView()
    }

    /**
     * Returns the root passed to inflate, which is this view, since the layout is attached to it.
     */
    protected open fun inflateView(): View {
        val view = View.inflate(context, layoutResource, this)
        ButterKnife.bind(view)
        return view
    }

    open fun bind(dataItem: ListItemData, position: Int) {
        this.itemData = dataItem
    }

    /**
     * itemData is lateinit, so dispose and a click must come only after bind.
     */
    open fun dispose() {
        Timber.i("dispose for item ${itemData.id}")
    }

    fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)

        Timber.i("rotation: ${display.rotation}")
        // The app runs in landscape, so its width is the display's longer side at any rotation.
        val width = maxOf(point.x, point.y)

        Timber.i("getScreenWidth: $width")

        return width
    }

    @OnClick
    open fun onClickListItem() {
        listItemListener?.onItemSelected(itemData)
    }
}
