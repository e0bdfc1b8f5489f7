package ru.alnora.teremoktv

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import retrofit2.Retrofit
import ru.alnora.teremoktv.auth.SharedPrefsAuthStorage
import ru.alnora.teremoktv.common.AuthInterceptor
import ru.alnora.teremoktv.di.module.NetworkModule

/** The stand-in backend on a free port, and the app's network classes built as NetworkModule builds them. */
class Backend {
    val server = BackendServer().apply { start(0) }
    val context: Context = ApplicationProvider.getApplicationContext()
    val storage = SharedPrefsAuthStorage(context.getSharedPreferences("teremok_storage", Context.MODE_PRIVATE))
    val auth: AuthInterceptor
    val retrofit: Retrofit

    init {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        System.setProperty("api.url", server.baseUrl())
        val network = NetworkModule()
        auth = network.provideTokenAuthenticationInterceptor(storage)
        val client = network.provideOkHttpClient(network.provideCache(context), auth, network.provideUserAgentInterceptor(context))
        retrofit = network.provideRetrofit(client, network.provideRxJavaCallAdapterFactory(),
                network.provideGsonConverterFactory(network.provideGson()))
    }

    fun stop() = server.stop()
}
