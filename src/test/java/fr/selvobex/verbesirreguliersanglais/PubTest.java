/*
 * Builds StatistiqueNew, a screen carrying the ad_view banner, once for a free user and once for a
 * premium user. Each time it checks the banner's visibility and whether a request was loaded, read
 * through the request field that BaseAdView keeps.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.BaseAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The banner of the screens (objectClass.Pub), over the ads stand-in. */
public class PubTest extends AppTest {

    /**
     * Reflection on BaseAdView reads the last request handed to loadAd; null here means no request
     * was loaded.
     */
    private static Object request(View adView) throws Exception {
        Field request = BaseAdView.class.getDeclaredField("request");
        request.setAccessible(true);
        return request.get(adView);
    }

    @Test
    public void aFreeUsersBannerIsLoadedAndShown() throws Exception {
        Activity screen = Robolectric.buildActivity(StatistiqueNew.class).setup().get();
        View banner = screen.findViewById(R.id.ad_view);

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(request(banner));
    }

    @Test
    public void aPremiumUserHasNoBanner() throws Exception {
        setPremium();
        Activity screen = Robolectric.buildActivity(StatistiqueNew.class).setup().get();
        View banner = screen.findViewById(R.id.ad_view);

        // For a premium user the banner is hidden and nothing is requested.
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(request(banner));
    }
}
