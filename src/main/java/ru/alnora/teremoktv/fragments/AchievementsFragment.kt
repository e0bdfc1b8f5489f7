/*
 * Shows a child's achievements in a horizontal list that is filled from AchievementsViewModel.
 * onCreate gets the view model from the injected factory, and onCreateView then attaches the
 * adapter and subscribes to the loading state and to the achievements stream. Each result pairs
 * the child name (first) with the list items (second). Every subscription is handed to
 * addDisposable.
 */
package ru.alnora.teremoktv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.viewmodel.AchievementsViewModel

class AchievementsFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate runs, because onCreate reads it to build the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var achievementsViewModel: AchievementsViewModel

    @BindView(R.id.childNameTextView)
    lateinit var childNameTextView: TextView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    override val layoutId: Int
        get() = R.layout.fragment_achievements

    private val items = mutableListOf<ListItemData>()
    /**
     * The adapter keeps this same list instance, so the list is changed in place and never
     * reassigned.
     */
    private val adapter = ListItemAdapter(items, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates layoutId here, and recyclerView is used right after, so it must
        // already be bound when this call returns.
        val rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        this.achievementsViewModel.loadingState.subscribe { loadingCallback.onDataLoading(it) }
            .also(this::addDisposable)
        this.achievementsViewModel.loadAchievements()
            .subscribe {
                if (this.items.isEmpty()) {
                }
                // Clearing and refilling the shared list, rather than replacing it, keeps the
                // adapter's reference valid, and notifyDataSetChanged then redraws everything.
                this.items.clear()
                this.items.addAll(it.second)
                adapter.notifyDataSetChanged()
                this.childNameTextView.text = "Награды ребенка ${it.first}"
            }
            .also(this::addDisposable)

        return rootView
    }

    override fun onItemAction(signalId: String, position: Int) {}

    override fun onItemSelected(item: ListItemData) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        this.achievementsViewModel = ViewModelProviders.of(
            this,
            this.viewModelFactory
        )[AchievementsViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }
}
