/*
 * Exercises the child form's save path under Robolectric. The saved() extension makes RxJava's
 * computation scheduler run on the calling thread. It installs a listener that records each
 * onChildSaved call as name, birth date, sex and picture, and returns that list. The @After hook
 * resets the RxJava plugins so the scheduler override does not carry into the next test. The first
 * test checks that a nameless child is refused with a toast, then that a named child is saved with
 * its parsed date, sex and photo. The second checks that a gallery pick by content URI is the
 * picture saved.
 */
package ru.alnora.teremoktv.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.data.user.profile.Sex
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.themedContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class ChildViewTest {
    @After
    fun reset() = RxJavaPlugins.reset()

    /** What the form hands its listener on each save. */
    private fun ChildView.saved() = mutableListOf<List<Any?>>().also { saved ->
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        listener = object : ChildView.ChildListener {
            override fun onSaveClicked() {}
            override fun onChildSaved(name: String, birthDate: Long, sex: Sex, image: String?) {
                saved += listOf(name, birthDate, sex, image)
            }
            override fun onStoragePermissionDenied() {}
            override fun onCameraPermissionDenied() {}
            override fun startActivityForResult(intent: Intent, requestCode: Int) {}
        }
    }

    @Test
    fun savesOnlyANamedChildWithItsBirthDateSexAndPicture() {
        val childView = ChildView(themedContext())
        val saved = childView.saved()
        childView.childBD = "05.03.2019"
        // The birth date is filled but the name is not, so this save must be refused.
        childView.findViewById<View>(R.id.saveButton).tap()
        assertTrue(saved.isEmpty())
        assertEquals("Имя не может быть пустым", ShadowToast.getTextOfLatestToast())

        childView.childName = "Маша"
        childView.findViewById<View>(R.id.sexFemale).performClick()
        // a cropped photo comes back from the crop activity
        childView.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        childView.findViewById<View>(R.id.saveButton).tap()

        // single() also fails if the listener was called more than once, not only when it was
        // never called.
        val (name, birthDate, sex, image) = saved.single()
        assertEquals("Маша", name)
        // The form must give midnight of that day in the default time zone, the same instant this
        // SimpleDateFormat parse yields.
        assertEquals(SimpleDateFormat("dd.MM.yyyy").parse("05.03.2019")!!.time, birthDate)
        assertEquals(Sex.WOMAN, sex)
        // The picture reaches the listener as base64 text. Decoding it back into a bitmap shows it
        // is a whole image, not just some bytes.
        val bytes = Base64.decode(image as String, Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    @Test
    fun aPictureFromTheGalleryIsTheOneSaved() {
        val childView = ChildView(themedContext())
        val saved = childView.saved()
        // the gallery answers with a content URI, and writes no file of the app's
        val picked = Uri.parse("content://media/external/images/media/7")
        // A 5 by 3 PNG, so a saved width of 5 proves that this picture, and no other, reached the
        // listener.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The shadow content resolver hands back these bytes when the form opens the picked URI.
        shadowOf(childView.context.contentResolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
        childView.onActivityResult(4, Activity.RESULT_OK, Intent().setData(picked))
        // Name and date are set after the picture arrives, the reverse of the order in the first
        // test.
        childView.childName = "Маша"
        childView.childBD = "05.03.2019"
        childView.findViewById<View>(R.id.saveButton).tap()

        val bytes = Base64.decode(saved.single()[3] as String, Base64.DEFAULT)
        assertEquals(5, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
    }
}
