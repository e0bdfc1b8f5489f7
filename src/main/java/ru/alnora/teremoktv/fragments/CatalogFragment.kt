/*
 * Shows series from SeriesCatalogViewModel in a snapping carousel and lets the user open a
 * description dialog, step through neighbouring items, and pick one. onCreate fetches the view
 * model. onCreateView then wires the adapter, subscribes to loading state and the series stream,
 * and requests a reload only when no items are held. currentPosition is shared by the dialog
 * callbacks: onItemAction sets it, the left and right handlers move it while scrolling the
 * carousel, and onMainClick selects the item at it.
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
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.dismissSafely
import ru.alnora.teremoktv.viewmodel.SeriesCatalogViewModel
import javax.inject.Inject

class CatalogFragment : BaseFragment(), InfoDialogs.DialogCallback {

    override val layoutId = R.layout.fragment_discrete_list

    /**
     * Index of the item in the description dialog; the left and right handlers move it only while
     * it stays within 0..itemCount-1.
     */
    private var currentPosition = 0

    @BindView(R.id.items_recycler_view)
    lateinit var recyclerView: DiscreteScrollView

    lateinit var catalogViewModel: SeriesCatalogViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The fragment refills this list and calls notifyDataSetChanged itself; the adapter is given
     * this list and the fragment as its listener.
     */
    private val items = mutableListOf<ListItemData>()
    private val adapter = ListItemAdapter(items, this)
    /**
     * Null while no dialog is open; every dismissal path also resets it.
     */
    private var descriptionDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container,
                savedInstanceState) as ViewGroup

        // recyclerView must already be bound when super.onCreateView returns, since it is used
        // right here.
        with(recyclerView) {
            adapter = this@CatalogFragment.adapter
            setSlideOnFling(true)
        }

        val loadingSubscription = catalogViewModel.getLoading().subscribe { loading
                    ->
                    loadingCallback.onDataLoading(loading)
                }

        addDisposable(loadingSubscription)


        // Each emission replaces the whole list. With two or more items the carousel starts on
        // index 1, so 3 series open with the second centred.
        val disposable = catalogViewModel.loadSeries().subscribe { data ->
                                                             items.clear()
                                                             items.addAll(data)
                                                             adapter.notifyDataSetChanged()
                                                             if (items.size > 1) {
                                                                 recyclerView.scrollToPosition(1)
                                                             }
                                                         }

        addDisposable(disposable)

        // items lives on the fragment, so a recreated view that already has data makes no new
        // request.
        if (items.isEmpty())
            catalogViewModel.reloadCatalog()

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it is ready when onCreateView subscribes to it.
        catalogViewModel = ViewModelProviders.of(this,
                viewModelFactory)[SeriesCatalogViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onItemAction(signalId: String, position: Int) {
        when (signalId) {
            "showDescriptionDialog" -> {
                currentPosition = position
                showDescriptionDialog()
            }
        }
    }

    override fun onItemSelected(data: ListItemData) {
        // Shows the loading indicator before asking the view model, and switches screens only when
        // the item carries a signalId.
        loadingCallback.onDataLoading(true)
        catalogViewModel.selectSeries(data.id)
        data.signalId?.let { changeCallback.onFragmentChanged(it) }
    }

    private fun showDescriptionDialog() {
        // No dialog is shown without a context; a null description is displayed as "Empty".
        context?.let {
            descriptionDialog = InfoDialogs.showDialog(it,
                    adapter.getItem(currentPosition).title,
                    adapter.getItem(currentPosition).description
                            ?: "Empty", this)
        }
    }

    override fun onLeftClick() {
        // At index 0 there is nothing to the left, so the dialog closes instead of moving.
        if (currentPosition > 0) {
            currentPosition--
            recyclerView.smoothScrollToPosition(currentPosition)
            InfoDialogs.updateDialogText(descriptionDialog,
                    adapter.getItem(currentPosition).title,
                    adapter.getItem(currentPosition).description)
        }
        else {
            descriptionDialog?.dismissSafely()
            descriptionDialog = null
        }
    }

    override fun onRightClick() {
        // With 5 items the last index is 4, so from 4 the dialog closes instead of moving.
        if (currentPosition < adapter.itemCount - 1) {
            currentPosition++
            recyclerView.smoothScrollToPosition(currentPosition)
            InfoDialogs.updateDialogText(descriptionDialog,
                    adapter.getItem(currentPosition).title,
                    adapter.getItem(currentPosition).description)
        }
        else {
            descriptionDialog?.dismissSafely()
            descriptionDialog = null
        }
    }

    override fun onMainClick() {
        // Closes and forgets the dialog, then selects the item at currentPosition through the same
        // path as a direct tap.
        descriptionDialog?.dismissSafely()
        descriptionDialog = null
        onItemSelected(adapter.getItem(currentPosition))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
