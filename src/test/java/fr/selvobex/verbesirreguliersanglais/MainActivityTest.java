/*
 * Starts the app's launcher screen and checks that it starts MyService and lists nine menu rows in
 * a fixed order. It then checks that tapping each row starts the expected screen of this package,
 * and that the screen opens without finishing itself at once.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void theMenuOpensEveryScreenAndStartsTheReminders() throws Exception {
        // Resolving the launcher through the package manager ties the test to the manifest rather
        // than to a hard-coded class name.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity menu = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // The first service started while the menu is built must be MyService.
        assertEquals(MyService.class.getName(), shadowOf(menu).getNextStartedService().getComponent().getClassName());

        // Each pair is a row label and the simple class name its tap must start; index i is both
        // the adapter position and the clicked position.
        String[][] expected = {{"Apprendre", "Apprendre"}, {"Ma liste", "ApprendrePerso"},
                {"Mémoriser", "MemoriseActivity"}, {"Test", "Test"}, {"Test avec aide", "TestAuto"},
                {"Test ultime", "TestUltime"}, {"QCM", "QCM"}, {"Statistiques", "StatistiqueNew"},
                {"Paramètres", "Parametres"}};
        ListView lvMenu = (ListView) menu.findViewById(R.id.lvMenu);
        assertEquals(expected.length, lvMenu.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            TextView nom = (TextView) lvMenu.getAdapter().getView(i, null, lvMenu).findViewById(R.id.tvNom);
            assertEquals(expected[i][0], nom.getText().toString());
            shadowOf(lvMenu).performItemClick(i);
            // getNextStartedActivity takes the intent off the recorded queue, so each pass checks
            // the intent that its own click started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(getClass().getPackage().getName() + "." + expected[i][1], started.getComponent().getClassName());
            // Building the target with the captured intent passes along any extras the menu set.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            assertFalse(screen.isFinishing());
        }
    }
}
