package ru.alnora.teremoktv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README), not a test: the host starts the app against the stand-in backend,
 * lets the first screen come up, prints the texts it shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val host = AppHost()
        val activity = host.launch().get()
        runUntil {
            activity.supportFragmentManager.findFragmentById(R.id.container) != null &&
                    activity.findViewById<View>(R.id.loadAnimation).visibility == View.GONE
        }
        val root = activity.window.decorView
        println("first screen: " + activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass.simpleName)
        println("texts shown: " + shownTexts(root).joinToString(" | "))
        val screenshot = File("target/app-start.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + screenshot.absolutePath)
        host.stop()
    }
}
