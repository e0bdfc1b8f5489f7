package ru.alnora.teremoktv

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A context with the app's theme, for views made in a test. Android creates the manifest's content
 * providers when the process starts; Robolectric does not, so Picasso's is created here.
 */
fun themedContext(): ContextThemeWrapper {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    return ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
}

/** A tap as the user makes it: press and release (TopMenuItem answers the release). */
fun View.tap() {
    if (this is ru.alnora.teremoktv.view.TopMenuItem) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    } else {
        performClick()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
