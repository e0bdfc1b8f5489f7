package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (the library is not served here): what Fabric.with takes.
 */
public abstract class Kit {
}
