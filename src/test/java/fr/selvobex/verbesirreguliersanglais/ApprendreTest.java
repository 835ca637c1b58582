/*
 * Checks the Apprendre verb list: ad rows for free users and none for premium users, the letter
 * headers whatever order rows are drawn in, and the tap that speaks a verb's three forms while a
 * dialog shows each form in turn.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Dialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApprendreTest extends AppTest {

    @Test
    public void aFreeUserSeesTheVerbsWithAnAdRowEveryTen() {
        ListView lv = (ListView) Robolectric.buildActivity(Apprendre.class).setup().get().findViewById(R.id.lvVerbes);

        // 180 verbs plus one ad row in each block of ten make 200 rows, with the ads at positions
        // 5, 15, 25 and so on.
        assertEquals(200, lv.getAdapter().getCount());
        int verbes = 0;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Verbes v = (Verbes) lv.getAdapter().getItem(i);
            assertEquals(i % 10 == 5, v.isAds());
            if (!v.isAds()) {
                // Verb rows keep id order with no gap, so the n-th non-ad row is verb n.
                assertEquals(++verbes, v.getId());
            }
        }
        // Position 5 is the first ad row.
        assertTrue(lv.getAdapter().getView(5, null, lv).findViewById(R.id.adView) instanceof NativeExpressAdView);
        // Positions 0 to 4 hold verbs 1 to 5, so position 3 is verb 4. getAnglais joins its forms
        // with " - ".
        Verbes be = (Verbes) lv.getAdapter().getItem(3);
        assertEquals("be - was/were - been", be.getAnglais());
        assertEquals("être", be.getFrancais());
    }

    /** A letter heads the first verb that starts with it, in whatever order the rows are drawn. */
    @Test
    public void aLetterHeadsOnlyItsFirstVerbWhateverTheDrawingOrder() {
        ListView lv = (ListView) Robolectric.buildActivity(Apprendre.class).setup().get().findViewById(R.id.lvVerbes);
        // Rows 0 to 2 start with "a", 3 and 4 with "b"; drawn as when scrolling down, then back up.
        int[][] drawn = {{3, View.VISIBLE}, {4, View.INVISIBLE}, {3, View.VISIBLE}, {2, View.INVISIBLE}, {0, View.VISIBLE}};
        for (int[] row : drawn) {
            assertEquals(row[1], lv.getAdapter().getView(row[0], null, lv).findViewById(R.id.btnAbrege).getVisibility());
        }
    }

    @Test
    public void aPremiumUserHasNoAdRow() {
        setPremium();
        ListView lv = (ListView) Robolectric.buildActivity(Apprendre.class).setup().get().findViewById(R.id.lvVerbes);

        // Without ads the count is just the 180 verbs.
        assertEquals(180, lv.getAdapter().getCount());
    }

    @Test
    public void aTapSpeaksTheThreeFormsAndTheDialogFollowsThem() {
        Apprendre screen = Robolectric.buildActivity(Apprendre.class).setup().get();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reporting success by hand stands in for the engine's start. The synthese_ok snackbar
        // needs idle before it shows.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        assertTrue(shows(screen.findViewById(R.id.layoutCoordinator), screen.getString(R.string.synthese_ok)));

        ListView lv = (ListView) screen.findViewById(R.id.lvVerbes);
        // Position 1 is verb 2, arise. One looper task is enough to put up its dialog.
        shadowOf(lv).performItemClick(1);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.runOneTask();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = (TextView) dialog.findViewById(R.id.tvText);
        assertEquals("ARISE", text.getText().toString().trim());
        // Indexes 1 to 3 are the three forms, queued as separate utterances with the spacing they
        // are split with. The utterance at index 0 is not checked here.
        assertEquals(Arrays.asList("arise ", " arose ", " arisen"), tts.getSpokenTextList().subList(1, 4));

        // The engine completes each utterance in turn: the dialog shows each form, then closes.
        List<String> shown = new ArrayList<String>(Collections.singletonList(text.getText().toString().trim()));
        // One task runs at a time and each new text is recorded. The loop ends when the dialog
        // closes or no task is queued, so it cannot spin forever.
        while (dialog.isShowing() && !looper.isIdle()) {
            looper.runOneTask();
            String form = text.getText().toString().trim();
            if (!form.equals(shown.get(shown.size() - 1))) {
                shown.add(form);
            }
        }
        assertEquals(Arrays.asList("ARISE", "AROSE", "ARISEN"), shown);
        // The dialog closes on its own after the last form.
        assertFalse(dialog.isShowing());
    }
}
