package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (the library is not served here): crash reporting is not to be had, so
 * starting kits does nothing.
 */
public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
