// Stand-in for the User Messaging Platform.
package com.google.android.ump;

import android.app.Activity;

import java.util.function.Consumer;

public class ConsentInformation {
    private boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, Runnable success,
            Consumer<Object> failure) {
        // Always succeeds at once, so canRequestAds turns true.
        updated = true;
        success.run();
    }

    public boolean canRequestAds() { return updated; }
}
