/*
 * Covers "my list": the first-install verbs, replacing them from the pick screen, keeping them
 * across a database upgrade, select all and none, preset lists with their premium gate, and the
 * minimum of three verbs before saving. Tests read the screens' adapters and compare them with
 * table apprendre_perso read directly.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.bdd.PreListeDAO;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My list (ApprendrePerso) and the screen that chooses it (ApprendrePersoPickUp). */
public class ApprendrePersoTest extends AppTest {

    /**
     * A fresh install puts verbs 1, 2 and 3 in my list.
     */
    private static final List<Integer> FIRST_INSTALL = Arrays.asList(1, 2, 3);

    /** The verbs that the list shows, or only those ticked. */
    private static List<Integer> ids(ListView lv, boolean tickedOnly) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Verbes v = (Verbes) lv.getAdapter().getItem(i);
            // Ad rows are Verbes items in the same adapter, so they are skipped and only real verb
            // ids are collected.
            if (!v.isAds() && (v.isSelect() || !tickedOnly)) {
                ids.add(v.getId());
            }
        }
        return ids;
    }

    private List<Integer> myList() {
        List<Integer> ids = new ArrayList<Integer>();
        // The table is read here through plain SQL, apart from any screen, in id order so that it
        // compares with sorted lists.
        Cursor c = db().rawQuery("SELECT id_verbe FROM apprendre_perso ORDER BY id_verbe", null);
        while (c.moveToNext()) {
            ids.add(c.getInt(0));
        }
        c.close();
        return ids;
    }

    private List<Integer> preset(int index) {
        // The index counts the presets in the order PreListeDAO returns them.
        return PreListeDAO.getListesVerbes(db()).get(index).getArrayListVerbeID();
    }

    private static ApprendrePersoPickUp picker() {
        return Robolectric.buildActivity(ApprendrePersoPickUp.class).setup().get();
    }

    private static void choosePreset(ApprendrePersoPickUp picker, int index) {
        // The action_list menu item opens a dialog of presets. Tapping a row must choose it and
        // close the dialog.
        shadowOf(picker).clickMenuItem(R.id.action_list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf((ListView) dialog.findViewById(R.id.listview)).performItemClick(index);
        assertFalse(dialog.isShowing());
    }

    private static void tick(ApprendrePersoPickUp picker, int... positions) {
        ListView lv = (ListView) picker.findViewById(R.id.lvVerbes);
        for (int position : positions) {
            // getView with no convertView builds a new row for that position, and clicking its
            // checkbox toggles that verb's selection. The picker has no ad rows, so position 9 is
            // verb 10.
            lv.getAdapter().getView(position, null, lv).findViewById(R.id.cbSelect).performClick();
        }
    }

    @Test
    public void myListShowsTheFirstInstallThenWhatThePickScreenSaved() {
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<ApprendrePerso> controller = Robolectric.buildActivity(ApprendrePerso.class).setup();
        ApprendrePerso screen = controller.get();
        assertEquals(FIRST_INSTALL, ids((ListView) screen.findViewById(R.id.lvVerbes), false));

        shadowOf(screen).clickMenuItem(R.id.action_add);
        // The intent that the add action fires is reused to build the pick screen, as the system
        // would.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ApprendrePersoPickUp picker = Robolectric.buildActivity(ApprendrePersoPickUp.class, pick).setup().get();
        choosePreset(picker, 0);
        shadowOf(picker).clickMenuItem(R.id.action_add);
        assertTrue(picker.isFinishing());

        // Pausing and resuming makes the screen reload my list, which now holds preset 0.
        controller.pause().resume();
        assertEquals(preset(0), ids((ListView) screen.findViewById(R.id.lvVerbes), false));
    }

    /** A new version of the database rebuilds the verbs but keeps my list, with no first-install row twice. */
    @Test
    public void anUpdateKeepsMyListAsItWas() {
        ContentValues values = new ContentValues();
        values.put("id_verbe", 50);
        // A row is added beyond the first-install ones so the check below shows that rows the user
        // added survive the upgrade.
        db().insert("apprendre_perso", null, values);
        // Upgrading from the previous version keeps verb 50 and the rows 1, 2 and 3, with none of
        // them inserted a second time.
        DataBase.getInstance(app()).onUpgrade(db(), DataBase.DATABASE_VERSION - 1, DataBase.DATABASE_VERSION);
        assertEquals(Arrays.asList(1, 2, 3, 50), myList());
    }

    @Test
    public void selectAllThenNone() {
        ApprendrePersoPickUp picker = picker();
        ListView lv = (ListView) picker.findViewById(R.id.lvVerbes);
        assertEquals(FIRST_INSTALL, ids(lv, true));

        shadowOf(picker).clickMenuItem(R.id.action_allselect);
        // 180 is the number of verbs in the table.
        assertEquals(180, ids(lv, true).size());
        shadowOf(picker).clickMenuItem(R.id.action_deselect);
        assertEquals(0, ids(lv, true).size());
    }

    @Test
    public void aPresetListReplacesTheSelectionButAPremiumOneOnlyForPremiumUsers() {
        ApprendrePersoPickUp picker = picker();
        ListView lv = (ListView) picker.findViewById(R.id.lvVerbes);

        // Preset 2 is a premium list: a free user gets the snackbar, which shows only after idle,
        // and the selection stays at the first-install verbs.
        choosePreset(picker, 2);
        idle();
        assertTrue(shows(picker.findViewById(R.id.layoutCoordinator), picker.getString(R.string.reserved_for_premium)));
        assertEquals(FIRST_INSTALL, ids(lv, true));

        // A free preset replaces the selection outright.
        choosePreset(picker, 0);
        assertEquals(preset(0), ids(lv, true));

        // After setPremium the same preset 2 is accepted.
        setPremium();
        choosePreset(picker, 2);
        assertEquals(preset(2), ids(lv, true));
    }

    @Test
    public void validatingNeedsThreeVerbesThenSavesExactlyThose() {
        ApprendrePersoPickUp picker = picker();
        // Deselecting all and ticking two verbs leaves only two, below the minimum: a toast
        // appears, the screen stays open and the table is unchanged.
        shadowOf(picker).clickMenuItem(R.id.action_deselect);
        tick(picker, 9, 19);
        shadowOf(picker).clickMenuItem(R.id.action_add);
        assertEquals(picker.getString(R.string.alert_3_perso), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        assertEquals(FIRST_INSTALL, myList());

        // The third tick reaches three. Saving finishes the screen and leaves exactly verbs 10, 20
        // and 30, with the first-install rows gone.
        tick(picker, 29);
        shadowOf(picker).clickMenuItem(R.id.action_add);
        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList(10, 20, 30), myList());
    }
}
