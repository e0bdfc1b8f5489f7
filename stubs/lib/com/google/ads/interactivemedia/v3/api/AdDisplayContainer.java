package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/**
 * Stand-in for the IMA SDK's AdDisplayContainer (the library is not served here): the view an ad
 * would be shown in.
 */
public final class AdDisplayContainer {
    private ViewGroup adContainer;

    AdDisplayContainer() {
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
}
