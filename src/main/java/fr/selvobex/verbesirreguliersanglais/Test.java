/*
 * Runs a typing quiz: it shows a random verb's French meaning and a requested form, and checks the
 * player's typed answer. Each submitted answer is checked by Verify, which writes one result row
 * (1 for right, 0 for wrong) tagged with type TYPE_CONTROLE and the requested form, then NewVerbes
 * loads the next question. A right answer flashes the button green for 750 ms; a wrong one opens a
 * dialog describing the missed verb. Questions come from the player's personal list when the
 * AP_TEST preference is on and that list is non-empty, and otherwise from the full verb range.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.bdd.ParamBDD;
import fr.selvobex.verbesirreguliersanglais.objectClass.FonctionVerbeSQL;
import fr.selvobex.verbesirreguliersanglais.objectClass.Param;
import fr.selvobex.verbesirreguliersanglais.objectClass.Pub;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.Calendar;
import java.util.Random;

public class Test extends AppCompatActivity {
    TextView tvFrancais, tvType, tvResult;
    Handler mHandler;
    EditText edtResponse;
    ImageButton btnValid;
    CoordinatorLayout layoutCoordinator;
    Verbes verbe = new Verbes();
    Random rand;
    AdView mAdView;
    /**
     * type is the form being asked, 1 to 3, chosen by NewVerbes. nbPerso is the size of the
     * personal list, read once in onCreate, so later changes to that list are not seen until the
     * activity is recreated.
     */
    int type = 0, nbPerso = 0;
    /**
     * Written to COL_TYPE of every result row; StatistiqueNew counts it as kind 1.
     */
    final int TYPE_CONTROLE = 1;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        //avoir les préférences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        nbPerso = FonctionVerbeSQL.getNbVerbesPerso(DataBase.getInstance(this).getReadableDatabase());

        //coordinator pour la snackbar
        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutCoordinator = (CoordinatorLayout)findViewById(R.id.layoutCoordinator);

        //avoir le handler pour l'affichage temporaire du résultat
        mHandler = new Handler();

        //avoir le int random
        rand = new Random();

        //les tv
        tvFrancais = (TextView)findViewById(R.id.tvFrancais);
        tvType = (TextView)findViewById(R.id.tvType);
        tvResult = (TextView)findViewById(R.id.tvResult);

        //le button
        btnValid = (ImageButton)findViewById(R.id.btnValid);

        //l'edt
        edtResponse = (EditText)findViewById(R.id.edtReponse);

        //listener du button
        btnValid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank answer only shows a snackbar and keeps the same question. Otherwise
                // Verify must run before NewVerbes, because it reads the current verbe and type
                // that NewVerbes replaces.
                if(edtResponse.getText().toString().trim().isEmpty()) {
                    Snackbar.make(layoutCoordinator, getResources().getString(R.string.empty_response), Snackbar.LENGTH_SHORT).show();
                } else {
                    Verify();
                    NewVerbes();
                }
            }
        });

        NewVerbes();
        //banner pub
        Pub.bannerSimple(this);
    }

    /**
     * Strips every space and lowercases the typed text, then compares it with String.equals. The
     * expected strings are not normalised here, so a match needs them to already be lowercase with
     * no spaces. When a form has several accepted answers, matching any one of them counts as
     * correct.
     */
    private void Verify() {
        //on vérifie pour chaque réponse possible
        if(verbe.isMultiple(type)) {
            boolean b = false;
            for (String s : verbe.getSeperateReponse(type)) {
                if (s.equals(edtResponse.getText().toString().replace(" ", "").toLowerCase())) {
                    b = true;
                }
            }
            if(b) {
                ColorMyButton();
            } else {
                AfficherErreur();
            }
        } else {
            if (verbe.getByType(type).equals(edtResponse.getText().toString().replace(" ", "").toLowerCase())) {
                ColorMyButton();
            } else {
                AfficherErreur();
            }
        }
    }

    /**
     * Logs the failure with today's date; Calendar.MONTH is zero-based, so January is stored as 0.
     * verbe.info is read before NewVerbes runs, so the dialog describes the verb that was missed
     * and not the next one.
     */
    private void AfficherErreur() {
        //enregistrer l'erreur
        DataBase db = DataBase.getInstance(this);
        SQLiteDatabase database = db.getWritableDatabase();
        Calendar c = Calendar.getInstance();
        ContentValues vals = new ContentValues();
        vals.put(ParamBDD.COL_ID_VERBE, verbe.getId());
        vals.put(ParamBDD.COL_JOUR, c.get(Calendar.DAY_OF_MONTH));
        vals.put(ParamBDD.COL_MOIS, c.get(Calendar.MONTH));
        vals.put(ParamBDD.COL_ANNEE, c.get(Calendar.YEAR));
        vals.put(ParamBDD.COL_RESULT, 0);
        vals.put(ParamBDD.COL_TYPE, TYPE_CONTROLE);
        vals.put(ParamBDD.COL_TYPE_VERBE, type);
        database.insert(ParamBDD.TABLE_NAME, null, vals);

        // show() comes before findViewById, since the dialog's inflated layout is only attached
        // once it is shown. Each error builds a new dialog and overwrites this field.
        dialog = createDialog();
        dialog.show();
        TextView tvTitle = (TextView)dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(verbe.info(this));

        dialog.findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }



    //liste des alerts
    Dialog dialog;

    // Build a cool dialog
    public Dialog createDialog() {
        //Create dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.alert_error, null));
        //create and return the dialog
        return builder.create();
    }

    /**
     * Records a correct answer, then shows the "good" text in place of the prompt. After 750 ms
     * the handler restores the red button and the prompt. NewVerbes has already filled in the next
     * question by then, so it appears as soon as the prompt is visible again.
     */
    private void ColorMyButton() {
        //enregistrer la bonne réponse
        DataBase db = DataBase.getInstance(this);
        SQLiteDatabase database = db.getWritableDatabase();
        Calendar c = Calendar.getInstance();
        ContentValues vals = new ContentValues();
        vals.put(ParamBDD.COL_ID_VERBE, verbe.getId());
        vals.put(ParamBDD.COL_JOUR, c.get(Calendar.DAY_OF_MONTH));
        vals.put(ParamBDD.COL_MOIS, c.get(Calendar.MONTH));
        vals.put(ParamBDD.COL_ANNEE, c.get(Calendar.YEAR));
        vals.put(ParamBDD.COL_RESULT, 1);
        vals.put(ParamBDD.COL_TYPE, TYPE_CONTROLE);
        vals.put(ParamBDD.COL_TYPE_VERBE, type);
        database.insert(ParamBDD.TABLE_NAME, null, vals);

        tvResult.setText(getResources().getString(R.string.good));
        tvResult.setVisibility(View.VISIBLE);
        tvFrancais.setVisibility(View.GONE);
        tvType.setVisibility(View.INVISIBLE);
        btnValid.setBackgroundResource(R.drawable.btnrondvert);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnValid.setBackgroundResource(R.drawable.btnrondrouge);
                tvResult.setVisibility(View.GONE);
                tvFrancais.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
            }
        }, 750);
    }

    /**
     * Personal mode draws an index from 0 to nbPerso-1 and otherwise from 0 to VERBE_NOMBRE-1. The
     * nbPerso != 0 check also keeps nextInt from receiving 0, which would throw. The form is
     * nextInt(3)+1; for example, a draw of 2 asks for form 3.
     */
    private void NewVerbes() {
        //avoir verbes
        if(prefs.getBoolean(Param.AP_TEST, false) && nbPerso != 0) {
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(), rand.nextInt(nbPerso), prefs.getBoolean(Param.AP_TEST, false));
        } else {
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(), rand.nextInt(ParamBDD.VERBE_NOMBRE));
        }

        //avoir le type aléatoir
        type = rand.nextInt(3)+1;

        //afficher le français
        tvFrancais.setText(verbe.getFrancais().toUpperCase());
        tvType.setText(Verbes.getStringType(this, type));

        // Clearing the field makes the next click start from an empty answer.
        edtResponse.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return true;
    }

    /**
     * No menu item is handled here; every selection, including the up arrow, is handed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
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
