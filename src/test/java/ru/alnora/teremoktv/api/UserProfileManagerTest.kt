/*
 * Checks that switchChild against a stopped server neither throws nor sends any error to RxJava's
 * global error handler. Swapping the IO scheduler for trampoline makes work scheduled on it run on
 * the calling thread, so the assertion sees what that work reported.
 */
package ru.alnora.teremoktv.api

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.Backend

@RunWith(RobolectricTestRunner::class)
class UserProfileManagerTest {
    private val backend = Backend()

    @After
    fun stop() {
        // The plugin overrides are global to the JVM, so they are reset here to keep them from
        // reaching later tests.
        RxJavaPlugins.reset()
        backend.stop()
    }

    @Test
    fun aChildSwitchThatKeepsFailingEndsQuietly() {
        val undelivered = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { undelivered += it }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // With the server stopped, every request made through the client fails.
        backend.server.stop()
        // five retries, 2.5 s apart, then the request gives up
        backend.profileManager.switchChild("1")
        assertEquals(emptyList<Throwable>(), undelivered)
    }
}
