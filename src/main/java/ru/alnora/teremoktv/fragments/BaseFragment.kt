/*
 * Base for the app's fragments. It inflates the subclass's layout and binds views to it with
 * ButterKnife. It requires the host activity to implement four callback interfaces and keeps the
 * activity in fields for subclasses. It collects Rx subscriptions so that they are disposed when
 * the fragment is destroyed. It also serves the injected androidInjector, which must be set before
 * androidInjector() is called.
 */
package ru.alnora.teremoktv.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.LinkedList
import ru.alnora.teremoktv.adapter.ListItemListener
import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment(), HasAndroidInjector, ListItemListener {
    /**
     * Subscriptions registered through addDisposable, all disposed together in onDestroy.
     */
    private var disposables: MutableList<Disposable> = LinkedList()
    protected lateinit var changeCallback: FragmentChangeAction
    protected lateinit var loadingCallback: FragmentDataLoadingAction
    protected lateinit var purchaseCallback: FragmentPurchaseAction
    protected lateinit var analyticsCallback: ILogEvent

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Layout resource that each subclass supplies and that onCreateView inflates.
     */
    protected abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Each cast fails fast with a message naming the missing interface, so a host activity must
     * implement all four before any fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            changeCallback = activity as FragmentChangeAction
        }
        catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement FragmentChangeAction")
        }

        try {
            loadingCallback = activity as FragmentDataLoadingAction
        }
        catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement FragmentDataLoadingAction")
        }

        try {
            purchaseCallback = activity as FragmentPurchaseAction
        }
        catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement FragmentPurchaseAction")
        }
        try {
            analyticsCallback = activity as ILogEvent
        }
        catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement ILogEvent")
        }
    }

    /**
     * Returns the list's add result, which is always true for a LinkedList.
     */
    fun addDisposable(disposable: Disposable): Boolean {
        return disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeAll()
    }

    /**
     * The list is not cleared afterwards, so a later call disposes the same entries again.
     */
    fun disposeAll() {
        for (disposable in disposables) disposable.dispose()
    }

    /**
     * Simple name of the runtime subclass, not of BaseFragment.
     */
    val className: String
        get() {
            return this::class.java.simpleName
        }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }

    /**
     * Reads the lateinit field, so calling this before injection sets it throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
