/*
 * Sets a fixed User-Agent and the device's Android ID as headers on every OkHttp request. The
 * User-Agent is built once in the constructor from the device name, OS release, SDK level and API
 * name, while the Android ID is read again on each request.
 */
package ru.alnora.teremoktv.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;


import com.jaredrummler.android.device.DeviceName;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHeadersInterceptor implements Interceptor {
    private final Context context;
    private final String userAgent;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Timber.d("Android id: %s",Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
        Request.Builder builder = chain.request().newBuilder().header("User-Agent", userAgent);
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        // If Settings returns null, this check throws and the request is not sent.
        Intrinsics.checkExpressionValueIsNotNull(androidId, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");

        return chain.proceed(builder.header("X-DeviceID", androidId).build());
    }

    public DeviceHeadersInterceptor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        String deviceName = DeviceName.getDeviceName();
        String osRelease = Build.VERSION.RELEASE;
        int osVersion = Build.VERSION.SDK_INT;
        // The API name is the name of the public field of VERSION_CODES whose value is SDK_INT;
        // for example, SDK_INT 28 gives "P".
        String osApiName = null;
        // Fields whose value cannot be read as an int are skipped; if several match, the last one
        // in getFields order wins, and if none matches the text "null" ends the User-Agent.
        for (Field versionCodeField : Build.VERSION_CODES.class.getFields()) {
            try {
                if (versionCodeField.getInt(null) == osVersion) osApiName = versionCodeField.getName();
            } catch (Exception notAStaticIntField) {
            }
        }

        this.userAgent= "Android app (ru.alnora.teremoktv) Version: 0.5.1 Type: release | Device: " + deviceName + " | OS: " + "Android " + osRelease + " / " + "API " + osVersion + " / " + osApiName ;
    }
}
