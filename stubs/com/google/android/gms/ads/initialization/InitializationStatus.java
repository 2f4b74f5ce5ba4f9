// Stand-in for the Mobile Ads SDK.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
