/*
 * Lists search results in a horizontal grid, reusing the achievements layout. onResume subscribes
 * to the view model's loading and result streams. Each result list replaces the contents of items,
 * which the adapter reads directly, and a new search starts only when items is still empty.
 * Selecting an item reports its id to the view model, turns on the loading indicator and, if the
 * item has a signalId, switches to that screen.
 */
package ru.alnora.teremoktv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.viewmodel.SearchViewModel

import ru.alnora.teremoktv.data.ListItemData

class SearchFragment : BaseFragment() {
    @BindView(R.id.achievementsTitle)
    lateinit var titleTextView: TextView
    @BindView(R.id.items_recycler_view)
    lateinit var recyclerView: RecyclerView

    override val layoutId = R.layout.fragment_achievements
    private val items: MutableList<ListItemData> = mutableListOf()
    /**
     * The adapter keeps this same list, so items is only changed in place and never reassigned.
     */
    private val adapter: ListItemAdapter = ListItemAdapter(items, this)

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var searchViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        searchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // recyclerView and titleTextView are touched only after the base class has built the view.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        recyclerView.adapter = adapter
        // With HORIZONTAL orientation the span count of 3 sets the number of rows, and the grid
        // scrolls sideways.
        recyclerView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)

        titleTextView.text = "Поиск по героям"
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_seek), null, null, null)

        return view
    }

    override fun onItemSelected(item: ListItemData) {
        loadingCallback.onDataLoading(true)
        searchViewModel.selectItem(item.id)

        item.signalId?.let {
            changeCallback.onFragmentChanged(it)
        }
    }

    override fun onItemAction(signalId: String, position: Int) {}

    override fun onResume() {
        super<BaseFragment>.onResume()

        // These subscriptions are made on every resume through addDisposable.
        addDisposable(searchViewModel.loading.subscribe {
            loadingCallback.onDataLoading(it)
        })

        addDisposable(searchViewModel.searchResults.subscribe {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        })

        // When results are already present, they are kept on return instead of searching again.
        if (items.isEmpty()) {
            searchViewModel.reloadSearch()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
