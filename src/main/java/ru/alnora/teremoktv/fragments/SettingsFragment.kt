/*
 * Shows the settings screen: a PIN gate held in pinBlocker, then the profile area with the user's
 * email, a horizontal list of children, and premium and auth blocks. onCreate obtains
 * SettingsViewModel. onCreateView then wires the list and subscribes to the loading state and the
 * profile stream, giving each subscription to addDisposable. Each profile result rebuilds the
 * shared items list that the adapter reads and switches the ViewSwitchers. PinView reports back
 * through onPinCorrect and onPinIncorrect, and list taps leave through changeCallback.
 */
package ru.alnora.teremoktv.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.anjlab.android.iab.v3.BillingProcessor
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.common.AuthInterceptor
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.view.PinView
import ru.alnora.teremoktv.viewmodel.ScreenNames
import ru.alnora.teremoktv.viewmodel.SettingsViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class SettingsFragment : BaseFragment(), PinView.PinListener {

    override val layoutId: Int
        get() = R.layout.fragment_settings_pin_wrapper

    /**
     * The adapter reads this list by reference, so it is only changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private val items: MutableList<ListItemData> = mutableListOf()

    @BindView(R.id.pinSwitcher)
    lateinit var pinBlocker: ViewSwitcher
    @BindView(R.id.pinCodeView)
    lateinit var pinCheckView: PinView

    private var billingAvailable = false

    @BindView(R.id.childrenRV)
    lateinit var childrenRV: RecyclerView
    @BindView(R.id.emailField)
    lateinit var userEmail: TextView
    @BindView(R.id.notPremiumText)
    lateinit var notPremiumTextView: TextView
    @BindView(R.id.premiumBlock)
    lateinit var premiumBlock: ViewSwitcher
    @BindView(R.id.authBlock)
    lateinit var authBlock: ViewSwitcher

    private val adapter = ListItemAdapter(items, this)

    private val profileLoaded = AtomicBoolean(false)

    lateinit var authInterceptor: AuthInterceptor

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var settingsViewModel: SettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The bound view fields are used right after this call, so they must be available once
        // super returns; the cast throws if the root view is not a ViewGroup.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        childrenRV.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        childrenRV.adapter = adapter
        notPremiumTextView.setText(R.string.not_premium_block_text_1)

        // This is checked once per view creation, and onSubscribeClick reads the stored flag
        // instead of asking again.
        billingAvailable = BillingProcessor.isIabServiceAvailable(context)

        settingsViewModel.observeLoading().subscribe {
            loadingCallback.onDataLoading(it)
        }.also { addDisposable(it) }

        // An error shows authBlock child 0. Any success shows child 1, even when profile is null,
        // and in that case the list, email and premium block keep their previous state.
        settingsViewModel.loadProfile().subscribe { profileData ->

            if (profileData.isError) {
                profileLoaded.set(false)
                authBlock.displayedChild = 0
            } else {
                profileLoaded.set(true)
                profileData.profile?.let { profile ->
                    profile.children?.let { children ->
                        val childrenItems = children.map { model ->
                            ListItemData.Builder()
                                .setTitle(model.childName!!)
                                .setDescription(model.childId!!)
                                .setSignalId(ScreenNames.screenNames[8])
                                .setPictureUrl(model.childPic)
                                .setType(ListItemData.CHILD_ITEM)
                                .build()
                        }
                        // Clearing first replaces the previous result's children instead of
                        // appending to them.
                        items.clear()
                        items.addAll(childrenItems)
                        // While there are fewer than three children, one blank item routed to
                        // screenNames[9] is appended: 0 children give 1 item, 2 give 3, and 3 or
                        // more get no extra item.
                        if (childrenItems.size < 3) {
                            items.add(
                                ListItemData.Builder()
                                    .setTitle("")
                                    .setPictureUrl("")
                                    .setSignalId(ScreenNames.screenNames[9])
                                    .setType(ListItemData.CHILD_ITEM)
                                    .build()
                            )
                        }
                        adapter.notifyDataSetChanged()
                    }
                    userEmail.text = profile.userEmail
                    // Comparing with true treats a null premium like false, which shows child 0.
                    if (profile.premium == true) premiumBlock.displayedChild = 1
                    else premiumBlock.displayedChild = 0
                }
                authBlock.displayedChild = 1
            }
        }.also { addDisposable(it) }

        // onPinCorrect is what switches pinBlocker to child 1 and reveals the settings content.
        pinCheckView.listener = this
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before onCreateView, which subscribes to settingsViewModel; the fragment
        // lifecycle calls onCreate first.
        settingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)
        super.onCreate(savedInstanceState)
    }


    override fun onItemSelected(item: ListItemData) {
        // Items without a signalId cause no navigation.
        item.signalId?.let { changeCallback.onFragmentChanged(it) }
    }

    override fun onPinCorrect() {
        // The keyboard left open from PIN entry is hidden before the content is shown.
        hideKeyboard()
        pinBlocker.displayedChild = 1
    }

    override fun onPinIncorrect() {
        // No dialog is shown while the fragment has no context.
        context?.let {
            InfoDialogs.showLongTextDialog(
                it, "Код введён неправильно!", "Попробуйте ещё раз", callback = null, buttonText = "Закрыть"
            )
        }
    }

    fun hideKeyboard() {
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View = activity?.currentFocus ?: return
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onItemAction(signalId: String, id: Int) {
        TODO("not implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    @OnClick
    fun onSubscribeClick() {
        if (billingAvailable) {
            purchaseCallback.startPurchase()
        } else {
            Toast.makeText(context, "Billing is unavailable", Toast.LENGTH_SHORT).show()
        }
        // The click is tracked in both branches, whether or not billing is available.
        analyticsCallback.trackSubscribeClick()
    }

    @OnClick
    fun signOut() {
        settingsViewModel.logout()
    }

}
