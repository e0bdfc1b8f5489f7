/*
 * Assembles the app's network and data classes against the backend server that AppHost starts, for
 * tests that work below the UI. The init block builds the auth interceptor, OkHttp client and
 * Retrofit from NetworkModule. The lazy properties then build the database, repositories and Fetch
 * from them on first use, all sharing one client, one storage and one interceptor. await drives
 * the main looper so that values observed on the main thread can reach a test.
 */
package ru.alnora.teremoktv

import android.content.Context
import android.os.Looper
import dagger.internal.InstanceFactory
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ru.alnora.teremoktv.api.ProfileFactory
import ru.alnora.teremoktv.api.RegistrationRepositoryFactory
import ru.alnora.teremoktv.api.ContentRepositoryFactory
import ru.alnora.teremoktv.api.VideoActionsApiFactory
import ru.alnora.teremoktv.auth.SharedPrefsAuthStorage
import ru.alnora.teremoktv.common.AuthInterceptor
import ru.alnora.teremoktv.content.VideosPresenterFactory
import ru.alnora.teremoktv.content.VideoUseCaseFactory
import ru.alnora.teremoktv.di.module.ApiServiceModule
import ru.alnora.teremoktv.di.module.DatabaseModule
import ru.alnora.teremoktv.di.module.DownloadModule
import ru.alnora.teremoktv.di.module.NetworkModule
import ru.alnora.teremoktv.dialog.VideoStorageFactory
import ru.alnora.teremoktv.schedulers.AppSchedulers
import java.util.concurrent.CopyOnWriteArrayList

/** The stand-in backend on a free port, and the app's classes built as the DI modules and factories build them. */
class Backend {
    /**
     * Constructing AppHost starts the server, sets api.url and the device id, and attaches the
     * manifest's content providers, all before any module below is used.
     */
    private val host = AppHost()
    val server = host.backend
    val context: Context = host.context
    /**
     * Uses the same preferences file that AppHost.signedIn and AppHost.call use, so a session
     * written by one is what the others read.
     */
    val storage = SharedPrefsAuthStorage(context.getSharedPreferences("teremok_storage", Context.MODE_PRIVATE))
    val auth: AuthInterceptor
    val client: OkHttpClient
    val retrofit: Retrofit
    private val api = ApiServiceModule()
    val database by lazy { DatabaseModule().provideDatabase(context) }
    /**
     * Kept lazy because it reads retrofit, which is assigned only in the init block further down;
     * Kotlin runs initializers in textual order.
     */
    val contentRepository by lazy {
        ContentRepositoryFactory.newInstance(api.provideContentApiService(retrofit), AppSchedulers.INSTANCE,
                database.sectionDao, database.seriesDao, database.videoDao)
    }
    val profileManager by lazy {
        ProfileFactory.newInstance(api.provideUserProfileApiService(retrofit), storage, AppSchedulers.INSTANCE, auth)
    }
    val registrationRepository by lazy {
        RegistrationRepositoryFactory.newInstance(api.provideUserRegistrationApiService(retrofit), AppSchedulers.INSTANCE, auth)
    }
    val fetch by lazy { DownloadModule().provideFetch(context, client) }
    private val actions by lazy { VideoActionsApiFactory.newInstance(api.provideActionsApiService(retrofit), AppSchedulers.INSTANCE) }

    init {
        val network = NetworkModule()
        auth = network.provideTokenAuthenticationInterceptor(storage)
        // The same auth instance goes into the client and, further up, into profileManager and
        // registrationRepository, so all of them work with one session.
        client = network.provideOkHttpClient(network.provideCache(context), auth, network.provideUserAgentInterceptor(context))
        retrofit = network.provideRetrofit(client, network.provideRxJavaCallAdapterFactory(),
                network.provideGsonConverterFactory(network.provideGson()))
    }

    /**
     * Wraps a ready object as a Dagger factory whose get() returns that same object, so the
     * generated use case factories receive the shared instances built here.
     */
    private fun <T> of(value: T) = InstanceFactory.create(value)

    /**
     * Each call builds a new VideoUseCase, but over the same repository, Fetch, profile manager
     * and actions.
     */
    fun videoUseCase() = VideoUseCaseFactory.create(of(contentRepository), of(fetch), of(profileManager), of(actions),
            VideoStorageFactory.create(of(context))).get()

    fun videosPresenter() = VideosPresenterFactory.create(of(contentRepository), of(actions), of(profileManager), of(fetch),
            VideoStorageFactory.create(of(context))).get()

    fun stop() = host.stop()
}

/** Runs the main looper until a value that [until] accepts arrives, and gives that value. */
fun <T> Observable<T>.await(until: (T) -> Boolean = { true }): T {
    // A copy-on-write list, because values may be added from another thread while the loop below
    // reads them.
    val values = CopyOnWriteArrayList<T>()
    val subscription = subscribe { values.add(it) }
    val end = System.currentTimeMillis() + 20_000
    while (values.none(until)) {
        assertTrue("no such value in time: $values", System.currentTimeMillis() < end)
        // Runs the work posted to the main looper, where observeOn(main) delivers values; the
        // short sleep gives background threads time to progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    subscription.dispose()
    // Returns the latest matching value: with values [false, true, true] and until = { it }, the
    // last true is given.
    return values.last(until)
}
