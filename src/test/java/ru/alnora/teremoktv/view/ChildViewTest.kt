package ru.alnora.teremoktv.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import org.robolectric.shadows.ShadowToast
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.data.user.profile.Sex
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.themedContext
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class ChildViewTest {
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun savesOnlyANamedChildWithItsBirthDateSexAndPicture() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val childView = ChildView(themedContext())
        val saved = mutableListOf<List<Any?>>()
        childView.mListener = object : ChildView.ChildListener {
            override fun onSaveClicked() {}
            override fun onChildSaved(name: String, birthDate: Long, sex: Sex, image: String?) {
                saved += listOf(name, birthDate, sex, image)
            }
            override fun onStoragePermissionDenied() {}
            override fun onCameraPermissionDenied() {}
            override fun startActivityForResult(intent: Intent, requestCode: Int) {}
        }
        childView.childBD = "05.03.2019"
        childView.findViewById<View>(R.id.saveButton).tap()
        assertTrue(saved.isEmpty())
        assertEquals("Имя не может быть пустым", ShadowToast.getTextOfLatestToast())

        childView.childName = "Маша"
        childView.findViewById<View>(R.id.sexFemale).performClick()
        // a cropped photo comes back from the crop activity
        childView.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        childView.findViewById<View>(R.id.saveButton).tap()

        val (name, birthDate, sex, image) = saved.single()
        assertEquals("Маша", name)
        assertEquals(SimpleDateFormat("dd.MM.yyyy").parse("05.03.2019")!!.time, birthDate)
        assertEquals(Sex.WOMAN, sex)
        val bytes = Base64.decode(image as String, Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }
}
