/*
 * Seeds the suivi table with right and wrong results per test type and the memorise table with
 * learned verbs. It then reads the rates and the verb count from both statistics screens. Each
 * rate is asserted twice, as text and as its progress bar, so the two views must agree.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** StatistiqueNew (the menu's) and Statistique, on table suivi and, for the first, memorise. */
public class StatistiqueTest extends AppTest {

    private static final int[] STATS = {R.id.statsTest, R.id.statsTestAide, R.id.statsTestUltime, R.id.statsQCM};

    /**
     * Inserts the right rows with result 1 first, then the wrong rows with result 0; zero of both
     * inserts nothing.
     */
    private void addResults(int type, int right, int wrong) {
        for (int i = 0; i < right + wrong; i++) {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("result", i < right ? 1 : 0);
            db().insert("suivi", null, values);
        }
    }

    /** The rates of Test, TestAuto, TestUltime and QCM, then the verbs learned, as StatistiqueNew shows them. */
    private static List<String> shownByStatistiqueNew() {
        Activity screen = Robolectric.buildActivity(StatistiqueNew.class).setup().get();
        int[][] views = {{R.id.tvTest, R.id.pbTest}, {R.id.tvTestPlus, R.id.pbTestPlus},
                {R.id.tvTestUlti, R.id.pbTestUlti}, {R.id.tvQCM, R.id.pbQCM}};
        String[] shown = new String[5];
        for (int i = 0; i < 4; i++) {
            shown[i] = ((TextView) screen.findViewById(views[i][0])).getText().toString();
            // The bar's progress plus a percent sign must equal the text beside it.
            assertEquals(shown[i], ((ProgressBar) screen.findViewById(views[i][1])).getProgress() + "%");
        }
        shown[4] = ((TextView) screen.findViewById(R.id.tvVerbes)).getText().toString();
        return Arrays.asList(shown);
    }

    private static List<String> shownByStatistique() {
        Activity screen = Robolectric.buildActivity(Statistique.class).setup().get();
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) {
            // Each stats block has its own tvTitle and progressBar, so the lookup goes through the
            // block to tell the four apart.
            shown[i] = ((TextView) screen.findViewById(STATS[i]).findViewById(R.id.tvTitle)).getText().toString();
            ProgressBar progress = (ProgressBar) screen.findViewById(STATS[i]).findViewById(R.id.progressBar);
            assertEquals(shown[i], progress.getProgress() + "%");
        }
        return Arrays.asList(shown);
    }

    @Test
    public void withNoResultEveryRateIsZero() {
        // With empty tables every rate shows 0% and the learned count is 0.
        assertEquals(Arrays.asList("0%", "0%", "0%", "0%", "0"), shownByStatistiqueNew());
        assertEquals(Arrays.asList("0%", "0%", "0%", "0%"), shownByStatistique());
    }

    @Test
    public void eachTestShowsItsSuccessRateAndTheLearnedVerbsCount() {
        // Type 1 gets 3 of 4 right (75%), type 2 gets 1 of 2 (50%), type 3 gets 2 of 2, and type 4
        // gets 0 of 2.
        addResults(1, 3, 1);
        addResults(2, 1, 1);
        addResults(3, 2, 0);
        addResults(4, 0, 2);
        // Four rows cover two distinct verbs, 7 and 9, so the learned count is 2.
        for (int idVerbe : new int[] {7, 7, 7, 9}) {
            ContentValues values = new ContentValues();
            values.put("id_verbe", idVerbe);
            db().insert("memorise", null, values);
        }

        // Type 3's 100% shows in the fourth slot, QCM, and type 4's 0% shows in the third,
        // TestUltime.
        assertEquals(Arrays.asList("75%", "50%", "0%", "100%", "2"), shownByStatistiqueNew());
        assertEquals(Arrays.asList("75%", "50%", "0%", "100%"), shownByStatistique());
    }
}
