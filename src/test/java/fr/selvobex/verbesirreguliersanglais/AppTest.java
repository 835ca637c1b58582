/*
 * Gives the Robolectric tests the application, its database, a search for displayed text,
 * preference writes, a real clock, looper draining and a premium override. After each test it
 * closes and clears the DataBase singleton through reflection, puts back fresh Premium and Voix
 * shared instances and clears the visibility flag, so that no test sees state left by another.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.objectClass.Premium;
import fr.selvobex.verbesirreguliersanglais.objectClass.Voix;

import java.lang.reflect.Field;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric, and puts back the singletons that outlive a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected SQLiteDatabase db() {
        // The singleton is cleared after each test, so the first call in a test opens a new
        // database.
        return DataBase.getInstance(app()).getWritableDatabase();
    }

    /** Whether a TextView under root shows text (a snackbar shows in the screen's coordinator). */
    protected static boolean shows(View root, String text) {
        // The whole text must match exactly, and the search goes depth first through every child
        // group.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void setPref(String key, boolean value) {
        // commit writes at once, so a screen built on the next line already reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(key, value).commit();
    }

    /** Robolectric's clock starts near 0; the app compares it with calendar dates: set it to now. */
    protected static void realClock() {
        SystemClock.setCurrentTimeMillis(new Date().getTime());
    }

    protected static void idle() {
        // This runs the tasks posted to the main thread, such as showing a snackbar, which do not
        // happen until the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Test code alone makes a user paid. */
    protected static void setPremium() {
        // The replacement stays in place until resetSingletons restores a plain Premium.
        Premium.shared = new Premium() {
            @Override
            public boolean isPremium() {
                return true;
            }

            @Override
            public boolean isNopub() {
                return true;
            }
        };
    }

    @After
    public void resetSingletons() throws Exception {
        // sInstance is private and static, so it is reached by reflection. The database is closed
        // before the field is set to null, and the next db() then builds a new one.
        Field instance = DataBase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DataBase) instance.get(null)).close();
        }
        instance.set(null, null);
        Premium.shared = new Premium();
        Voix.shared = new Voix();
        // A screen resumed but never paused in a test would otherwise leave the flag true for the
        // next test.
        MyApplication.activityPaused();
    }
}
