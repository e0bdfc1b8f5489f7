/*
 * Checks that AuthInterceptor takes the session token and user id from response headers, keeps
 * them in SharedPrefsAuthStorage and adds them to later requests. Each test drives a real
 * OkHttpClient carrying the interceptor against a MockWebServer and inspects the headers the
 * server received. A second interceptor built on the same storage stands for an app restart.
 * Auth-free paths get the token but not the user id, logout clears both, and a user id of "0" is
 * not logged in.
 */
package ru.alnora.teremoktv.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.auth.SharedPrefsAuthStorage

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    private val server = MockWebServer()
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty and
     * isLoggedIn is false at the start of every test.
     */
    private val storage = SharedPrefsAuthStorage(ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("teremok_storage", Context.MODE_PRIVATE))

    @After
    fun stop() = server.shutdown()

    /**
     * Queues the reply, sends an empty POST through a client carrying the interceptor, and closes
     * the response so the connection is released. It then returns the request as the server saw
     * it, headers included.
     */
    private fun call(interceptor: AuthInterceptor, path: String, response: MockResponse = MockResponse()) =
            server.enqueue(response).let {
                OkHttpClient.Builder().addInterceptor(interceptor).build()
                        .newCall(Request.Builder().url(server.url(path)).post(okhttp3.RequestBody.create(null, "")).build())
                        .execute().close()
                server.takeRequest()
            }

    @Test
    fun storesTheSessionAndUserFromAResponseAndSendsThemAfterwards() {
        val interceptor = AuthInterceptor(storage)
        assertFalse(interceptor.isLoggedIn)
        val signIn = call(interceptor, "/module/v1.0/users/auth",
                MockResponse().addHeader("X-Session-ID", "token-1").addHeader("x-user-id", "42"))
        // Nothing was stored before the sign-in, so the sign-in request itself carries neither
        // header.
        assertNull(signIn.getHeader("X-Session-ID"))
        assertNull(signIn.getHeader("x-user-id"))

        // a new interceptor (the app restarted) reads both back from storage
        val restarted = AuthInterceptor(storage)
        assertTrue(restarted.isLoggedIn)
        val profile = call(restarted, "/module/v1.0/profile/getProfile")
        assertEquals("token-1", profile.getHeader("X-Session-ID"))
        assertEquals("42", profile.getHeader("x-user-id"))
    }

    @Test
    fun authFreePathsGetNoUserId() {
        val interceptor = AuthInterceptor(storage)
        interceptor.setSessionToken("token-1")
        interceptor.setUserId("42")
        // Each listed path still gets the session token; only x-user-id is left out.
        for (path in listOf("users/auth", "users/userRegistration", "users/restorePasswordQuery",
                "users/restorePassword", "users/resetPassword")) {
            val request = call(interceptor, "/module/v1.0/$path")
            assertEquals("token-1", request.getHeader("X-Session-ID"))
            assertNull(path, request.getHeader("x-user-id"))
        }
    }

    @Test
    fun userIdIsSentWithoutASessionToken() {
        val interceptor = AuthInterceptor(storage)
        interceptor.setUserId("42")
        val request = call(interceptor, "/module/v1.0/profile/getProfile")
        // Sending the user id does not depend on a token being present.
        assertNull(request.getHeader("X-Session-ID"))
        assertEquals("42", request.getHeader("x-user-id"))
    }

    @Test
    fun logoutClearsTokenAndUserIdFromStorage() {
        val interceptor = AuthInterceptor(storage)
        interceptor.setSessionToken("token-1")
        interceptor.setUserId("42")
        interceptor.logout()
        // The restarted interceptor reads from storage, so this proves logout cleared the stored
        // values and not only the in-memory ones.
        val restarted = AuthInterceptor(storage)
        assertFalse(restarted.isLoggedIn)
        val request = call(restarted, "/module/v1.0/profile/getProfile")
        assertNull(request.getHeader("X-Session-ID"))
        assertNull(request.getHeader("x-user-id"))
    }

    @Test
    fun userIdZeroIsNotLoggedIn() {
        val interceptor = AuthInterceptor(storage)
        interceptor.setSessionToken("token-1")
        interceptor.setUserId("0")
        // A token alone is not enough: "0" as the user id counts as signed out.
        assertFalse(interceptor.isLoggedIn)
    }
}
