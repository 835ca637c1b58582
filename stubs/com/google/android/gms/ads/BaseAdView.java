/*
 * Stand-in for the ads SDK (com.google.android.gms.ads), which no registry serves with the members
 * that the app calls: the view that a banner or an in-list ad would fill. It loads no ad; it keeps
 * the last request that it was given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    private AdRequest request;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
