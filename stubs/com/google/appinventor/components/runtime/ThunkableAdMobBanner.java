// Plain stand-in for the ad network's banner: no network and no real ad. Its view is a blank
// placeholder, hidden until LoadAd reports a load by raising AdLoaded.
package com.google.appinventor.components.runtime;

import android.view.View;

public class ThunkableAdMobBanner extends AndroidViewComponent {
    private String adUnitId;
    private boolean testMode;

    public ThunkableAdMobBanner(Form form) {
        super(form, new View(form));
        view.setVisibility(View.GONE);
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void LoadAd() {
        // Raises AdLoaded at once; a real banner loads asynchronously and can fail.
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
