package fr.selvobex.verbesirreguliersanglais;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.objectClass.Premium;
import fr.selvobex.verbesirreguliersanglais.objectClass.Voix;

import java.lang.reflect.Field;

/** Runs the app under Robolectric, and puts back the singletons that outlive a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected SQLiteDatabase db() {
        return DataBase.getInstance(app()).getWritableDatabase();
    }

    /** Test code alone makes a user paid. */
    protected static void setPremium() {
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
        Field instance = DataBase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DataBase) instance.get(null)).close();
        }
        instance.set(null, null);
        Premium.shared = new Premium();
        Voix.shared = new Voix();
        MyApplication.activityPaused();
    }
}
