/*
 * Checks sign-in through the registration repository against the backend. A registered account can
 * sign in after logout, and its token and user id land in the shared storage. A wrong password
 * yields the server's error code and message with no session stored. Each test registers first and
 * then logs out, so that login starts with no session.
 */
package ru.alnora.teremoktv.api

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.Backend
import ru.alnora.teremoktv.data.user.profile.Sex

@RunWith(RobolectricTestRunner::class)
class RegistrationRepositoryTest {
    private val backend = Backend()
    /**
     * Reading this lazy property builds the repository, and with it the Retrofit service over the
     * shared client.
     */
    private val repository = backend.registrationRepository

    @After
    fun stop() = backend.stop()

    @Test
    fun signInStoresTheSessionAndUserId() {
        val registered = repository.register("mum@example.org", "secret1", "Маша", "05.03.2019", Sex.WOMAN, null).blockingFirst()
        val userId = registered.data!!.userID.toString()
        // Logging out clears the stored token, so the equality checked after login can only come
        // from login itself.
        backend.auth.logout()
        assertNull(backend.storage.sessionToken)

        val signedIn = repository.login("mum@example.org", "secret1").blockingFirst()
        assertTrue(signedIn.hasData())
        // The token in the reply is the one storage now holds, and the user id matches the one
        // registration returned.
        assertEquals(signedIn.data!!.token, backend.storage.sessionToken)
        assertEquals(userId, backend.storage.userId)
        assertTrue(backend.auth.isLoggedIn)
    }

    @Test
    fun wrongPasswordGivesTheServersError() {
        repository.register("dad@example.org", "secret1", "Петя", "01.01.2020", Sex.MAN, null).blockingFirst()
        backend.auth.logout()

        val result = repository.login("dad@example.org", "wrong").blockingFirst()
        assertFalse(result.hasData())
        // The error code and message are checked exactly as the server sends them.
        assertEquals("wrong_credentials", result.error!!.errorCode)
        assertEquals("Wrong e-mail or password", result.error!!.errorMessage)
        assertNull(backend.storage.sessionToken)
    }
}
