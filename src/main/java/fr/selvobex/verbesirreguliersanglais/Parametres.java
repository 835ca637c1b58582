/*
 * The settings: "my list" for each test (Param.AP_TEST, AP_AIDE, AP_COMPLET, AP_QCM) and the
 * reminders (Param.NOTIFICATION), kept in the default SharedPreferences.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Parametres extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.parametres);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();
    }
}
