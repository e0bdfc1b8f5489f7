package ru.alnora.teremoktv.dialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network state as MainActivity's connection receiver reads it.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * "NOT_CONNECT" when no network is connected, otherwise the type of the active network
     * ("WIFI", "MOBILE", ...).
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network == null || !network.isConnected() ? "NOT_CONNECT" : network.getTypeName();
    }
}
