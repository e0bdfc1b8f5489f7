/*
 * Runs end-to-end account flows in MainActivity under Robolectric against AppHost's backend. It
 * covers signing in, registering with a first child, switching, viewing, adding and editing
 * children, and the PIN-guarded settings with sign-out. Each test seeds the backend through
 * host.register, host.home or host.call, drives the UI with tap, type and tapItem, and waits with
 * runUntil for a screen, a shown text or a backend state. Results are checked on screen and by
 * reading the profile back from the backend, so a pass also means the app's requests reached it.
 */
package ru.alnora.teremoktv.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import org.robolectric.shadows.ShadowToast
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.AppHost
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.activities.MainActivity
import ru.alnora.teremoktv.call
import ru.alnora.teremoktv.home
import ru.alnora.teremoktv.sectionsHome
import ru.alnora.teremoktv.dialogTexts
import ru.alnora.teremoktv.fragments.AddChildFragment
import ru.alnora.teremoktv.fragments.ChildListFragment
import ru.alnora.teremoktv.fragments.ChildProfileFragment
import ru.alnora.teremoktv.fragments.EditChildFragment
import ru.alnora.teremoktv.fragments.LoginFragment
import ru.alnora.teremoktv.fragments.SettingsFragment
import ru.alnora.teremoktv.fragments.VideoPlayerFragment
import ru.alnora.teremoktv.listItem
import ru.alnora.teremoktv.listitem.ListItemSmallVideoView
import ru.alnora.teremoktv.runUntil
import ru.alnora.teremoktv.tapItem
import ru.alnora.teremoktv.view.PinView
import ru.alnora.teremoktv.screen
import ru.alnora.teremoktv.shownTexts
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.type
import ru.alnora.teremoktv.view.ChildView

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Created per test and stopped in stop, so tests do not share accounts or backend state.
     */
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    /**
     * Returns the activity only once the login screen is on top, so that typing finds its inputs.
     */
    private fun loginScreen(): MainActivity = host.launch().get().also { runUntil { it.screen is LoginFragment } }

    @Test
    fun signInBringsTheSectionsHomeAndTheFormCatchesMistakes() {
        host.register("dad@example.org", "secret1")
        val activity = loginScreen()
        // First attempt: a malformed address, answered by an error dialog.
        activity.type(R.id.authEmailInput, "dad@example")
        activity.type(R.id.authPasswordInput, "secret1")
        activity.findViewById<View>(R.id.authButton).tap()
        runUntil { "Не верный e-mail адрес" in dialogTexts() }

        activity.type(R.id.authEmailInput, "dad@example.org")
        // Second attempt: a valid address with the wrong password; the dialog text differs from
        // the one for the malformed address.
        activity.type(R.id.authPasswordInput, "wrong-password")
        activity.findViewById<View>(R.id.authButton).tap()
        runUntil { "Wrong e-mail or password" in dialogTexts() }

        activity.type(R.id.authPasswordInput, "secret1")
        activity.findViewById<View>(R.id.authButton).tap()
        // Third attempt, with the registered password, reaches the sections home.
        activity.sectionsHome()
    }

    @Test
    fun registeringCreatesTheAccountWithItsChild() {
        // Pre-registers the address so that the first registration attempt collides with it.
        host.register("taken@example.org", "secret1")
        val activity = loginScreen()
        activity.findViewById<View>(R.id.toRegButton).tap()
        activity.type(R.id.regEmailInput, "taken@example.org")
        activity.type(R.id.regPasswordInput, "secret2")
        activity.findViewById<View>(R.id.regButton).tap()
        runUntil { "This e-mail address is already registered" in dialogTexts() }

        // Only the e-mail changes; the password typed earlier stays in its field.
        activity.type(R.id.regEmailInput, "new@example.org")
        activity.findViewById<View>(R.id.regButton).tap()
        // After a successful registration, the child form is shown before the home screen.
        val child = activity.findViewById<ChildView>(R.id.createChild)
        runUntil { child.isShown }
        child.childName = "Петя"
        // Birth dates are written day.month.year.
        child.childBD = "01.06.2020"
        child.findViewById<View>(R.id.sexMale).performClick()
        child.findViewById<View>(R.id.saveButton).tap()
        activity.sectionsHome()

        // the account exists on the backend with its child, and the app holds its session
        val profile = JSONObject(host.call("profile/getProfile")).getJSONObject("profile")
        // The new account and its child are what the backend now holds.
        assertEquals("new@example.org", profile.getString("email"))
        assertEquals("Петя", profile.getJSONArray("childs").getJSONObject(0).getString("name"))
    }

    /** Signed in with a second child, on the sections home. */
    private fun signedInHome() =
            host.home { host.call("profile/addChild", """{"childName":"Петя","birthDate":"01.06.2020","sex":"man"}""") }

    /**
     * single throws unless exactly one child has current set, so each call also checks that there
     * is one current child.
     */
    private fun currentChild() = JSONObject(host.call("profile/getProfile")).getJSONObject("profile").getJSONArray("childs")
            .let { children -> (0 until children.length()).map { children.getJSONObject(it) }.single { it.getBoolean("current") } }

    @Test
    fun theChildListSwitchesTheChild() {
        val activity = signedInHome()
        activity.topMenu.itemChildrenActive.tap()
        runUntil { activity.screen is ChildListFragment }
        // Picking a child changes the backend's current child and then opens that child's profile.
        activity.tapItem("Петя")
        runUntil { currentChild().getString("name") == "Петя" }
        runUntil { activity.screen is ChildProfileFragment && "Привет, Петя!" in shownTexts(activity.findViewById(R.id.container)) }
        // the menu's first child slot is the current child
        runUntil { activity.topMenu.itemChildrenActive.tag == currentChild().getString("id") }
    }

    @Test
    fun theChildProfileShowsTheChildAndOpensAFavourite() {
        // The block runs against the backend before the app reaches home: it adds favourite 105
        // and a view of 101 at position 16000.
        val activity = host.home {
            host.call("actions/favVideo", """{"id":105}""")
            host.call("actions/viewVideo", """{"id":101,"currentPosition":16000}""")
        }
        activity.topMenu.itemChildrenActive.tap()
        activity.tapItem("Маша")
        runUntil { activity.screen is ChildProfileFragment && "Привет, Маша!" in shownTexts(activity.findViewById(R.id.container)) }
        // The seeded view shows up as one viewed video and one award.
        assertEquals("1", activity.findViewById<TextView>(R.id.viewedVideosCount).text)
        assertEquals("1", activity.findViewById<TextView>(R.id.awardsCount).text)
        // The only small video item on the profile is the favourite, which opens in the player as
        // "Кораблик".
        activity.listItem { it is ListItemSmallVideoView }.findViewById<View>(R.id.list_item_container).tap()
        runUntil { activity.screen is VideoPlayerFragment && activity.findViewById<TextView>(R.id.videoTitle).text == "Кораблик" }
    }

    @Test
    fun addingChildrenUntilTheLimitAndRefusingAnEmptyName() {
        val activity = signedInHome()
        activity.topMenu.itemChildrenActive.tap()
        // The child list's row with an empty name is the slot that opens the add form.
        activity.listItem { it.id == R.id.childName && (it as TextView).text.isEmpty() }.findViewById<View>(R.id.list_item_container).tap()
        runUntil { activity.screen is AddChildFragment }
        val form = activity.findViewById<ChildView>(R.id.createChild)
        form.childBD = "01.02.2021"
        form.findViewById<View>(R.id.saveButton).tap()
        // Saving without a name is refused with a toast.
        assertEquals("Имя не может быть пустым", ShadowToast.getTextOfLatestToast())

        form.childName = "Оля"
        form.findViewById<View>(R.id.saveButton).tap()
        // Displayed child 1 of the switcher is the state after a successful add.
        runUntil { "Оля" in shownTexts(activity.findViewById(R.id.container)) && activity.findViewById<ViewSwitcher>(R.id.addChildSwitcher).displayedChild == 1 }
        // Children are listed in the order they were added.
        assertEquals(listOf("Маша", "Петя", "Оля"), JSONObject(host.call("profile/getProfile")).getJSONObject("profile").getJSONArray("childs")
                .let { children -> (0 until children.length()).map { children.getJSONObject(it).getString("name") } })
        // three children are all the app lets a family add
        runUntil { activity.findViewById<View>(R.id.addMoreChild).visibility == View.GONE }
    }

    @Test
    fun editingTheCurrentChild() {
        val activity = signedInHome()
        activity.topMenu.itemChildrenActive.tap()
        activity.tapItem("Маша")
        runUntil { activity.screen is ChildProfileFragment }
        activity.findViewById<View>(R.id.editAvatarImage).tap()
        runUntil { activity.screen is EditChildFragment }
        val form = activity.findViewById<ChildView>(R.id.editChild)
        // Waits until the form is filled from the current child before overwriting the name.
        runUntil { form.findViewById<TextView>(R.id.childNameInput).text.toString() == "Маша" }
        form.childName = "Мария"
        // a cropped photo comes back, and is encoded before the user saves
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        form.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        RxJavaPlugins.reset()
        form.findViewById<View>(R.id.saveButton).tap()
        // A "/pictures/" path in pic shows that the new photo was uploaded along with the name.
        runUntil { currentChild().getString("name") == "Мария" && currentChild().getString("pic").contains("/pictures/") }
    }

    @Test
    fun settingsBehindThePinAndSigningOut() {
        val activity = signedInHome()
        activity.findViewById<View>(R.id.menuItemSettings).tap()
        runUntil { activity.screen is SettingsFragment }
        val pin = activity.findViewById<PinView>(R.id.pinCodeView)
        // The PIN text spells its digits as words from R.array.numbers after ": ", separated by ",
        // ", and each word's index is the digit. For example, words at array positions 4, 0, 2 and
        // 7 give the PIN "4027".
        val words = activity.resources.getStringArray(R.array.numbers).toList()
        val digits = pin.findViewById<TextView>(R.id.pinText).text.toString().substringAfter(": ").split(", ")
                .joinToString("") { words.indexOf(it).toString() }
        // A wrong code comes first, to check the refusal dialog, which is dismissed before the
        // second try.
        activity.type(R.id.pinCodeInput, "9999")
        pin.findViewById<View>(R.id.checkButton).tap()
        runUntil { "Код введён неправильно!" in dialogTexts() }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        activity.type(R.id.pinCodeInput, digits)
        pin.findViewById<View>(R.id.checkButton).tap()

        // Behind the PIN, settings show the account's e-mail and its children.
        runUntil { "mum@example.org" in shownTexts(activity.findViewById(R.id.container)) }
        assertEquals(true, "Маша" in shownTexts(activity.findViewById(R.id.container)))
        assertEquals(0, activity.findViewById<ViewSwitcher>(R.id.premiumBlock).displayedChild)
        // Kept so the test can check afterwards that the backend no longer accepts it.
        val token = host.context.getSharedPreferences("teremok_storage", 0).getString("auth_token", null)!!

        activity.findViewById<View>(R.id.signOutButton).tap()
        runUntil { activity.screen is LoginFragment }
        // Signing out removes the stored token.
        assertEquals(null, host.context.getSharedPreferences("teremok_storage", 0).getString("auth_token", null))
        // Sending the old token straight to the backend gets a 401, so the session was ended on
        // the server too, not only forgotten locally.
        assertEquals(401, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(host.backend.baseUrl() + "module/v1.0/profile/getProfile")
                .header("X-Session-ID", token).post(okhttp3.RequestBody.create(null, "")).build()).execute().use { it.code() })
    }
}
