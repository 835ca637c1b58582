/*
 * The launcher: the main menu, one row a screen (names in the string array ecrans, in the order of
 * ECRANS). A tap opens that screen. It starts MyService, which sends the reminders.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import fr.selvobex.verbesirreguliersanglais.adapter.Adapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    /**
     * A row's position in the menu indexes this array, so the string array ecrans must list the
     * screens in this same order and have no more rows than these nine entries.
     */
    static final Class<?>[] ECRANS = {Apprendre.class, ApprendrePerso.class, MemoriseActivity.class,
            Test.class, TestAuto.class, TestUltime.class, QCM.class, StatistiqueNew.class, Parametres.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ListView lvMenu = (ListView) findViewById(R.id.lvMenu);
        // Arrays.asList returns a fixed-size view of the array, and the copy into an ArrayList
        // gives the type that Adapter's constructor takes.
        lvMenu.setAdapter(new Adapter(this, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ecrans)))));
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as the index with no mapping, so the third row (position 2)
                // opens MemoriseActivity.
                startActivity(new Intent(MainActivity.this, ECRANS[position]));
            }
        });

        // This runs on each creation of the menu, and Android starts a service only once, so a
        // later call reaches the running instance.
        startService(new Intent(this, MyService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true from here until onPause clears it.
        MyApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();
    }
}
