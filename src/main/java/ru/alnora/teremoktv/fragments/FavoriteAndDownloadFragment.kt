/*
 * Shows two horizontal lists, favorites and downloaded videos, backed by a
 * FavoriteAndDownloadViewModel. onCreate gets the view model through viewModelFactory.
 * onCreateView then wires both recycler views, subscribes to the loading flag and to the pair of
 * lists, and asks for a reload. Row actions are forwarded to the view model by signal id, and
 * selecting a row either opens the video or shows a dialog.
 */
package ru.alnora.teremoktv.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import timber.log.Timber
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.dismissSafely
import ru.alnora.teremoktv.viewmodel.FavoriteAndDownloadViewModel
import ru.alnora.teremoktv.viewmodel.ScreenNames

class FavoriteAndDownloadFragment : BaseFragment(), InfoDialogs.DialogCallback {



    /**
     * Set in onCreate and first read in onCreateView; as a lateinit property it throws if read
     * before onCreate has run.
     */
    lateinit var favoriteAndDownloadViewModel: FavoriteAndDownloadViewModel
    /**
     * Must be assigned before onCreate runs, because onCreate passes it to ViewModelProviders.of.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @BindView(R.id.downloadRecyclerView)
    lateinit var downloadRecyclerView: RecyclerView

    @BindView(R.id.favoriteRecyclerView)
    lateinit var favoriteRecyclerView: RecyclerView

    @BindView(R.id.favBlock)
    lateinit var favBlock: ViewSwitcher

    override val layoutId = R.layout.fragment_favorite_and_download
    private val favoriteItems = arrayListOf<ListItemData>()
    /**
     * Both adapters receive this fragment as their callback, so row clicks come back through
     * onItemSelected and onItemAction.
     */
    private val favoriteAdapter = ListItemAdapter(favoriteItems, this)

    private val downloadItems = arrayListOf<ListItemData>()
    private val downloadAdapter = ListItemAdapter(downloadItems, this)
    /**
     * Holds the last dialog opened by onItemSelected so that onMainClick can dismiss it; stays
     * null until then.
     */
    private var premiumDialog: AlertDialog? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The bound recycler views are used right after this call, so it must already have
        // inflated layoutId and bound them.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        favoriteRecyclerView.adapter = favoriteAdapter
        favoriteRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        downloadRecyclerView.adapter = downloadAdapter
        downloadRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addDisposable(favoriteAndDownloadViewModel.loading.subscribe {
            loadingCallback.onDataLoading(it)
        })
        // Each emission is a pair: first holds the favorites and second the downloads. Both lists
        // are cleared and refilled in place, so the list objects given to the adapters at
        // construction stay the same.
        addDisposable(favoriteAndDownloadViewModel.loadFavoritesAndDownloads().subscribe {
            favoriteItems.isEmpty()
            favoriteItems.clear()
            favoriteItems.addAll(it.first)
            favoriteAdapter.notifyDataSetChanged()

            // child 0 is the empty state, child 1 the favorites list
            if (favoriteItems.isEmpty()) {
                favBlock.displayedChild = 0
            } else {
                favBlock.displayedChild = 1
            }

            downloadItems.isEmpty()
            downloadItems.clear()
            downloadItems.addAll(it.second)
            downloadAdapter.notifyDataSetChanged()

        })
        // Called only after both subscriptions are registered.
        favoriteAndDownloadViewModel.reloadSavedVideos()
        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        favoriteAndDownloadViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FavoriteAndDownloadViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onItemAction(signalId: String, id: Int) {
        Timber.d("onEventByUser: $signalId - $id")
        // The id is passed on unchanged, and any other signal id is ignored.
        when (signalId) {
            "delete_saved_video" -> {
                favoriteAndDownloadViewModel.deleteDownload(id)
            }
            "retry_saved_video" -> {
                favoriteAndDownloadViewModel.retryDownload(id)
            }
            "resume_saved_video" -> {
                favoriteAndDownloadViewModel.resumeDownload(id)
            }
            "pause_saved_video" -> {
                favoriteAndDownloadViewModel.pauseDownload(id)
            }
        }
    }

    override fun onItemSelected(item: ListItemData) {
        // When isDownloading returns true, the loading indicator is switched on and the video is
        // selected. The screen changes only if the item carries a signalId. Otherwise a dialog is
        // shown instead.
        if(this.favoriteAndDownloadViewModel.isDownloading()) {
            loadingCallback.onDataLoading(true)
            this.favoriteAndDownloadViewModel.selectVideo(item.id)

            item.signalId?.let {
                changeCallback.onFragmentChanged(it)
            }
        } else {
            context?.let {
                premiumDialog = InfoDialogs.showLongTextDialog(
                    it,
                    "Премиум доступ",
                    callback = this,
                    buttonText = "Оформить",
                    textId = R.string.not_premium_dialog_text
                )
            }
        }
    }

    override fun onLeftClick() {
        TODO("not implemented")
    }

    override fun onRightClick() {
        TODO("not implemented")
    }

    /**
     * The dialog's main button dismisses the held dialog, if any, and switches to the screen at
     * index 12 of ScreenNames.screenNames.
     */
    override fun onMainClick() {
        premiumDialog?.dismissSafely()
        changeCallback.onFragmentChanged(ScreenNames.screenNames[12])
    }
}
