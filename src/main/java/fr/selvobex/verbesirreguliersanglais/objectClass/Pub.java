/*
 * Shows or hides the banner ad of an activity, based on the flags of Premium.shared. bannerSimple
 * hides the view with id ad_view when either flag is set. Otherwise it initializes MobileAds with
 * the pub_app_id string and loads the request built by getAdRequest into that view.
 */
package fr.selvobex.verbesirreguliersanglais.objectClass;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import fr.selvobex.verbesirreguliersanglais.R;

public class Pub {
    public static final String DEV_ID = "A9F6614FB2E369F9542DB782E940A26C";




    public static void bannerSimple(AppCompatActivity c){
        // Either flag alone hides the banner, so no ad request or SDK initialization happens for
        // such users.
        if(Premium.shared.isPremium() || Premium.shared.isNopub()) {
            c.findViewById(R.id.ad_view).setVisibility(View.GONE);

        }else{

            // initPub checks the same two flags again, so here it always initializes.
            initPub(c);
            AdView mAdView = (AdView) c.findViewById(R.id.ad_view);
            mAdView.loadAd(Pub.getAdRequest());

        }
    }
    public static void initPub(AppCompatActivity c){
        if(!Premium.shared.isPremium() && !Premium.shared.isNopub()) {
            MobileAds.initialize(c, c.getResources().getString(R.string.pub_app_id));
        }
    }


    /**
     * Builds a new request on each call and registers DEV_ID as a test device, so ads shown on
     * that device are test ads.
     */
    public static AdRequest getAdRequest(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEV_ID)
                .build();
        return adRequest;
    }
}
