/*
 * Drives MemoriseActivity against the memorise table, which holds one row per verb and form type
 * with a score, a creation time and a due time. Tests seed rows with addRow, build the screen, and
 * answer through answer or assertRight. They then read the table back through rows(). The cases
 * cover learning a new verb, reviewing due rows, the daily limit for free users and the finished
 * state.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemoriseTest extends AppTest {

    /**
     * One day in milliseconds, used to place creation and due times relative to now.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * Taken once per test so every seeded row shares one base time.
     */
    private long now;

    @Before
    public void setUp() {
        realClock();
        now = System.currentTimeMillis();
    }

    private void addRow(int idVerbe, int type, int score, long created, long due) {
        ContentValues values = new ContentValues();
        values.put("id_verbe", idVerbe);
        values.put("type", type);
        values.put("score", score);
        values.put("timestamps_created", created);
        values.put("timestamps", due);
        db().insert("memorise", null, values);
    }

    /** The rows of memorise as (verb, type, score, hours from creation to due). */
    private List<List<Long>> rows() {
        List<List<Long>> rows = new ArrayList<List<Long>>();
        // Reduces each due time to whole hours after creation: a row due 14 days after creation
        // gives 336, and one due at creation gives 0. ORDER BY id keeps insertion order.
        Cursor c = db().rawQuery("SELECT id_verbe, type, score, ROUND((timestamps - timestamps_created) / 3600000.0) FROM memorise ORDER BY id", null);
        while (c.moveToNext()) {
            // All four values are boxed as Long, so expected lists must use long literals such as
            // 1L or equals fails.
            rows.add(Arrays.asList(c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3)));
        }
        c.close();
        return rows;
    }

    private static String text(MemoriseActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void answer(MemoriseActivity screen, String reponse) {
        ((EditText) screen.findViewById(R.id.edtReponse)).setText(reponse);
        // The answer is judged in the validate button's click handler, so the text must be set
        // before the click.
        screen.findViewById(R.id.btnValid).performClick();
    }

    /**
     * Checks the question layout for verb 1, whose French meaning is fixed here, and the label of
     * the form being asked.
     */
    private static void assertAsked(MemoriseActivity screen, int type) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutTest).getVisibility());
        assertEquals("respecter / se conformer à", text(screen, R.id.tvFrancais));
        assertEquals(Verbes.getStringType(screen, type), text(screen, R.id.tvType));
    }

    private static void assertRight(MemoriseActivity screen, String reponse) {
        answer(screen, reponse);
        assertEquals(screen.getString(R.string.good), text(screen, R.id.tvFrancais));
        // Advances the main looper 750 ms so that whatever the screen posts after the good message
        // runs before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(750, TimeUnit.MILLISECONDS);
    }

    @Test
    public void learnAVerbThenAnswerItsThreeFormsUntilTheNextVerbIsOffered() {
        // With an empty table the screen offers verb 1 to learn, showing its meaning and three
        // forms.
        MemoriseActivity screen = Robolectric.buildActivity(MemoriseActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutApprendre).getVisibility());
        assertEquals(Arrays.asList("respecter / se conformer à", "abide", "abode", "abode"), Arrays.asList(
                text(screen, R.id.tvFR), text(screen, R.id.tvBV), text(screen, R.id.tvPT), text(screen, R.id.tvPP)));

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The speech engine must report success before btnListen speaks anything.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        screen.findViewById(R.id.btnListen).performClick();
        assertEquals(Arrays.asList("", "abide ", " abode ", " abode"), tts.getSpokenTextList());
        idle();

        // Confirming creates one row per form type 1 to 3, each with score 0 and due at its
        // creation time, and asks the base form first.
        screen.findViewById(R.id.btnOkLearn).performClick();
        assertEquals(Arrays.asList(Arrays.asList(1L, 1L, 0L, 0L), Arrays.asList(1L, 2L, 0L, 0L),
                Arrays.asList(1L, 3L, 0L, 0L)), rows());
        assertAsked(screen, Verbes.BV);

        // A wrong answer opens a dialog titled with the verb's details; btnStart goes on to the
        // past form.
        answer(screen, "faux");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(new Verbes(1, "abide", "abode", "abode", "respecter / se conformer à").info(screen),
                ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnStart).performClick();
        assertAsked(screen, Verbes.PR);
        assertRight(screen, "abode");
        assertAsked(screen, Verbes.PP);
        // The padded, capitalised answer is accepted, so the check ignores surrounding spaces and
        // case.
        assertRight(screen, " Abode ");
        // The base form, missed earlier, is asked again after the other two.
        assertAsked(screen, Verbes.BV);
        assertRight(screen, "abide");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutApprendre).getVisibility());
        assertEquals("arise", text(screen, R.id.tvBV));
        // After three right answers each row has score 1 and is due 24 hours after creation.
        for (List<Long> row : rows()) {
            assertEquals(1L, (long) row.get(2));
            assertEquals(24L, (long) row.get(3));
        }
    }

    @Test
    public void dueReviewsComeFirstARightAnswerDoublesTheIntervalAWrongOneResetsIt() {
        // Verb 5 is ten days overdue with score 2 and verb 4 one second overdue with score 3; the
        // older one is asked first.
        addRow(5, Verbes.PR, 2, now - 10 * DAY, now - 10 * DAY);
        addRow(4, Verbes.PP, 3, now - 10 * DAY, now - 1000);
        MemoriseActivity screen = Robolectric.buildActivity(MemoriseActivity.class).setup().get();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutTest).getVisibility());
        assertEquals("porter / supporter / naître", text(screen, R.id.tvFrancais));
        assertRight(screen, "bore");
        answer(screen, "being");

        // The right answer raises verb 5 to score 3 and moves its due time 4 days past now, which
        // is 14 days past its creation. The wrong one resets verb 4 to score 0, due now, which is
        // 10 days past its creation.
        assertEquals(Arrays.asList(Arrays.asList(5L, 2L, 3L, 14 * 24L), Arrays.asList(4L, 3L, 0L, 10 * 24L)), rows());
    }

    @Test
    public void aFreeUserWhoLearnedFiveVerbsTodayMustWaitButAPremiumUserGoesOn() {
        // Five rows created now count as five verbs learned today.
        for (int id = 1; id <= 5; id++) {
            addRow(id, Verbes.BV, 1, now, now + DAY);
        }
        MemoriseActivity screen = Robolectric.buildActivity(MemoriseActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutGoodJob).getVisibility());
        assertEquals(screen.getString(R.string.limit_memorise), text(screen, R.id.tvInfoAllGood));
        screen.findViewById(R.id.btnOkFinish).performClick();
        assertTrue(screen.isFinishing());

        // Once premium, a newly built screen goes past the limit and offers another verb to learn.
        setPremium();
        screen = Robolectric.buildActivity(MemoriseActivity.class).setup().get();
        assertEquals("beat", text(screen, R.id.tvBV));
    }

    @Test
    public void allLearnedAndNothingDueIsAllDone() {
        // Rows for ids 1 to 180, created two days ago and due tomorrow, fall outside today's count
        // and have nothing due.
        for (int id = 1; id <= 180; id++) {
            addRow(id, Verbes.BV, 1, now - 2 * DAY, now + DAY);
        }
        MemoriseActivity screen = Robolectric.buildActivity(MemoriseActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutGoodJob).getVisibility());
        assertEquals(screen.getString(R.string.all_is_done), text(screen, R.id.tvInfoAllGood));
    }
}
