// Stand-in for the User Messaging Platform.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) { return new ConsentInformation(); }

    public static void loadAndShowConsentFormIfRequired(Activity activity, Consumer<Object> dismissed) {
        // Shows no form and reports dismissal at once without error.
        dismissed.accept(null);
    }
}
