/*
 * Runs the four test screens, Test, TestAuto, TestUltime and QCM, through reflection on their
 * private fields and simulated user input, checking the rows written to table suivi. The shared
 * run method checks the refusal of an empty answer, right and wrong answers, the wrong-answer
 * dialog and that verbs come from my list. Other tests cover the suggestions, an empty my list,
 * distinct QCM choices and alternative forms typed in capitals.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import fr.selvobex.verbesirreguliersanglais.objectClass.Param;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The four tests: Test, TestAuto, TestUltime and QCM, each recording in table suivi. */
public class ControleTest extends AppTest {

    /**
     * Three verbs spread through the table, so a verb drawn from outside my list would show.
     */
    private static final List<Integer> MY_LIST = Arrays.asList(100, 150, 170);
    /**
     * The fields are indexed by type minus one, from BV to PP.
     */
    private static final int[] REPONSES = {R.id.edtReponse, R.id.edtReponse2, R.id.edtReponse3};
    /**
     * good_reponse counts from 1, so choice n is CHOIX[n - 1].
     */
    private static final int[] CHOIX = {R.id.rbRep1, R.id.rbRep2, R.id.rbRep3};

    private static Object field(Activity screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    /** The rows of suivi as (type, result, verb). */
    private List<List<Integer>> suivi() {
        List<List<Integer>> rows = new ArrayList<List<Integer>>();
        // Rows come back in compteur order, so get(0) is the first answer recorded.
        Cursor c = db().rawQuery("SELECT type, result, id_verbe FROM suivi ORDER BY compteur", null);
        while (c.moveToNext()) {
            rows.add(Arrays.asList(c.getInt(0), c.getInt(1), c.getInt(2)));
        }
        c.close();
        return rows;
    }

    private void myList(List<Integer> ids) {
        // My list is cleared first, so it holds exactly the given ids.
        db().delete("apprendre_perso", null, null);
        for (int id : ids) {
            ContentValues values = new ContentValues();
            values.put("id_verbe", id);
            db().insert("apprendre_perso", null, values);
        }
    }

    /** Answers the question on screen, rightly or not, as a user would, and validates. */
    private static void answer(Activity screen, boolean right) throws Exception {
        Verbes verbe = (Verbes) field(screen, "verbe");
        if (screen instanceof QCM) {
            // A right answer picks CHOIX[good - 1]. A wrong one picks CHOIX[good % 3], which is
            // always another button: good 1 gives rbRep2, good 2 gives rbRep3 and good 3 gives
            // rbRep1.
            int good = (Integer) field(screen, "good_reponse");
            ((RadioButton) screen.findViewById(CHOIX[right ? good - 1 : good % 3])).setChecked(true);
        } else if (screen instanceof TestUltime) {
            // When the answer is wrong, only the past participle is wrong. The base form and
            // preterite are right, yet the answer must still be recorded as a failure.
            for (int type = Verbes.BV; type <= Verbes.PP; type++) {
                ((EditText) screen.findViewById(REPONSES[type - 1])).setText(right || type < Verbes.PP ? verbe.getByType(type) : "faux");
            }
        } else {
            ((EditText) screen.findViewById(R.id.edtReponse)).setText(right ? verbe.getByType((Integer) field(screen, "type")) : "faux");
        }
        screen.findViewById(R.id.btnValid).performClick();
    }

    /**
     * With its "my list" setting on: an empty answer is refused (no row), a right one shows "good",
     * a wrong one the verb's info, each recorded with the screen's type; every verb comes from my list.
     */
    private Activity run(Class<? extends Activity> screenClass, String setting, int typeControle) throws Exception {
        myList(MY_LIST);
        setPref(setting, true);
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();

        // Validating with nothing entered: the typing screens show empty_response, QCM shows none,
        // and no screen writes a row.
        screen.findViewById(R.id.btnValid).performClick();
        idle();
        assertEquals(!(screen instanceof QCM), shows(screen.findViewById(R.id.layoutCoordinator), screen.getString(R.string.empty_response)));
        assertTrue(suivi().isEmpty());

        // The verb is read before answering, because validating moves on to the next verb while
        // the row must carry the verb just asked.
        Verbes verbe = (Verbes) field(screen, "verbe");
        answer(screen, true);
        TextView result = (TextView) screen.findViewById(R.id.tvResult);
        assertEquals(screen.getString(R.string.good), result.getText().toString());
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(Arrays.asList(typeControle, 1, verbe.getId()), suivi().get(0));

        verbe = (Verbes) field(screen, "verbe");
        answer(screen, false);
        assertEquals(Arrays.asList(typeControle, 0, verbe.getId()), suivi().get(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wrong answer opens a dialog titled with the verb's info, and btnStart closes it.
        assertEquals(verbe.info(screen), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnStart).performClick();
        assertFalse(dialog.isShowing());

        // Fifteen more questions check that each asked verb is in my list.
        for (int i = 0; i < 15; i++) {
            assertTrue(MY_LIST.contains(((Verbes) field(screen, "verbe")).getId()));
            answer(screen, false);
        }
        return screen;
    }

    @Test
    public void test() throws Exception {
        // The type numbers recorded are 1 for Test, 2 for TestAuto, 3 for QCM and 4 for
        // TestUltime.
        run(fr.selvobex.verbesirreguliersanglais.Test.class, Param.AP_TEST, 1);
    }

    @Test
    public void testAutoSuggestsEveryFormOnce() throws Exception {
        Activity screen = run(TestAuto.class, Param.AP_AIDE, 2);

        ListAdapter suggestions = ((AutoCompleteTextView) screen.findViewById(R.id.edtReponse)).getAdapter();
        Set<Object> forms = new HashSet<Object>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            forms.add(suggestions.getItem(i));
        }
        // The number of suggestions equals the number of distinct ones, so none appears twice.
        // Alternatives appear apart, never as "was/were".
        assertEquals(suggestions.getCount(), forms.size());
        assertTrue(forms.containsAll(Arrays.asList("was", "were", "been", "go", "went", "gone")));
        assertFalse(forms.contains("was/were"));
    }

    @Test
    public void testUltime() throws Exception {
        run(TestUltime.class, Param.AP_COMPLET, 4);
    }

    @Test
    public void qcm() throws Exception {
        run(QCM.class, Param.AP_QCM, 3);
    }

    /** With my list empty, each screen still asks a verb of the full list, its "my list" setting on or off. */
    @Test
    public void anEmptyMyListAsksVerbsOfTheFullList() throws Exception {
        // With my list empty, each screen is built with its setting off and on, and must still ask
        // a real verb and show its French.
        myList(new ArrayList<Integer>());
        Object[][] screens = {{fr.selvobex.verbesirreguliersanglais.Test.class, Param.AP_TEST},
                {TestAuto.class, Param.AP_AIDE}, {TestUltime.class, Param.AP_COMPLET}, {QCM.class, Param.AP_QCM}};
        for (Object[] s : screens) {
            for (boolean setting : new boolean[] {false, true}) {
                setPref((String) s[1], setting);
                Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
                assertTrue(((Verbes) field(screen, "verbe")).getId() > 0);
                assertFalse(((TextView) screen.findViewById(R.id.tvFrancais)).getText().toString().isEmpty());
            }
        }
    }

    /** The QCM offers three different verbs, even when my list is too short to give them all. */
    @Test
    public void qcmChoicesAreThreeDifferentVerbs() throws Exception {
        // With one verb in my list, the asked verb is always 150, and the other two choices must
        // come from elsewhere but still be different verbs.
        myList(Arrays.asList(150));
        setPref(Param.AP_QCM, true);
        Activity screen = Robolectric.buildActivity(QCM.class).setup().get();
        for (int i = 0; i < 10; i++) {
            Set<Integer> ids = new HashSet<Integer>();
            for (String name : new String[] {"verbe", "verbe2", "verbe3"}) {
                ids.add(((Verbes) field(screen, name)).getId());
            }
            assertEquals(3, ids.size());
            assertEquals(150, ((Verbes) field(screen, "verbe")).getId());
            answer(screen, true);
        }
    }

    /** A form with alternatives ("spilt/spilled"): its first one, typed in capitals, is right on the three typing screens. */
    @Test
    public void alternativeInCapitalsIsRight() throws Exception {
        myList(Arrays.asList(135));
        Object[][] screens = {{fr.selvobex.verbesirreguliersanglais.Test.class, Param.AP_TEST},
                {TestAuto.class, Param.AP_AIDE}, {TestUltime.class, Param.AP_COMPLET}};
        for (Object[] s : screens) {
            setPref((String) s[1], true);
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            boolean preterit = false;
            // The loop runs until a preterite question has been answered. TestUltime fills all
            // three forms at once, so its first pass ends the loop.
            while (!preterit) {
                Verbes verbe = (Verbes) field(screen, "verbe");
                for (int type = Verbes.BV; type <= Verbes.PP; type++) {
                    if (screen instanceof TestUltime || type == (Integer) field(screen, "type")) {
                        // The first alternative in capitals, such as "SPILT" from "spilt/spilled",
                        // must count as right.
                        String first = verbe.getSeperateReponse(type)[0].toUpperCase();
                        ((EditText) screen.findViewById(REPONSES[screen instanceof TestUltime ? type - 1 : 0])).setText(first);
                        preterit |= type == Verbes.PR;
                    }
                }
                screen.findViewById(R.id.btnValid).performClick();
            }
        }
        // Every row from all three screens must be a success for verb 135, whatever its type.
        assertFalse(suivi().isEmpty());
        for (List<Integer> row : suivi()) {
            assertEquals(Arrays.asList(row.get(0), 1, 135), row);
        }
    }
}
