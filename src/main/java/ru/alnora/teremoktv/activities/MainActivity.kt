/*
 * Hosts the app's screens under a top menu and swaps them behind a Lottie loading shade that runs
 * in three stages. onFragmentChanged, onPageChanged and onSettingsClick pick a fragment from the
 * sign-in and network state, park it in currentFragment and start the open stage.
 * closeShadeListener then shows that fragment and starts the loop, mainShadeListener leaves the
 * loop once isDataLoading is false, and openShadeListener hides the shade. Sign-in state comes
 * from the profile request and the auth interceptor, and network state flows from a connectivity
 * receiver through connectionState into isOffline and the menu. Billing callbacks forward
 * subscription details to the view model, and a local receiver shows achievement dialogs.
 */
package ru.alnora.teremoktv.activities

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView
import butterknife.OnClick

import cn.jzvd.Jzvd

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import com.anjlab.android.iab.v3.BillingProcessor as c_2
import com.anjlab.android.iab.v3.TransactionDetails as h_2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import java.util.concurrent.atomic.AtomicBoolean

import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.PageListener
import ru.alnora.teremoktv.common.AuthInterceptor
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.data.ProfileData
import ru.alnora.teremoktv.data.PurchaseData
import ru.alnora.teremoktv.data.SectionData
import ru.alnora.teremoktv.data.SeriesData
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.dialog.InfoDialogs.DialogCallback
import ru.alnora.teremoktv.dialog.NetworkUtils
import ru.alnora.teremoktv.fragments.AchievementsFragment
import ru.alnora.teremoktv.fragments.AddChildFragment
import ru.alnora.teremoktv.fragments.BaseFragment
import ru.alnora.teremoktv.fragments.CatalogFragment
import ru.alnora.teremoktv.fragments.ChildListFragment
import ru.alnora.teremoktv.fragments.ChildProfileFragment
import ru.alnora.teremoktv.fragments.EditChildFragment
import ru.alnora.teremoktv.fragments.FavoriteAndDownloadFragment
import ru.alnora.teremoktv.fragments.LoginFragment
import ru.alnora.teremoktv.fragments.SearchFragment
import ru.alnora.teremoktv.fragments.SectionsFragment
import ru.alnora.teremoktv.fragments.SeriesFragment
import ru.alnora.teremoktv.fragments.SettingsFragment
import ru.alnora.teremoktv.fragments.VideoPlayerFragment
import ru.alnora.teremoktv.fragments.VideosFragment
import ru.alnora.teremoktv.viewmodel.MainViewModel
import ru.alnora.teremoktv.viewmodel.ScreenNames
import ru.alnora.teremoktv.view.TopMenuItem
import ru.alnora.teremoktv.view.TopMenuView
import timber.log.Timber

/**
 * Activity для навигации между фрагментами
 * Содержит верхнее меню и реализует логику показа фрагментов
 */
class MainActivity:BaseBillingActivity(), PageListener {
    override fun getLayoutId() = R.layout.activity_main

    // Табы видео
    private val sections = mutableListOf<SectionData>()
    private val series = mutableListOf<SeriesData>()

    // Статус авторизации и подключения к сети
    private val isAuthenticated = AtomicBoolean(false)
    /**
     * isOffline is changed only by the connectionState subscriber in onCreate. checkConnection
     * emits before that subscriber attaches, and BehaviorSubject replays its latest value, so the
     * first value isOffline takes is checkConnection's result rather than the default.
     */
    private val isOffline = AtomicBoolean(true)

    // Реактивный объект для установки статуса подключения
    // Повторяет последнее значение, начальное значение true
    private val connectionState: Subject<Boolean> = BehaviorSubject.createDefault(true)

    // Фильтр событий изменения подключения
    private val connectionFilter = IntentFilter().apply {
        // This is the platform connectivity broadcast action. connectionReceiver is registered for
        // it with the global registerReceiver in onResume.
        addAction("android.net.conn.CONNECTIVITY_CHANGE")
    }

    // Фильтр уведомлений
    private val notificationFilter = IntentFilter().apply {
        // This action is only delivered through LocalBroadcastManager, so only broadcasts sent
        // inside this app's process through that manager reach notificationReceiver.
        addAction ("ru.teremok.NEW_NOTIFICATION")
    }

    /**
     * Both receivers are created in onCreate and are registered in onResume and unregistered in
     * onPause. The Activity lifecycle runs onCreate first, so they are assigned before the first
     * registration.
     */
    private lateinit var connectionReceiver: BroadcastReceiver
    private lateinit var notificationReceiver: BroadcastReceiver

    /**
     * Keeps the connection-lost dialog so that checkConnection and loadProfile show a new one only
     * when none is on screen. Without this, repeated disconnect broadcasts would stack identical
     * dialogs.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Reading either composition before the background action in onCreate has assigned it throws
     * UninitializedPropertyAccessException. This is why loadProfile is started from that action's
     * completion.
     */
    private lateinit var openComposition: LottieResult<LottieComposition>
    private lateinit var loopComposition: LottieResult<LottieComposition>
    /**
     * Holds the fragment waiting to be shown. The navigation callbacks set it,
     * closeShadeListener.onAnimationEnd shows and clears it, and onPause clears it. A second
     * assignment before the open stage ends replaces the first, so two quick onFragmentChanged
     * calls show only the second screen.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * True from the start of the looping stage until openShadeListener hides the view. onDataLoading
     * reads it to avoid restarting a running cycle.
     */
    private var loadAnimationStarted = false

    /**
     * Starts true so the loop started by loadProfile keeps running until the profile callback or
     * onDataLoading clears it.
     */
    private var isDataLoading = true

    @BindView(R.id.container)
    lateinit var container: View

    @BindView(R.id.textView)
    lateinit var textView: TextView

    @BindView(R.id.textView2)
    lateinit var textView2: TextView

    @BindView(R.id.loadAnimation)
    lateinit var loadAnimation: LottieAnimationView

    @BindView(R.id.topMenu)
    lateinit var topMenu: TopMenuView

    @BindView(R.id.menuItemSettings)
    lateinit var menuSettings: TopMenuItem

    @BindView(R.id.childPlusButton)
    lateinit var childPlusButton: View
    @BindView(R.id.saveLogButton)
    lateinit var saveLogButton: View

    /**
     * viewModelFactory and tokenAuthenticationInterceptor are lateinit and not assigned in this
     * class. They must be set before onCreate gets past super.onCreate, because the view model
     * lookup and checkConnection use them right after it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate before checkConnection and loadProfile run, and both of them call it.
     */
    lateinit var mainViewModel: MainViewModel

    lateinit var tokenAuthenticationInterceptor: AuthInterceptor

    /**
     * Holds a trace for the shade cycle. playOpenAnimation replaces it with a fresh trace at each
     * call.
     */
    private var performanceTrace: Trace = FirebasePerformance.getInstance().newTrace("shadow_animation_trace")

    /**
     * Handles the end of the open animation started by onFragmentChanged, onPageChanged,
     * onSettingsClick and onDataLoading. The pending currentFragment is shown and cleared only when
     * this animation ends, so a screen change takes effect after it finishes. The shade then loops
     * with mainShadeListener.
     */
    private val closeShadeListener: Animator.AnimatorListener = object: Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator?) {
            Timber.i("closeShadeListener: onAnimationRepeat")
        }

        override fun onAnimationCancel(animator: Animator?) {
            Timber.i("closeShadeListener: onAnimationCancel")
            // Removing the listeners on cancel means the loop stage is never entered, and any
            // pending fragment stays in currentFragment.
            loadAnimation.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animator: Animator?) {
            Timber.i("closeShadeListener: onAnimationEnd")
            loadAnimationStarted = true

            // The view is paused and stripped of listeners before its composition is swapped, so
            // only mainShadeListener receives events from the loop.
            loadAnimation.pauseAnimation()
            loadAnimation.removeAllAnimatorListeners()
            loadAnimation.addAnimatorListener(mainShadeListener)
            // The speed is reset to 1f here because playCloseAnimation reverses whatever speed is
            // current. Starting each loop at 1f makes the close stage run at -1f.
            loadAnimation.setSpeed(1f)
            loadAnimation.setRepeatCount(ValueAnimator.INFINITE)
            // loopComposition holds R.raw.shade and is the looping composition, while
            // openComposition holds R.raw.shade_close. Both are lateinit and assigned only by the
            // background load in onCreate.
            loadAnimation.setComposition(loopComposition.value!!)
            loadAnimation.enableMergePathsForKitKatAndAbove(true)
            loadAnimation.playAnimation()

            // Navigation happens after the loop has started, so the new screen is attached while
            // the shade covers it. The second argument is true only for VideoPlayerFragment. For
            // example, after onPageChanged(2) the pending SearchFragment is navigated here with
            // false.
            if(currentFragment != null) {
                navigateTo(currentFragment!!, currentFragment is VideoPlayerFragment)
                currentFragment = null
            }
        }

        override fun onAnimationStart(animator: Animator?) {
            Timber.i("closeShadeListener: onAnimationStart")
            // Menu clicks stay disabled for the whole cycle until openShadeListener turns them
            // back on.
            topMenu.disableClicks()
        }
    }

    /**
     * Drives the looping stage. Each repeat checks isDataLoading, so the loop runs until
     * onDataLoading(false) or the profile callback clears the flag. The closing stage starts on a
     * repeat, never in the middle of one.
     */
    private val mainShadeListener: Animator.AnimatorListener = object: Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator?) {
            Timber.i("mainShadeListener: onAnimationRepeat")
            // isDataLoading is checked only at a loop boundary. If it is cleared halfway through a
            // pass, the shade still finishes that pass before closing.
            if(!isDataLoading) {
                loadAnimation.pauseAnimation()
                playCloseAnimation()
            }
        }

        override fun onAnimationEnd(animator: Animator?) {
            Timber.i("mainShadeListener: onAnimationEnd")
        }

        // Cancelling the loop goes straight to the closing stage whatever isDataLoading holds.
        override fun onAnimationCancel(animator: Animator?) {
            Timber.i("mainShadeListener: onAnimationCancel")
            loadAnimation.removeAllAnimatorListeners()
            loadAnimation.pauseAnimation()
            playCloseAnimation()
        }

        override fun onAnimationStart(animator: Animator?) {
            Timber.i("mainShadeListener: onAnimationStart")
        }
    }

    /**
     * Final stage, started from playCloseAnimation. On end or cancel it hides the view and resets
     * loadAnimationStarted so onDataLoading may start a new cycle. It also stops performanceTrace,
     * which playOpenAnimation started.
     */
    private val openShadeListener: Animator.AnimatorListener = object: Animator.AnimatorListener {

        // The cancel path mirrors onAnimationEnd, so an interrupted close still hides the shade
        // and restores clicks.
        override fun onAnimationCancel(animator: Animator?) {
            Timber.i("openShadeListener: onAnimationCancel")
            loadAnimation.removeAllAnimatorListeners()
            loadAnimationStarted = false
            loadAnimation.visibility = View.GONE
            topMenu.enableClicks()
            performanceTrace.stop()
        }

        override fun onAnimationRepeat(animator: Animator?) {
            Timber.i("openShadeListener: onAnimationRepeat")
        }

        override fun onAnimationEnd(animator: Animator?) {
            Timber.i("openShadeListener: onAnimationEnd")
            loadAnimation.removeAllAnimatorListeners()
            // Resetting the flag lets a later onDataLoading(true) start a new open stage.
            loadAnimationStarted = false
            loadAnimation.visibility = View.GONE
            // Clicks were turned off in closeShadeListener.onAnimationStart; this and
            // onAnimationCancel turn them back on.
            topMenu.enableClicks()
            performanceTrace.stop()
        }

        override fun onAnimationStart(animator: Animator?) {
            Timber.i("openShadeListener: onAnimationStart")
        }
    }

    /**
     * Reads the current subscription details from the billing helper and forwards them to the view
     * model. Nothing is sent when the helper or the details are null, or when the device is
     * offline.
     */
    private fun sendPurchaseInfo() {
        val helper: c_2? = getBillingHelper()
        val purchase: h_2? = helper?.getSubscriptionTransactionDetails(getSubscriptionId())

        if(purchase != null) {
            // The map has seven keys. Its values come straight from the purchase data, and the
            // package name, subscription id and a fixed payload tag are added.
            val cloudFunction = HashMap<String, String?>()
            cloudFunction["OrderId"] = purchase?.purchaseInfo?.purchaseData?.orderId
            cloudFunction["PackageName"] = applicationContext.packageName
            cloudFunction["SubscriptionId"] = getSubscriptionId()
            // Because of the string templates, a null purchaseTime or purchaseState becomes the
            // text "null". OrderId and PurchaseToken, which are assigned without templates, stay
            // actual nulls in the map.
            cloudFunction["PurchaseTime"] = "${purchase?.purchaseInfo?.purchaseData?.purchaseTime}"
            cloudFunction["PurchaseState"] = "${purchase?.purchaseInfo?.purchaseData?.purchaseState}"
            cloudFunction["DeveloperPayload"] = "FromApp"
            cloudFunction["PurchaseToken"] = purchase?.purchaseInfo?.purchaseData?.purchaseToken

            // On an error response a toast shows the network error message. On success the result
            // is only logged.
            if(!isOffline.get()) {
                mainViewModel.sendPurchaseInfo(cloudFunction).subscribe(Consumer { t: PurchaseData ->
                    if (t.isError) {
                        Toast.makeText(
                            this,
                            t.networkError?.errorMessage, Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Timber.i("sendSubscriptionPurchasesInfo: ${t.isSuccessful}")
                    }
                })
            }
        }
    }

    /**
     * Subscribes this device to the "new_video" topic. It then sends the instance token and id to
     * the view model.
     */
    private fun subscribeToPush() {
        Timber.d("Subscribe to pushes call")

        // Подписка на тему
        val fcm: FirebaseMessaging = FirebaseMessaging.getInstance()
        fcm.subscribeToTopic("new_video")
        val token: String? = FirebaseInstanceId.getInstance().token
        val id: String = FirebaseInstanceId.getInstance().id

        // The token can be null, for example before one has been issued, and in that case nothing
        // is sent.
        if(token != null) {
            Timber.d("Firebase token received")
            Timber.d("Firebase id: $id")
            // One stateless callback instance is shared by every call. It only logs the result.
            mainViewModel.sendFirebaseToken(token, id).subscribe(SubscribeToPushCallback.instance)
        }
    }

    /**
     * Загрузка профиля пользователя под анимацию шторки
     */
    @SuppressLint("CheckResult")
    private fun loadProfile() {
        // Marks the cycle as started before the request is sent, so onDataLoading(true) does not start
        // a second open animation over this loop.
        loadAnimationStarted = true
        // This is the same loop setup as in closeShadeListener, but it has no open stage before
        // it. The shade is made visible and starts looping at once.
        loadAnimation.pauseAnimation()
        loadAnimation.removeAllAnimatorListeners()
        loadAnimation.addAnimatorListener(mainShadeListener)
        loadAnimation.setSpeed(1f)
        loadAnimation.setRepeatCount(ValueAnimator.INFINITE)
        loadAnimation.setComposition(loopComposition.value!!)
        loadAnimation.enableMergePathsForKitKatAndAbove(true)
        loadAnimation.visibility = View.VISIBLE
        loadAnimation.playAnimation()

        // Every error response clears isDataLoading, so the loop closes at its next repeat
        // whichever branch below runs.
        mainViewModel.getProfileData().subscribe(Consumer { t: ProfileData ->
            if(t.isError) {
                isDataLoading = false
                // The code is compared with String?.equals, which returns false for a null code.
                // So when networkError or its code is null, neither branch below matches and the
                // generic toast branch runs.
                val code = t.networkError?.errorCode
                when {
                    // "-1" is treated as a lost connection, so offline is emitted. An
                    // authenticated user with no fragment attached yet is sent to the offline
                    // favourites screen instead of seeing the dialog.
                    code.equals("-1") -> {
                        connectionState.onNext(true)
                        if(isAuthenticated.get()) {
                            if (supportFragmentManager.fragments.isEmpty()) {
                                navigateTo(supportFragmentManager.fragmentFactory.instantiate(
                                    FavoriteAndDownloadFragment::class.java.classLoader!!,
                                    FavoriteAndDownloadFragment::class.java.name
                                ) as FavoriteAndDownloadFragment, false)
                                return@Consumer
                            }
                        }
                        // The dialog is shown only if no earlier connection dialog is still on
                        // screen, the same rule checkConnection uses.
                        if(alertDialog == null || !alertDialog!!.isShowing) {
                            alertDialog = InfoDialogs.showImageDialog(
                                this,
                                "Отсутствует соединение с Интернетом!",
                                "Попробуйте ещё раз или повторите запрос позже, когда будете в сети. Если у вас оформлена подписка на «Дети +», то вы можете смотреть скаченные мультфильмы.",
                                buttonText = "Закрыть"
                            )
                        }
                        return@Consumer
                    }
                    // 401 drops the authenticated flag, switches the menu to the signed-out look
                    // and opens the login screen.
                    code.equals("401") -> {
                        isAuthenticated.set(false)
                        topMenu.setOffline(true)
                        menuSettings.visibility = View.INVISIBLE
                        childPlusButton.visibility = View.INVISIBLE
                        navigateTo(supportFragmentManager.fragmentFactory.instantiate(
                            LoginFragment::class.java.classLoader!!,
                            LoginFragment::class.java.name
                        ) as LoginFragment, false)
                        return@Consumer
                    }
                }
                // Any other error code shows "code: message" only while online. For example, code
                // 500 with message X shows "500: X".
                if(!isOffline.get()) {
                    Toast.makeText(
                        this,
                        "${t.networkError?.errorCode}: ${t.networkError?.errorMessage}", Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Success marks the user authenticated. This is also what lets onPageChanged and
                // onSettingsClick act.
                isAuthenticated.set(true)

                // navigate to section page
                if (supportFragmentManager.fragments.isEmpty() || supportFragmentManager.fragments[0] is LoginFragment) {
                    // Проверка на переход по пуш-уведомлению
                    if (intent.hasExtra("ru.teremok.VideoIdKey")) {
                        val videoId = intent.getStringExtra("ru.teremok.VideoIdKey")
                        mainViewModel.selectVideo(videoId)
                        navigateTo(
                            supportFragmentManager.fragmentFactory.instantiate(
                                VideoPlayerFragment::class.java.classLoader!!,
                                VideoPlayerFragment::class.java.name
                            ) as VideoPlayerFragment
                        )
                    } else {
                        navigateTo(
                            supportFragmentManager.fragmentFactory.instantiate(
                                SectionsFragment::class.java.classLoader!!,
                                SectionsFragment::class.java.name
                            ) as SectionsFragment, false
                        )
                    }
                }

                // update children data
                t.profile?.children?.let { list -> updateChildren(list) }

                // Emitting online drives the connectionState subscriber, which shows the settings
                // and child buttons now that isAuthenticated is true. isDataLoading is not cleared
                // on this path, so the loop runs until onDataLoading(false).
                connectionState.onNext(false)
                topMenu.setPremium(mainViewModel.isLoggedIn())
            }
        })

        // This check runs right after the request is subscribed, whatever the response. When the
        // interceptor reports no login, it shows the login screen and clears isDataLoading so the
        // loop can close.
        if(!tokenAuthenticationInterceptor.isLoggedIn()) {
            topMenu.setOffline(true)
            menuSettings.visibility = View.INVISIBLE
            childPlusButton.visibility = View.INVISIBLE
            navigateTo(
                supportFragmentManager.fragmentFactory.instantiate(
                    LoginFragment::class.java.classLoader!!,
                    LoginFragment::class.java.name
                ) as LoginFragment, false)
            isDataLoading = false
        }
    }

    /**
     * Проиграть анимацию открытия шторки загрузки
     */
    private fun playOpenAnimation() {
        // performanceTrace starts here and stops in openShadeListener, so it spans the whole open,
        // loop and close sequence, a new trace each cycle. openComposition must already be loaded.
        performanceTrace = FirebasePerformance.getInstance().newTrace("shadow_animation_trace")
        performanceTrace.start()
        // cancelAnimation stops any stage that is running before its listeners are swapped. This
        // lets onFragmentChanged restart the cycle partway through.
        loadAnimation.cancelAnimation()
        loadAnimation.removeAllAnimatorListeners()
        loadAnimation.setComposition(openComposition.value!!)
        loadAnimation.enableMergePathsForKitKatAndAbove(true)
        loadAnimation.setSpeed(1f)
        // A repeat count of 0 plays the open composition once. Its end then triggers
        // closeShadeListener.
        loadAnimation.setRepeatCount(0)
        loadAnimation.addAnimatorListener(closeShadeListener)
        loadAnimation.visibility = View.VISIBLE
        loadAnimation.playAnimation()
    }

    private fun playCloseAnimation() {
        loadAnimation.removeAllAnimatorListeners()
        loadAnimation.addAnimatorListener(openShadeListener)
        loadAnimation.setRepeatCount(0)
        // The speed set by the loop setup is 1f, so reversing it gives -1f and the same
        // composition plays backward to close the shade.
        loadAnimation.reverseAnimationSpeed()
        loadAnimation.setComposition(openComposition.value!!)
        loadAnimation.enableMergePathsForKitKatAndAbove(true)
        loadAnimation.playAnimation()
    }

    @SuppressLint("CheckResult")
    private fun checkConnection(context: Context) {
        // Only the exact string "NOT_CONNECT" counts as offline. Any other status, including null,
        // is treated as connected.
        val status: String? = NetworkUtils.getConnectivityStatusString(context)
        Timber.e("Receiver : $status")
        if (status == "NOT_CONNECT") {
            Timber.e("Receiver: no connection")
            // Offline is emitted before the dialog is shown, so the menu switches to its offline
            // look even while a dialog is already up.
            connectionState.onNext(true)

            if(alertDialog == null || !alertDialog!!.isShowing) {
                alertDialog = InfoDialogs.showImageDialog(
                    this,
                    "Отсутствует соединение с Интернетом!",
                    "Попробуйте ещё раз или повторите запрос позже, когда будете в сети. Если у вас оформлена подписка на «Дети +», то вы можете смотреть скаченные мультфильмы.",
                    buttonText = "Закрыть"
                )
            }
        } else {
            Timber.e("Receiver: connected to internet")
            connectionState.onNext(false)
        }

        // Every connectivity broadcast reloads the profile while the interceptor reports a login,
        // whether the change was a connect or a disconnect.
        if(tokenAuthenticationInterceptor.isLoggedIn()) {
            mainViewModel.reloadProfile()
        }
    }

    /**
     * A null list is ignored, and any other list replaces the children shown in the top menu.
     */
    private fun updateChildren(list: List<ChildItemDataModel>?) {
        list?.let {
            topMenu.setChildren(it)
        }
    }

    override fun onPurchaseHistoryRestored() {
        Timber.i("onPurchaseHistoryRestored")
        // Purchase details are forwarded only after the profile has confirmed sign-in.
        if(isAuthenticated.get()) {
            sendPurchaseInfo()
        }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // Billing errors are only logged. The UI and the purchase state are not changed here.
        Timber.i("onBillingError: $errorCode, $error")
    }

    /**
     * Maps a screen key to a fragment depending on sign-in and network state. The fragment is only
     * parked in currentFragment, and it appears when the open animation started here ends.
     */
    override fun onFragmentChanged(fragmentKey: String) {
        topMenu.deselectAllItems()
        Timber.i("onFragmentChanged $fragmentKey")
        // Unlike onPageChanged and onSettingsClick, this checks neither isAnimating nor
        // isDataLoading, so it restarts the open stage even in the middle of a cycle.
        playOpenAnimation()

        // For example, screenNames[12] gives SettingsFragment when signed in and online,
        // SectionsFragment when signed in but offline (through else), and LoginFragment when
        // signed out.
        val fragment: BaseFragment = if(isAuthenticated.get() && !isOffline.get()) {
            when {
                fragmentKey == ScreenNames.screenNames[0] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SectionsFragment::class.java.classLoader!!,
                        SectionsFragment::class.java.name
                    ) as SectionsFragment
                }
                fragmentKey == ScreenNames.screenNames[1] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SeriesFragment::class.java.classLoader!!,
                        SeriesFragment::class.java.name
                    ) as SeriesFragment
                }
                fragmentKey == ScreenNames.screenNames[2] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        VideosFragment::class.java.classLoader!!,
                        VideosFragment::class.java.name
                    ) as VideosFragment
                }
                fragmentKey == ScreenNames.screenNames[3] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        VideoPlayerFragment::class.java.classLoader!!,
                        VideoPlayerFragment::class.java.name
                    ) as VideoPlayerFragment
                }
                fragmentKey == ScreenNames.screenNames[8] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        ChildListFragment::class.java.classLoader!!,
                        ChildListFragment::class.java.name
                    ) as ChildListFragment
                }
                fragmentKey == ScreenNames.screenNames[9] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        AddChildFragment::class.java.classLoader!!,
                        AddChildFragment::class.java.name
                    ) as AddChildFragment
                }
                fragmentKey == ScreenNames.screenNames[10] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        ChildProfileFragment::class.java.classLoader!!,
                        ChildProfileFragment::class.java.name
                    ) as ChildProfileFragment
                }
                fragmentKey == ScreenNames.screenNames[11] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        EditChildFragment::class.java.classLoader!!,
                        EditChildFragment::class.java.name
                    ) as EditChildFragment
                }
                fragmentKey == ScreenNames.screenNames[12] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SettingsFragment::class.java.classLoader!!,
                        SettingsFragment::class.java.name
                    ) as SettingsFragment
                }
                else -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SectionsFragment::class.java.classLoader!!,
                        SectionsFragment::class.java.name
                    ) as SectionsFragment
                }
            }

        } else if(isAuthenticated.get() && isOffline.get()) {
            // While offline, only the sections and player keys are honoured, and everything else
            // opens sections.
            when {
                fragmentKey == ScreenNames.screenNames[0] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SectionsFragment::class.java.classLoader!!,
                        SectionsFragment::class.java.name
                    ) as SectionsFragment
                }
                fragmentKey == ScreenNames.screenNames[3] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        VideoPlayerFragment::class.java.classLoader!!,
                        VideoPlayerFragment::class.java.name
                    ) as VideoPlayerFragment
                }
                else -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SectionsFragment::class.java.classLoader!!,
                        SectionsFragment::class.java.name
                    ) as SectionsFragment
                }
            }

        } else {
            // Signed out, the settings key at index 12 opens the login screen. The keys for the
            // child screens fall back to sections.
            when {
                fragmentKey == ScreenNames.screenNames[0] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SectionsFragment::class.java.classLoader!!,
                        SectionsFragment::class.java.name
                    ) as SectionsFragment
                }
                fragmentKey == ScreenNames.screenNames[1] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SeriesFragment::class.java.classLoader!!,
                        SeriesFragment::class.java.name
                    ) as SeriesFragment
                }
                fragmentKey == ScreenNames.screenNames[2] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        VideosFragment::class.java.classLoader!!,
                        VideosFragment::class.java.name
                    ) as VideosFragment
                }
                fragmentKey == ScreenNames.screenNames[3] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        VideoPlayerFragment::class.java.classLoader!!,
                        VideoPlayerFragment::class.java.name
                    ) as VideoPlayerFragment
                }
                fragmentKey == ScreenNames.screenNames[12] -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        LoginFragment::class.java.classLoader!!,
                        LoginFragment::class.java.name
                    ) as LoginFragment
                }
                else -> {
                    supportFragmentManager.fragmentFactory.instantiate(
                        SectionsFragment::class.java.classLoader!!,
                        SectionsFragment::class.java.name
                    ) as SectionsFragment
                }
            }
        }

        currentFragment = fragment
    }

    override fun onItemAction(signalId: String, value: Int) {
        // Only the "downloadBadge" signal is handled. A value of 1 shows the badge and any other
        // value hides it.
        if("downloadBadge" == signalId) {
            topMenu.setLikeBadgeVisible(value == 1)
        }
    }

    override fun onProductPurchased(productId: String, details: h_2?) {
        Timber.i("onProductPurchased: $productId, $details")

        val helper: c_2? = getBillingHelper()
        // loadOwnedPurchasesFromGoogle is called inside the log message, so the refresh happens
        // even though its result is only logged.
        Timber.i("onProductPurchased loadOwnedPurchasesFromGoogle = ${helper?.loadOwnedPurchasesFromGoogle()}")

        // Purchases of any other product id are only logged.
        if(getSubscriptionId() == productId) {
            Toast.makeText(this, "Спасибо за покупку", Toast.LENGTH_SHORT).show()
            val cloudFunction = HashMap<String, String?>()
            cloudFunction["OrderId"] = details?.purchaseInfo?.purchaseData?.orderId
            cloudFunction["PackageName"] = applicationContext.packageName
            cloudFunction["SubscriptionId"] = getSubscriptionId()
            cloudFunction["PurchaseTime"] = "${details?.purchaseInfo?.purchaseData?.purchaseTime}"
            cloudFunction["PurchaseState"] = "${details?.purchaseInfo?.purchaseData?.purchaseState}"
            cloudFunction["DeveloperPayload"] = "FromApp"
            cloudFunction["PurchaseToken"] = details?.purchaseInfo?.purchaseData?.purchaseToken

            logEndCheckout()

            // Unlike sendPurchaseInfo, this sends without checking isOffline or isAuthenticated.
            mainViewModel.sendPurchaseInfo(cloudFunction).subscribe(Consumer { t: PurchaseData ->
                if (t.isError) {
                    Toast.makeText(
                        this,
                        t.networkError?.errorMessage, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Timber.i("sendSubscriptionPurchasesInfo: ${t.isSuccessful}")
                }
            })
        }
    }

    override fun onItemSelected(item: ListItemData) {
        TODO("not implemented")
    }

    /**
     * Starts a shade cycle only when none is marked as started and loadAnimation.isAnimating is false.
     * Passing false is what lets mainShadeListener leave the loop.
     */
    override fun onDataLoading(enabled: Boolean) {
        Timber.i("onDataLoading $enabled")
        // The flag is stored before the branch, so the next loop repeat in mainShadeListener sees
        // the new value.
        isDataLoading = enabled
        if(enabled){
            textView.text = "Loading..."
            textView.setTextColor(Color.BLUE)

            // The container is hidden while loading and shown again when loading ends, independent
            // of the shade's own timing.
            container.visibility = View.INVISIBLE
            // The flag check covers the gap between stages, when the view may not be animating.
            // isAnimating covers a stage started outside this path.
            if(!loadAnimationStarted) {
                if (!loadAnimation.isAnimating) {
                    playOpenAnimation()
                }
            }
        } else {
            container.visibility = View.VISIBLE
            textView.text = "Done"
            textView.setTextColor(Color.GREEN)
        }
    }

    override fun onBillingInitialized() {
        // Any exception from the billing helper is caught and logged, so billing setup cannot
        // crash the activity.
        try {
            Timber.i("onBillingInitialized")

            if(getBillingHelper()?.isSubscriptionUpdateSupported == true) {
                Timber.i("isSubsUpdateSupported")
            }

            // The owned purchases are refreshed before the details are read in sendPurchaseInfo.
            getBillingHelper()?.loadOwnedPurchasesFromGoogle()

            if(isAuthenticated.get()) {
                sendPurchaseInfo()
            }

        } catch (ex: Exception) {
            Timber.e(ex, ex.localizedMessage.toString())
        }
    }

    override fun onPageChanged(position: Int) {
        // The settings item is deselected whenever a page tab is chosen, even if the tap is then
        // ignored.
        menuSettings.setSelected(false)
        // Ignored while signed out, while loading, or while loadAnimation.isAnimating is true, so a tap
        // during a cycle cannot replace the pending fragment.
        if(isAuthenticated.get() && !isDataLoading) {
            if (!loadAnimation.isAnimating) {
                playOpenAnimation()

                // While offline, every position opens the favourites and downloads screen.
                currentFragment = if(!isOffline.get()) {
                    // Positions 5 and 6 both open the child list, and any position outside 0 to 7
                    // opens the login screen.
                    when (position) {
                        0 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                CatalogFragment::class.java.classLoader!!,
                                CatalogFragment::class.java.name
                            ) as CatalogFragment
                        }
                        1 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                FavoriteAndDownloadFragment::class.java.classLoader!!,
                                FavoriteAndDownloadFragment::class.java.name
                            ) as FavoriteAndDownloadFragment
                        }
                        2 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                SearchFragment::class.java.classLoader!!,
                                SearchFragment::class.java.name
                            ) as SearchFragment
                        }
                        3 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                SectionsFragment::class.java.classLoader!!,
                                SectionsFragment::class.java.name
                            ) as SectionsFragment
                        }
                        4 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                AchievementsFragment::class.java.classLoader!!,
                                AchievementsFragment::class.java.name
                            ) as AchievementsFragment
                        }
                        5 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                ChildListFragment::class.java.classLoader!!,
                                ChildListFragment::class.java.name
                            ) as ChildListFragment
                        }
                        6 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                ChildListFragment::class.java.classLoader!!,
                                ChildListFragment::class.java.name
                            ) as ChildListFragment
                        }
                        7 -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                SettingsFragment::class.java.classLoader!!,
                                SettingsFragment::class.java.name
                            ) as SettingsFragment
                        }
                        else -> {
                            supportFragmentManager.fragmentFactory.instantiate(
                                LoginFragment::class.java.classLoader!!,
                                LoginFragment::class.java.name
                            ) as LoginFragment
                        }
                    }
                } else {
                    supportFragmentManager.fragmentFactory.instantiate(
                        FavoriteAndDownloadFragment::class.java.classLoader!!,
                        FavoriteAndDownloadFragment::class.java.name
                    ) as FavoriteAndDownloadFragment
                }

                // Logs the simple class name of the chosen screen for the top-menu view event.
                currentFragment?.let {
                    logTopMenuView(it.javaClass.simpleName)
                }

                // Returning here keeps the fallback below from overwriting the fragment just
                // chosen.
                return
            }
        }
        // The fallback only runs when the user is signed out, not loading and not animating,
        // because every other state either returned above or fails this check. It parks
        // SectionsFragment without starting the shade, so it is shown only if a later open stage
        // ends first.
        if(!isDataLoading) {
            if(!loadAnimation.isAnimating) {
                currentFragment = supportFragmentManager.fragmentFactory.instantiate(
                    SectionsFragment::class.java.classLoader!!,
                    SectionsFragment::class.java.name
                ) as SectionsFragment
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model must exist before checkConnection and loadProfile, which are both reached
        // later in this method.
        mainViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)

        // Загрузка анимаций шторки в фоне, затем загрузка профиля
        Completable.fromAction(Action {
            // Both compositions are parsed synchronously on the io scheduler. The completion
            // action runs on the main thread only after both are assigned.
            openComposition = LottieCompositionFactory.fromRawResSync(this, R.raw.shade_close)
            loopComposition = LottieCompositionFactory.fromRawResSync(this, R.raw.shade)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                // Runs only after both compositions are assigned, because loadProfile reads
                // loopComposition.value.
                loadProfile()
            })

        // Проверка подключения
        checkConnection(this)

        // Создание ресивера событий подключения
        connectionReceiver = object: BroadcastReceiver() {
            // Runs on each connectivity broadcast while registered, meaning between onResume and
            // onPause.
            override fun onReceive(context: Context, intent: Intent?) {
                checkConnection(context)
            }
        }

        // Создание ресивера уведомлений
        notificationReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // An intent without extras is ignored.
                val extras: Bundle? = intent?.extras

                extras?.let {
                    // Only the "new_achivments" type, spelled as it is sent, opens a dialog. Other
                    // types are logged.
                    when (it.getString("type")) {
                        "new_achivments" -> {
                            Timber.i("new achievements notification")

                            // Missing title, message or image URL extras default to empty strings,
                            // and the main button is labelled "Просмотр".
                            InfoDialogs.showImageDialog(
                                this@MainActivity,
                                it.getString("title", ""),
                                it.getString("message", ""),
                                it.getString("imageURL", ""),
                                "Просмотр",
                                AchievementNotificationListener()
                            )

                        }
                        else -> {
                            Timber.i("unknown notification type: ${it.getString("type")}")

                        }
                    }
                }
            }
        }

        // This subscription attaches after checkConnection has emitted, so the replayed first
        // value reflects the real connection. For example, a device with no network gives true,
        // and isOffline becomes true before loadProfile runs.
        connectionState.subscribe(Consumer<Boolean> {
            isOffline.set(it)
            // When the user is not authenticated the menu always looks offline, whatever the
            // network state.
            if(isAuthenticated.get()) {
                topMenu.setOffline(it)
                menuSettings.visibility = if(it) View.INVISIBLE else View.VISIBLE
                childPlusButton.visibility = if(!it) View.VISIBLE else View.INVISIBLE
            } else {
                topMenu.setOffline(true)
                menuSettings.visibility = View.INVISIBLE
                childPlusButton.visibility = View.INVISIBLE
            }
        })

        // The top menu reports tab taps back through onPageChanged and the other PageListener
        // callbacks.
        topMenu.setMenuItemListener(this)

        subscribeToPush()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the pending fragment means a screen chosen just before pausing is not navigated
        // to if the open stage ends later.
        currentFragment = null
        Jzvd.releaseAllVideos()
        // Both unregistrations pair with the registrations in onResume.
        unregisterReceiver(connectionReceiver)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(notificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Регистрация ресивера событий подключения
        registerReceiver(connectionReceiver, connectionFilter)
        // Регистрация ресивера событий уведомлений

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(notificationReceiver, notificationFilter)

        // Subscribes to the view model's loading stream on every resume and writes the same status
        // text that onDataLoading writes.
        mainViewModel.getLoading().subscribe(Consumer<Boolean> {
            if(it){
                textView.text = "Loading..."
                textView.setTextColor(Color.BLUE)
            } else {
                textView.text = "Done"
                textView.setTextColor(Color.GREEN)
            }
        })

        // The sign-in flag is refreshed from the interceptor on each resume. This can overwrite
        // what the last profile response set.
        isAuthenticated.set(tokenAuthenticationInterceptor.isLoggedIn())
    }

    /**
     * Only logs. No extra state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState")
    }

    @OnClick
    fun onSettingsClick(view: View) {
        // Ignored while signed out, while loading or while the shade is animating, the same guards
        // onPageChanged uses.
        if(isAuthenticated.get() && !isDataLoading) {
            if (!loadAnimation.isAnimating) {
                topMenu.deselectAllItems()
                // The settings screen is parked before the open stage starts, so
                // closeShadeListener finds it when that stage ends.
                currentFragment = supportFragmentManager.fragmentFactory.instantiate(
                    SettingsFragment::class.java.classLoader!!,
                    SettingsFragment::class.java.name
                ) as SettingsFragment
                playOpenAnimation()
                // The settings item is selected only when the clicked view is the settings menu
                // item itself.
                menuSettings.setSelected(view.id == R.id.menuItemSettings)
            }
        }
    }

    companion object {
        /**
         * A stateless logging consumer with a private constructor, so the single shared instance
         * is the only one.
         */
        private class SubscribeToPushCallback private constructor(): Consumer<Boolean> {
            override fun accept(isSaved: Boolean) {
                Timber.i("subscribeToPush: $isSaved")
            }

            companion object {
                val instance = SubscribeToPushCallback()
            }
        }
    }

    /**
     * Passed to the achievement dialog. Only the main button is handled, and it just logs.
     */
    private class AchievementNotificationListener: DialogCallback {
        override fun onLeftClick() {
            TODO("not implemented")
        }

        override fun onRightClick() {
            TODO("not implemented")
        }

        override fun onMainClick() {
            Timber.i("onMainButtonPressed")
        }

    }
}
