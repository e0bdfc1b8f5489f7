package ru.alnora.teremoktv

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.alnora.teremoktv.activities.MainActivity
import ru.alnora.teremoktv.auth.SharedPrefsAuthStorage
import java.time.Duration

/**
 * The host's part, as Android does it for the installed app: the stand-in backend on a free port
 * with the app's base URL pointed at it (the system property api.url), the device id, the
 * manifest's content providers, then MainActivity launched.
 */
class AppHost {
    val backend = BackendServer().apply { start(0) }
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        System.setProperty("api.url", backend.baseUrl())
        if (System.getProperty("debug.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        // Robolectric keeps static state from test to test: only the log tree this test's application planted stays
        timber.log.Timber.forest().dropLast(1).forEach { timber.log.Timber.uproot(it) }
        // nor the receivers that earlier tests' activities left registered in the app-wide LocalBroadcastManager
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java, "mInstance", null)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val providers = context.packageManager.getPackageInfo(context.packageName,
                PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers.orEmpty()
        for (info in providers) {
            val provider = Class.forName(info.name).newInstance() as ContentProvider
            provider.attachInfo(context, info)
        }
    }

    /** Registers an account on the backend, as another device of the family would have. */
    fun register(email: String = "mum@example.org", password: String = "secret1") =
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "module/v1.0/users/userRegistration").post(RequestBody.create(
                    MediaType.parse("application/json"),
                    """{"userEmail":"$email","userPass":"$password","childName":"Маша","childBirthDate":"05.03.2019","childSex":"woman"}"""
            )).build()).execute().use { it.header("X-Session-ID")!! to it.header("x-user-id")!! }

    /** Registers an account on the backend, and keeps its session as the app keeps one after signing in. */
    fun signedIn() {
        val (token, userId) = register()
        val storage = SharedPrefsAuthStorage(context.getSharedPreferences("teremok_storage", Context.MODE_PRIVATE))
        storage.setSessionToken(token)
        storage.setUserId(userId)
    }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    fun stop() = backend.stop()
}

/** Waits for the sections home, the first screen of a signed-in user. */
fun MainActivity.sectionsHome() =
        runUntil { screen is ru.alnora.teremoktv.fragments.SectionsFragment && "Мультсериалы" in shownTexts(findViewById(R.id.container)) }

/** Signs in, lets [before] happen on the backend, starts the app and waits for its sections home. */
fun AppHost.home(before: () -> Unit = {}): MainActivity {
    signedIn()
    before()
    return launch().get().also { it.sectionsHome() }
}

/** Lets the main thread and its clock run, as the device would, until [done] holds. */
fun runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        assertTrue("not done in time", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** The texts a user sees in [view]: shown TextViews, outermost first. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The screen MainActivity shows. */
val ru.alnora.teremoktv.activities.MainActivity.screen
    get() = supportFragmentManager.findFragmentById(R.id.container)

/** Waits for a list item titled [title] on the screen and taps it, or its control [id], as a user does. */
fun ru.alnora.teremoktv.activities.MainActivity.tapItem(title: String, id: Int = R.id.list_item_container) =
        listItem { it is TextView && it.text.toString() == title }.findViewById<View>(id).tap()

/** Waits for a shown list item of the screen holding a view that [match] accepts. */
fun ru.alnora.teremoktv.activities.MainActivity.listItem(match: (View) -> Boolean): ru.alnora.teremoktv.listitem.ListItemView {
    var item: View? = null
    runUntil {
        item = findShown(findViewById(R.id.container)) { it is ru.alnora.teremoktv.listitem.ListItemView && findShown(it, match) != null }
        item != null
    }
    return item as ru.alnora.teremoktv.listitem.ListItemView
}

/** Sends a request to the backend with the session the app keeps, and gives the JSON reply. */
fun AppHost.call(path: String, body: String = "{}"): String {
    val token = context.getSharedPreferences("teremok_storage", Context.MODE_PRIVATE).getString("auth_token", null)
    return OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "module/v1.0/" + path).header("X-Session-ID", token ?: "")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().use { it.body()!!.string() }
}

fun findShown(view: View, match: (View) -> Boolean): View? = when {
    !view.isShown -> null
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findShown(view.getChildAt(it), match) }.firstOrNull()
    else -> null
}

/** The texts the dialog shown last holds. */
fun dialogTexts() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { shownTexts(it.window!!.decorView) }.orEmpty()

/** Types [text] into the field [id] of the screen. */
fun ru.alnora.teremoktv.activities.MainActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
