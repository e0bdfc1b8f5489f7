package ru.alnora.teremoktv.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.anjlab.android.iab.v3.BillingProcessor
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjection
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemListener
import ru.alnora.teremoktv.di.fragment.FragmentInjectorFactory
import ru.alnora.teremoktv.fragments.BaseFragment
import ru.alnora.teremoktv.fragments.FragmentChangeAction
import ru.alnora.teremoktv.fragments.FragmentDataLoadingAction
import ru.alnora.teremoktv.fragments.FragmentPurchaseAction
import ru.alnora.teremoktv.fragments.ILogEvent
import ru.alnora.teremoktv.fragments.BackPressHandler

/**
 * MainActivity's base: injects the activity, installs the fragment factory that builds and injects
 * every screen, sets the layout and binds its views, holds the billing processor and answers what
 * the screens ask of their host: navigation, the purchase, analytics events and back presses.
 */
abstract class BaseBillingActivity : AppCompatActivity(), BillingProcessor.IBillingHandler, FragmentChangeAction,
        FragmentDataLoadingAction, FragmentPurchaseAction, ILogEvent, ListItemListener {

    lateinit var fragmentFactory: FragmentInjectorFactory
    private var billingHelper: BillingProcessor? = null
    private lateinit var analytics: FirebaseAnalytics

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Before super.onCreate, so fragments restored by the fragment manager are injected too
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ButterKnife.bind(this)
        analytics = FirebaseAnalytics.getInstance(this)
        billingHelper = BillingProcessor(this, LICENSE_KEY, this)
    }

    fun getBillingHelper(): BillingProcessor? = billingHelper

    fun getSubscriptionId(): String = SUBSCRIPTION_ID

    fun navigateTo(fragment: BaseFragment, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.className)
        transaction.commitAllowingStateLoss()
    }

    override fun startPurchase() {
        billingHelper?.subscribe(this, getSubscriptionId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (billingHelper?.handleActivityResult(requestCode, resultCode, data) != true) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The screen shown may take the back press first: a BackPressHandler that returns true keeps it. */
    override fun onBackPressed() {
        val screen = supportFragmentManager.findFragmentById(R.id.container)
        if ((screen as? BackPressHandler)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        billingHelper?.release()
        super.onDestroy()
    }

    private fun logEvent(name: String, id: String? = null, title: String? = null) =
            analytics.logEvent(name, Bundle().apply { putString("id", id); putString("title", title) })

    override fun onSectionSelected(id: String, title: String) = logEvent("section_selected", id, title)
    override fun onSeriesSelected(id: String, title: String) = logEvent("series_selected", id, title)
    override fun trackSelect(id: String, title: String) = logEvent("video_selected", id, title)
    override fun trackFavorite(id: String, title: String) = logEvent("video_liked", id, title)
    override fun trackDownload(id: String, title: String) = logEvent("video_downloaded", id, title)
    override fun sendLikeEvent(id: String, title: String) = logEvent("player_video_liked", id, title)
    override fun sendDownloadEvent(id: String, title: String) = logEvent("player_video_downloaded", id, title)
    override fun onLoggedIn() = logEvent("login")
    override fun onRegistered() = logEvent("sign_up")
    override fun trackSubscribeClick() = logEvent("subscribe_click")
    fun logTopMenuView(name: String) = logEvent("top_menu_view", title = name)
    fun logEndCheckout() = logEvent("end_checkout")

    private companion object {
        /**
         * No licence key and no product id are known here. The billing library skips the signature
         * check only for an empty key, so this one, which is no key, makes it refuse every
         * purchase; the app stays unpaid.
         */
        const val LICENSE_KEY = "no licence key"
        const val SUBSCRIPTION_ID = ""
    }
}
