/*
 * Opens the Parametres preference screen and checks that it holds exactly five tick boxes, in
 * order, under the keys the code reads. Each box starts unticked except NOTIFICATION. Tapping a
 * box stores the opposite value in the default shared preferences.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import fr.selvobex.verbesirreguliersanglais.objectClass.Param;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ParametresTest extends AppTest {

    @Test
    public void eachSettingThatTheCodeReadsIsATickBoxSavedUnderItsKey() {
        Parametres screen = Robolectric.buildActivity(Parametres.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        String[] keys = {Param.AP_TEST, Param.AP_AIDE, Param.AP_COMPLET, Param.AP_QCM, Param.NOTIFICATION};
        ListView list = screen.getListView();
        assertEquals(keys.length, list.getAdapter().getCount());

        for (int i = 0; i < keys.length; i++) {
            CheckBoxPreference pref = (CheckBoxPreference) list.getAdapter().getItem(i);
            assertEquals(keys[i], pref.getKey());
            boolean byDefault = keys[i].equals(Param.NOTIFICATION);
            assertEquals(byDefault, pref.isChecked());
            shadowOf(list).performItemClick(i);
            // Reading with the default as fallback while expecting the opposite makes the test
            // fail unless the tap really wrote the key.
            assertEquals(!byDefault, prefs.getBoolean(keys[i], byDefault));
        }
    }
}
