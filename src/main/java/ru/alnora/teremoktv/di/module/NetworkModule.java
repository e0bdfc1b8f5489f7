/*
 * Builds the network stack in layers. Gson feeds the converter factory, an OkHttpClient combines a
 * disk cache with two interceptors, and Retrofit joins the client, the converter and the RxJava2
 * call adapter. The cache, the device-header interceptor and the animation cache are built from a
 * Context argument, and the auth interceptor from an AuthStorage. The module keeps no state, and
 * each method builds a new object.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.alnora.teremoktv.common.AnimationCache;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.common.DeviceHeadersInterceptor;
import ru.alnora.teremoktv.auth.AuthStorage;

/**
 * Модуль предоставляет сетевые зависимости: Gson, OkHttp и Retrofit.
 */

public final class NetworkModule {

    public final Gson provideGson() {
        // LOWER_CASE_WITH_UNDERSCORES maps a field posterUrl to the JSON key poster_url. Dates are
        // parsed and written with milliseconds and a numeric zone offset such as +0300.
        return (new GsonBuilder()).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    }

    public final GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, RxJava2CallAdapterFactory rxJavaCallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        // The base URL must end with a slash, as Retrofit requires. Relative endpoint paths
        // resolve against it. The system property api.url, when set, points it at another server.
        return (new Retrofit.Builder()).baseUrl(System.getProperty("api.url", "https://api.videoapp.example/")).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(rxJavaCallAdapterFactory).client(okHttpClient).build();
    }

    public final OkHttpClient provideOkHttpClient(Cache cache, AuthInterceptor tokenAuthenticationInterceptor, DeviceHeadersInterceptor userAgentInterceptor) {
        // Application interceptors run in the order they are added, so the device-header
        // interceptor sees each request before the auth interceptor. Both run outside the cache,
        // so cached responses still pass through them.
        return (new OkHttpClient.Builder()).retryOnConnectionFailure(true).addInterceptor(userAgentInterceptor).addInterceptor(tokenAuthenticationInterceptor).cache(cache).build();
    }


    public final Cache provideCache(Context application) {
        File cacheDir = application.getCacheDir();
        // 30 MB
        return new Cache(cacheDir, 30L * 1024 * 1024);
    }

    public final AnimationCache provideAnimationCache(Context application, OkHttpClient okHttpClient) {
        return new AnimationCache(application, okHttpClient);
    }


    public final AuthInterceptor provideTokenAuthenticationInterceptor(AuthStorage keyValueStorage) {
        return new AuthInterceptor(keyValueStorage);
    }

    public final RxJava2CallAdapterFactory provideRxJavaCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    public final DeviceHeadersInterceptor provideUserAgentInterceptor(Context application) {
        return new DeviceHeadersInterceptor(application);
    }

}
