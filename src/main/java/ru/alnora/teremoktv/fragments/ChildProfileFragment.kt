/*
 * Shows a child's profile screen with the avatar, a greeting with the child's name, award and
 * viewed-video counts, and a horizontal list of favorites. onCreate gets the view model through
 * viewModelFactory. onCreateView runs after it, subscribes to the view model's streams, writes
 * each emitted value into a bound view, and hands every subscription to addDisposable. Selecting a
 * favorite tells the view model which video was picked and, when the item carries a signal id,
 * asks changeCallback to switch screens; the edit click switches to another named screen.
 */
package ru.alnora.teremoktv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.squareup.picasso.Picasso
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.adapter.ListItemListener
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.viewmodel.ChildVideosViewModel as ChildProfileViewModel
import ru.alnora.teremoktv.viewmodel.ScreenNames

class ChildProfileFragment : BaseFragment(), ListItemListener {

    override val layoutId: Int = R.layout.fragment_child_profile

    @BindView(R.id.childAvatar) lateinit var childAvatar: ImageView
    @BindView(R.id.childName) lateinit var childNameTextView: TextView
    @BindView(R.id.awardsCount) lateinit var awardsCountTextView: TextView
    @BindView(R.id.viewedVideosCount) lateinit var viewedVideosCountTextView: TextView
    @BindView(R.id.favoriteTitle) lateinit var favoriteTitleTextView: TextView
    @BindView(R.id.favorite_recycler_view) lateinit var favoriteRecyclerView: RecyclerView

    /**
     * Must be assigned before onCreate runs, because onCreate reads it to build
     * childProfileViewModel; reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var childProfileViewModel: ChildProfileViewModel

    /**
     * Backing list for favoriteAdapter; each favorites emission refills it in place rather than
     * replacing the reference.
     */
    private val items: MutableList<ListItemData> = mutableListOf()
    private val favoriteAdapter: ListItemAdapter =
        ListItemAdapter(
            items,
            this
        )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The BindView fields are read only after this call returns, so it must stay first in the
        // method.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        favoriteRecyclerView.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        favoriteRecyclerView.adapter = favoriteAdapter
        addDisposable(childProfileViewModel.loading.subscribe {
            loadingCallback.onDataLoading(it)
        })
        // Each emission replaces the whole list and redraws every row. INVISIBLE hides the title
        // for an empty list but keeps its layout space, so the views around it do not shift.
        addDisposable(childProfileViewModel.loadFavorites().subscribe {
            items.isEmpty()
            items.clear()
            items.addAll(it)
            favoriteAdapter.notifyDataSetChanged()
            favoriteTitleTextView.visibility = if (items.isEmpty()) View.INVISIBLE else View.VISIBLE
        })
        addDisposable(childProfileViewModel.observeAchievementsCount().subscribe {
            awardsCountTextView.text = it.toString()
        })
        addDisposable(childProfileViewModel.observeViewedVideosCount().subscribe {
            viewedVideosCountTextView.text = it.toString()
        })
        addDisposable(childProfileViewModel.observeChildName().subscribe {
            childNameTextView.text = "Привет, $it!"
        })
        addDisposable(childProfileViewModel.observeChildPic().subscribe {
            // A null or empty address skips Picasso and shows the local drawable. Otherwise the
            // image is scaled to fit the avatar view, with the same drawable shown while it loads.
            if(!it.isNullOrEmpty()) {
                Picasso
                    .get()
                    .load(it)
                    .fit()
                    .placeholder(R.drawable.ic_novifi)
                    .into(childAvatar)
            } else {
                childAvatar.setImageResource(R.drawable.ic_novifi)
            }
        })

        return view
    }

    override fun onItemSelected(item: ListItemData) {
        // The loading indicator is switched on before the view model is told which video was
        // picked. Navigation happens only when signalId is non-null; without it the screen stays
        // where it is.
        loadingCallback.onDataLoading(true)
        childProfileViewModel.selectVideo(item.id)
        val signalId = item.signalId
        if (signalId != null) {
            changeCallback.onFragmentChanged(signalId)
        }
    }

    override fun onItemAction(signalId: String, action: Int) {

    }

    @OnClick fun onEditClick() {
        // Passes the entry at index 11 of ScreenNames.screenNames to changeCallback as the target
        // screen.
        changeCallback.onFragmentChanged(ScreenNames.screenNames[11])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is set before super.onCreate. ViewModelProviders keys it to this
        // fragment, so the same instance comes back for as long as the fragment's scope lives.
        childProfileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChildProfileViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
