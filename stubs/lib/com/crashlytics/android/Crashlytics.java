package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (the library is not served here): a Fabric kit that reports nothing.
 */
public class Crashlytics extends Kit {
}
