/*
 * Stand-in for the ads SDK (com.google.android.gms.ads): initialisation, which the real SDK does
 * with the app's ad id. Ad services are not rebuilt here, so there is nothing to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
