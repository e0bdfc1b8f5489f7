/*
 * Shows sections in a looping horizontal list and routes a chosen item to the view model,
 * analytics and fragment change callbacks. The view model is fetched in onCreate. onCreateView
 * then wires up the list and subscribes to the view model's loading and sections streams,
 * registering each subscription through addDisposable. Each sections emission replaces the items
 * list that the adapter reads, and landing on a section view starts its star animation.
 */
package ru.alnora.teremoktv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import javax.inject.Inject
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.listitem.ListItemSectionView
import ru.alnora.teremoktv.viewmodel.ScreenNames
import ru.alnora.teremoktv.viewmodel.SectionsViewModel

class SectionsFragment: BaseFragment(), DiscreteScrollView.OnItemChangedListener<ListItemAdapter.ListItemViewHolder>{

    @BindView(R.id.fragment_discrete_list_discrete)
    lateinit var recyclerView: DiscreteScrollView

    lateinit var sectionsViewModel: SectionsViewModel
    @Inject set

    lateinit var viewModelFactory: ViewModelProvider.Factory
        @Inject set


    override val layoutId = R.layout.fragment_discrete_list

    private val items = mutableListOf<ListItemData>()
    /**
     * The adapter reads this same items list, so the fragment fills it in place and then notifies.
     * The fragment itself is passed to the adapter along with the list.
     */
    private val adapter = ListItemAdapter(items, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // Wrapping the adapter in InfiniteScrollAdapter makes the list loop past both of its ends.
        recyclerView.setAdapter(InfiniteScrollAdapter.wrap(adapter))
        recyclerView.setSlideOnFling(true)
        recyclerView.addOnItemChangedListener(this)


        //loading
        addDisposable(sectionsViewModel.loading.subscribe {
            loadingCallback.onDataLoading(it)
        })

        //data
        addDisposable(sectionsViewModel.sections.subscribe {
            // The whole list is replaced on each emission, so no item from an earlier emission
            // survives.
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        })

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory is lateinit, so injection must set it before onCreate runs or this line
        // throws.
        sectionsViewModel = ViewModelProviders.of(this, viewModelFactory)[SectionsViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onItemAction(signalId: String, position: Int) {
    }

    override fun onCurrentItemChanged(viewHolder: ListItemAdapter.ListItemViewHolder?, position: Int) {

        // A null holder compares unequal to SECTION, so the cast only runs for a section view.
        if (viewHolder?.itemViewType == ListItemData.SECTION){
            val sectionView = viewHolder?.itemView as ListItemSectionView
            sectionView.playStarAnimation()
        }
    }

    override fun onItemSelected(item: ListItemData) {
        loadingCallback.onDataLoading(true)

        // Both comparisons use ==, which is null-safe. An item whose signalId is null or matches
        // neither name still gets the loading call above but no view model or analytics call.
        if (ScreenNames.screenNames[1] == item.signalId){
            sectionsViewModel.selectSection(item.id);
            analyticsCallback.onSectionSelected(item.id.toString(), item.title)
        }
        else if (ScreenNames.screenNames[2] == item.signalId){
            sectionsViewModel.selectSeries(item.id);
            analyticsCallback.onSeriesSelected(item.id.toString(), item.title)
        }

        if (item.signalId != null){
            changeCallback.onFragmentChanged(item.signalId)
        }
    }

}
