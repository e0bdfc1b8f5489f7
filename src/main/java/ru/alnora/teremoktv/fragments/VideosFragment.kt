/*
 * Shows a horizontal discrete-scroll list of videos supplied by VideosViewModel and routes taps
 * and item buttons. onCreate obtains the view model. onCreateView then attaches the adapter and
 * subscribes to the video list and the loading state, registering both subscriptions with
 * addDisposable. Selecting an item starts loading, asks the view model for the video, tracks
 * analytics and navigates. The like and save buttons need an authenticated token; without one, an
 * auth dialog is shown, and its main button leads to another screen.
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
import ru.alnora.teremoktv.adapter.ListItemListener
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.dismissSafely
import ru.alnora.teremoktv.viewmodel.ScreenNames
import ru.alnora.teremoktv.viewmodel.VideosViewModel
import javax.inject.Inject

class VideosFragment : BaseFragment(),  InfoDialogs.DialogCallback {
    override val layoutId: Int
        get() = R.layout.fragment_discrete_list

    private val items: MutableList<ListItemData> = mutableListOf()

    /**
     * Shares the items list by reference, so every reload mutates that list and then notifies the
     * adapter.
     */
    private val adapter = ListItemAdapter(items, this)

    @BindView(R.id.items_recycler_view)
    lateinit var recyclerView: DiscreteScrollView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var videosViewModel: VideosViewModel

    /**
     * Kept so that onMainClick can dismiss the dialog it came from; only onItemAction assigns it.
     */
    private var authDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        recyclerView.adapter = adapter
        recyclerView.setSlideOnFling(true)
        videosViewModel.loadVideos().subscribe { newItems: List<ListItemData> ->
            val empty = items.isEmpty()
            items.clear()
            items.addAll(newItems)
            adapter.notifyDataSetChanged()
            // Example: a first load of 5 videos scrolls to position 1, and later loads keep the
            // user's position. A first load of 1 video does not scroll, and no later load will
            // either, because the list is no longer empty.
            if (items.size > 1) {
                if (empty)
                    recyclerView.smoothScrollToPosition(1)
            }
        }.also { addDisposable(it) }
        videosViewModel.getLoadingState().subscribe {
            loadingCallback.onDataLoading(it)
        }.also { addDisposable(it) }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be assigned before onCreateView, which subscribes to videosViewModel straight away.
        videosViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideosViewModel::class.java)
        super.onCreate(savedInstanceState)

    }

    override fun onItemSelected(item: ListItemData) {
        // The loading state is shown before the video item request starts.
        loadingCallback.onDataLoading(true)
        // Order: spinner on, video request, analytics, then navigation only if signalId is set.
        videosViewModel.selectVideo(item.id)
        analyticsCallback.trackSelect(item.id.toString(), item.title)
        item.signalId?.let { changeCallback.onFragmentChanged(it) }
    }

    override fun onItemAction(signalId: String, id: Int) {
        // Both buttons are gated on authentication; an unauthenticated tap only opens the dialog,
        // with this fragment as its callback.
        if (!videosViewModel.isTokenAuthenticated() ) {
            context?.let { authDialog = InfoDialogs.showLongTextDialog(
                it, "Необходимо авторизоваться!", textId = R.string.not_autorized_dialog_text, callback = this, buttonText = "Авторизоваться"
            ) }
        } else {
            // Signal ids other than these two are ignored.
            when (signalId) {
                "itemLikeButton" -> {
                    videosViewModel.toggleLike(id)
                    // If the id is not in the current list, analytics is skipped and the like
                    // still runs.
                    items.firstOrNull { item -> item.id == id }?.let { item ->
                        analyticsCallback.trackFavorite(item.id.toString(), item.title)
                    }
                }
                "itemSaveButton" -> {
                    videosViewModel.downloadVideo(id)
                    (activity as? ListItemListener)?.onItemAction("downloadBadge", 1)
                    items.firstOrNull { item -> item.id == id }?.let { item ->
                        analyticsCallback.trackDownload(item.id.toString(), item.title)
                    }
                }
            }
        }
    }


    override fun onLeftClick() {
        TODO("not implemented")
    }

    override fun onRightClick() {
        TODO("not implemented")
    }

    override fun onMainClick() {
        // Dismisses the auth dialog if one was opened, then navigates to screenNames[12].
        authDialog?.let { dismissSafely(it) }
        changeCallback.onFragmentChanged(ScreenNames.screenNames[12])
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
