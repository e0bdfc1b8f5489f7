/*
 * Launches MainActivity against the server that AppHost runs and checks which screen comes first:
 * the login screen with no stored session, and the sections screen once signedIn has stored one.
 */
package ru.alnora.teremoktv.activities

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.AppHost
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.fragments.LoginFragment
import ru.alnora.teremoktv.fragments.SectionsFragment
import ru.alnora.teremoktv.runUntil
import ru.alnora.teremoktv.shownTexts

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    @Test
    fun signedOutTheLoginScreenComesUp() {
        val activity = host.launch().get()
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
    }

    @Test
    fun signedInTheSectionsHomeShowsTheSections() {
        host.signedIn()
        val activity = host.launch().get()
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is SectionsFragment }
        // The fragment can be in place before its list shows any text, so the section title is
        // waited for in a second loop.
        runUntil { "Мультсериалы" in shownTexts(activity.findViewById(R.id.container)) }
    }
}
