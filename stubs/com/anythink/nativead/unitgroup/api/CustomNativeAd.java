// Stand-in for the TopOn ad SDK's native ad: a plain self-rendered placeholder ad of a placement.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public class CustomNativeAd {
    private final String placementId;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    /** A self-rendered ad without video has no media view. */
    public View getAdMediaView(Object... object) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDescriptionText() {
        return "A placeholder ad";
    }

    public String getMainImageUrl() {
        return "android.resource://android/drawable/ic_menu_gallery";
    }
}
