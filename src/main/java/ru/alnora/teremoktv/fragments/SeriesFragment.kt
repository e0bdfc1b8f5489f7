/*
 * Shows series in a bounded horizontal list, with a description dialog that can step through them.
 * An item action stores the item's index in position and opens the dialog for that item. The
 * dialog's left and right callbacks move position by one, scroll the list and update the dialog
 * text, and the main callback closes the dialog and selects the current item. position and
 * descriptionDialog are the state these paths share. A selection marks loading, informs the view
 * model and analytics, and then asks for a fragment change.
 */
package ru.alnora.teremoktv.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import javax.inject.Inject
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.dialog.InfoDialogs.DialogCallback
import ru.alnora.teremoktv.dismissSafely
import ru.alnora.teremoktv.viewmodel.SeriesViewModel

class SeriesFragment: BaseFragment(), DialogCallback {

    @BindView(R.id.fragment_discrete_list_discrete)
    lateinit var recyclerView: DiscreteScrollView

    lateinit var seriesViewModel: SeriesViewModel
    @Inject
    set

    lateinit var viewModelFactory: ViewModelProvider.Factory
        @Inject set

    override val layoutId = R.layout.fragment_discrete_list

    private val items = mutableListOf<ListItemData>()
    private var descriptionDialog: AlertDialog? = null
    /**
     * Index into the adapter for the item the dialog shows; onItemAction sets it, and onLeftClick
     * and onRightClick move it.
     */
    private var position = 0

    private val adapter = ListItemAdapter(items, this)

    private fun showDescriptionDialog(){
        // Without an attached context no dialog is shown and descriptionDialog keeps its previous
        // value. A null description is shown as the text "Empty".
        context?.let { context ->
            InfoDialogs.showDialog(context,
                adapter.getItem(position).title,
                adapter.getItem(position).description?:"Empty",
                this).also {
                // Kept so the arrow and main callbacks can update the text of this dialog or
                // dismiss it.
                descriptionDialog = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // The adapter is not wrapped in an infinite adapter, so positions run from 0 to itemCount
        // - 1 and the dialog steps stop at the ends.
        recyclerView.setAdapter(adapter)
        recyclerView.setSlideOnFling(true)


        //loading
        addDisposable(seriesViewModel.observeLoading().subscribe {
            loadingCallback.onDataLoading(it)
        })

        //data
        addDisposable(seriesViewModel.loadSeries().subscribe {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
            // Index 1 only exists with two or more items; with zero or one item no scroll is made.
            if (items.size > 1) {
                recyclerView.scrollToPosition(1)
            }
        })

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory)[SeriesViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onItemAction(signalId: String, position: Int) {
        when (signalId){
            "showDescriptionDialog" -> {
                // Stored before the call because showDescriptionDialog reads the field, not the
                // parameter; any other signal is ignored.
                this.position = position
                showDescriptionDialog()
            }
        }
    }

    override fun onItemSelected(item: ListItemData) {
        loadingCallback.onDataLoading(true)
        seriesViewModel.selectSeries(item.id)
        analyticsCallback.onSeriesSelected(item.id.toString(), item.title)

        if (item.signalId != null){
            changeCallback.onFragmentChanged(item.signalId)
        }
    }

    override fun onLeftClick() {
        // Pre-decrement: from position 2 this scrolls to 1 and shows item 1. At the first item the
        // dialog is closed instead of wrapping.
        if (position > 0) {
            recyclerView.smoothScrollToPosition(--position)
            InfoDialogs.updateDialogText(descriptionDialog,
                adapter.getItem(position).title,
                adapter.getItem(position).description)
        } else {
            descriptionDialog?.dismissSafely()
            descriptionDialog = null
        }
    }

    override fun onRightClick() {
        // With 5 items, position 3 steps to 4; at position 4 the dialog is closed instead.
        if (position < adapter.itemCount - 1) {
            recyclerView.smoothScrollToPosition(++position)
            InfoDialogs.updateDialogText(descriptionDialog,
                adapter.getItem(position).title,
                adapter.getItem(position).description)
        } else {
            descriptionDialog?.dismissSafely()
            descriptionDialog = null
        }
    }

    override fun onMainClick() {
        descriptionDialog?.dismissSafely()
        descriptionDialog = null
        // The dialog is closed before selection, which then runs the same path as a direct
        // selection of that item.
        onItemSelected(adapter.getItem(position))
    }

    override fun onResume() {
        super.onResume()
    }
}
