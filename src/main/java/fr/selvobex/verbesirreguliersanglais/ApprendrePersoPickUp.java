/*
 * Lets the user choose which verbs make up the personal learning list. Every verb is shown with a
 * selection flag. The menu can select all, clear all, or apply a preset list loaded through
 * PreListeDAO; preset lists marked premium only apply when Premium.shared reports a premium user.
 * ValiderEtQuitter gathers the selected rows, requires at least three, replaces the contents of
 * the personal table with them and closes the screen. ApprendrePerso then reloads that table when
 * it resumes.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import fr.selvobex.verbesirreguliersanglais.adapter.AdapterPreListe;
import fr.selvobex.verbesirreguliersanglais.adapter.AdapterVerbesPerso;
import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.bdd.ParamBDD;
import fr.selvobex.verbesirreguliersanglais.bdd.PreListeDAO;
import fr.selvobex.verbesirreguliersanglais.objectClass.FonctionVerbeSQL;
import fr.selvobex.verbesirreguliersanglais.objectClass.PreListe;
import fr.selvobex.verbesirreguliersanglais.objectClass.Premium;
import fr.selvobex.verbesirreguliersanglais.objectClass.Pub;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;
import fr.selvobex.verbesirreguliersanglais.ui.ObservableListView;
import fr.selvobex.verbesirreguliersanglais.ui.ObservableScrollViewCallbacks;
import fr.selvobex.verbesirreguliersanglais.ui.ScrollState;

import java.util.ArrayList;

public class ApprendrePersoPickUp extends AppCompatActivity implements ObservableScrollViewCallbacks {

    ObservableListView lvVerbes;
    ArrayList<Verbes> verbes;
    Handler mHandler;
    Dialog dialog;
    String aDire;
    /**
     * Kept so that the selection methods can call notifyDataSetChanged after changing the flags on
     * the verbes items.
     */
    AdapterVerbesPerso adapter;
    int infoAfficher = 0;

    CoordinatorLayout layoutCoordinator;
    AdView mAdView;
    /**
     * Preset lists, loaded once in onCreate and shown in the dialog opened from action_list.
     */
    ArrayList<PreListe> prelistes = new ArrayList<PreListe>();

    private AudioManager audio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprendre);

        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);

        // Preset lists are read at creation, so a change to them only shows up the next time the
        // screen is opened.
        prelistes = PreListeDAO.getListesVerbes(DataBase.getInstance(this).getReadableDatabase());

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The selection flags start with whatever getListesVerbesPersoPick sets on each verb; the
        // methods below only change these flags in memory.
        verbes = FonctionVerbeSQL.getListesVerbesPersoPick(DataBase.getInstance(this).getReadableDatabase());

        lvVerbes = (ObservableListView) findViewById(R.id.lvVerbes);
        adapter = new AdapterVerbesPerso(this, verbes);
        lvVerbes.setAdapter(adapter);

        Pub.bannerSimple(this);


    }

    /**
     * Clears every flag; the list is refreshed on each pass of the loop.
     */
    public void Deselect() {
        for (int i = 0; i < verbes.size(); i++) {
            verbes.get(i).setSelect(false);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets every flag; as in Deselect, the adapter is notified on each pass.
     */
    public void SelectAll() {
        for (int i = 0; i < verbes.size(); i++) {
            verbes.get(i).setSelect(true);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Replaces the whole selection: every verb is cleared first, and only those whose id is in the
     * given list are set. For ids [2, 5], only verbs 2 and 5 stay selected, whatever was selected
     * before. An empty list clears everything.
     */
    public void Select(ArrayList<Integer> _verbes) {
        for (int i = 0; i < verbes.size(); i++) {
            verbes.get(i).setSelect(false);
            if (_verbes.contains(verbes.get(i).getId())) {
                verbes.get(i).setSelect(true);
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Reads the selection back from the adapter rather than from verbes. With two verbs selected,
     * only the toast is shown and the screen stays open. With three or more, the personal table is
     * emptied, the verbs are written, and the screen finishes.
     */
    public void ValiderEtQuitter() {
        ArrayList<Verbes> checked = new ArrayList<Verbes>();
        String test = "";
        for (int i = 0; i < lvVerbes.getAdapter().getCount(); i++) {
            Verbes item = (Verbes) (lvVerbes.getAdapter().getItem(i));
            if (item.isSelect()) {
                checked.add(item);
                test += item.getId() + ";";
            }
        }
        Log.e("test", test);

        if (checked.size() >= 3) {

            SQLiteDatabase db = DataBase.getInstance(this).getWritableDatabase();

            // Every existing row is removed first, so the personal list becomes exactly the
            // current selection rather than being added to.
            db.execSQL("DELETE FROM " + ParamBDD.TABLE_APPRENDRE_PERSO + " WHERE 1=1");




            // Each verb is inserted only when isInPerso reports it absent. Its row gets the
            // current time in milliseconds and order 0.
            for (int i = 0; i < checked.size(); i++) {
                if (!FonctionVerbeSQL.isInPerso(db, checked.get(i).getId())) {
                    String mySQL = "INSERT INTO " + ParamBDD.TABLE_APPRENDRE_PERSO + " (" + ParamBDD.AP_ID_VERBE + ", " + ParamBDD.AP_TIMESTAMP + ", " + ParamBDD.AP_ORDER + ") VALUES (" + checked.get(i).getId() + ", " + System.currentTimeMillis() + ", 0" + ");";


                    db.execSQL(mySQL);
                }
            }


            // Closing returns to ApprendrePerso, whose onResume shows the saved list.
            finish();
        } else {
            Toast.makeText(this, getResources().getText(R.string.alert_3_perso), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // The volume keys act on the music stream and are consumed; Back uses the default
        // handling, and other keys return false.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                result = super.onKeyDown(keyCode, event);
                break;
            }
            case KeyEvent.KEYCODE_VOLUME_UP: {
                audio.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                result = true;
                break;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                audio.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                result = true;
                break;
            }
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ap_pick, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The add item here confirms the selection rather than adding a verb.
            case R.id.action_add:
                ValiderEtQuitter();
                break;
            case R.id.action_allselect:
                SelectAll();
                break;
            case R.id.action_deselect:
                Deselect();
                break;
            case R.id.action_list:

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(getLayoutInflater().inflate(R.layout.alert_listview, null));

                // This local dialog hides the dialog field, and the listeners below close this
                // one.
                final Dialog dialog = builder.create();


                dialog.show();

                dialog.findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

                ListView lv = (ListView) dialog.findViewById(R.id.listview);
                lv.setAdapter(new AdapterPreListe(this, prelistes));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A premium preset list is only applied for premium users; otherwise a
                        // snackbar explains why. The dialog closes in every case.
                        if (prelistes.get(position).getPremium() == 1) {
                            if (Premium.shared.isPremium()) {
                                Select(prelistes.get(position).getArrayListVerbeID());
                            } else {
                                Snackbar.make(layoutCoordinator, R.string.reserved_for_premium, Snackbar.LENGTH_SHORT).show();

                            }
                        } else {
                            Select(prelistes.get(position).getArrayListVerbeID());
                        }
                        dialog.dismiss();
                    }
                });

                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }


    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Hides the action bar when the scroll ends going up and shows it when it ends going down.
        // It does nothing when there is no bar.
        final ActionBar ab = getSupportActionBar();
        if (ab == null) {
            return;
        }
        if (scrollState == ScrollState.UP) {
            if (ab.isShowing()) {
                ab.hide();
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                ab.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to MyApplication, like the other learning screens.
        MyApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();
    }

}
