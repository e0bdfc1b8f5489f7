/*
 * Checks how a Retrofit call made through RegistrationApi becomes an ApiResult. A MockWebServer
 * answers with the queued reply, the Rx stream passes through toResult, and the test reads data or
 * error. An error status yields a code and message from a JSON body when there is one, otherwise
 * from the HTTP status line, and an unknown host gives code "-1".
 */
package ru.alnora.teremoktv.common

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alnora.teremoktv.data.user.registration.CheckEmail
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel
import ru.alnora.teremoktv.registration.RegistrationApi
import ru.alnora.teremoktv.toResult
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ApiResultTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which is shut
     * down in stop.
     */
    private val server = MockWebServer()
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(RegistrationApi::class.java)

    @After
    fun stop() = server.shutdown()

    private fun checkEmail(response: MockResponse): ApiResult<*> {
        server.enqueue(response)
        // Retrofit's Rx adapter signals a non-2xx status as an error, so blockingFirst would
        // throw; the error tests rely on toResult turning that error into an ApiResult item.
        return api.checkEmail(CheckEmail("a@b.c")).toObservable().toResult().blockingFirst()
    }

    @Test
    fun dataOfASuccessfulCall() {
        val result = checkEmail(MockResponse().setBody("""{"state":"free"}"""))
        assertEquals("free", (result.data as CheckEmailDataModel).state)
        assertNull(result.error)
    }

    @Test
    fun jsonErrorBodyGivesItsCodeAndMessage() {
        var result = checkEmail(MockResponse().setResponseCode(409)
                .setBody("""{"errorCode":"EMAIL_TAKEN","errorMessage":"Адрес занят"}"""))
        assertFalse(result.hasData())
        assertEquals("EMAIL_TAKEN", result.error!!.errorCode)
        assertEquals("Адрес занят", result.error!!.errorMessage)
        // a key missing from the JSON body gives ""
        result = checkEmail(MockResponse().setResponseCode(401).setBody("""{"errorCode":401}"""))
        // The JSON number 401 is expected back as the string "401", and the missing errorMessage
        // key as "".
        assertEquals("401", result.error!!.errorCode)
        assertEquals("", result.error!!.errorMessage)
    }

    @Test
    fun errorWithoutJsonBodyGivesTheHttpStatus() {
        val result = checkEmail(MockResponse().setResponseCode(500).setBody("oops"))
        assertEquals("500", result.error!!.errorCode)
        // "oops" is not JSON, so the message is MockWebServer's reason phrase for a 5xx status.
        assertEquals("Server Error", result.error!!.errorMessage)
    }

    @Test
    fun unknownHostGivesMinusOne() {
        // No request is made: the exception goes straight to the factory, and its message becomes
        // the error message.
        val result = ApiResult.FACTORY.fromError<Any>(UnknownHostException("api.videoapp.example"))
        assertEquals("-1", result.error!!.errorCode)
        assertEquals("api.videoapp.example", result.error!!.errorMessage)
    }
}
