/*
 * Lists the child profiles from ProfileViewModel in a horizontal RecyclerView and navigates when
 * one is picked. onResume subscribes to the profile and turns each child into a list item whose
 * description carries the child id. A blank trailing entry is added when there are fewer than
 * three children. onItemSelected reads that id back to call selectChild before handing the item's
 * signalId to changeCallback.
 */
package ru.alnora.teremoktv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.viewmodel.ProfileViewModel
import ru.alnora.teremoktv.viewmodel.ScreenNames
import javax.inject.Inject

class ChildListFragment : BaseFragment() {
    override fun onItemAction(signalId: String, position: Int) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override val layoutId = R.layout.fragment_children_list

    @BindView(R.id.childrenRV)
    lateinit var childrenRV: RecyclerView

    /**
     * Assigned in onCreate; read by onResume and onItemSelected.
     */
    lateinit var childListViewModel: ProfileViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val items = mutableListOf<ListItemData>()
    /**
     * The adapter is given the same list that the profile subscription refills, with the fragment
     * as its listener.
     */
    private val adapter = ListItemAdapter(items, this)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container,
                savedInstanceState) as ViewGroup

        with(childrenRV) {
            // Horizontal and not reversed, so children run left to right in profile order.
            layoutManager = LinearLayoutManager(requireContext(),
                    RecyclerView.HORIZONTAL, false)
            adapter = this@ChildListFragment.adapter
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because onResume() reads this lateinit property.
        childListViewModel = ViewModelProviders.of(this,
                viewModelFactory)[ProfileViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onItemSelected(data: ListItemData) {
        // Items without a signalId do nothing. Child entries with a non-empty description (the
        // child id) also trigger selectChild. The blank entry has no description and signal index
        // 9, so it only changes the fragment.
        data.signalId?.let { signalId ->
            if(signalId == ScreenNames.screenNames[10] && data.description?.isNotEmpty() == true){
                childListViewModel.selectChild(data.description!!)
            }
            changeCallback.onFragmentChanged(signalId)
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

        // These subscriptions are made on every resume and handed to addDisposable.
        val loadingSubscription = childListViewModel.getLoading().subscribe { loading
                    ->
                    loadingCallback.onDataLoading(loading)
                }

        addDisposable(loadingSubscription)

        // An errored result, or a profile without a children list, leaves the current items
        // untouched. A child with a null name or id throws NullPointerException at the !! during
        // mapping.
        val disposable = childListViewModel.loadProfile().subscribe { data ->
                if(!data.isError){
                    data.profile?.children?.map{ childData ->
                        ListItemData.Builder().setTitle(childData.childName!!)
                                .setDescription(childData.childId!!)
                                .setSignalId(ScreenNames.screenNames[10])
                                .setPictureUrl(childData.childPic)
                                .setType(ListItemData.CHILD_ITEM)
                                .build()
                    }?.let{ it ->
                        items.clear()
                        items.addAll(it)
                        // Fewer than three children: append an empty entry
                        if(it.size < 3){
                            items.add(ListItemData.Builder()
                                    .setTitle("")
                                    .setPictureUrl("")
                                    .setSignalId(ScreenNames.screenNames[9])
                                    .setType(ListItemData.CHILD_ITEM)
                                    .build())
                        }
                        // Notifies once, after the list is fully rebuilt including any blank
                        // entry.
                        adapter.notifyDataSetChanged()
                    }
                }
                                                                 }

        addDisposable(disposable)
    }

}
