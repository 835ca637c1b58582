/*
 * Stand-in for the ads SDK (com.google.android.gms.ads): the ad view that layouts place. It loads
 * no ad (see BaseAdView).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends BaseAdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
