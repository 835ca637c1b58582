/*
 * Runs a one-form irregular verb quiz: each round picks a random verb and one of three forms,
 * shows the French meaning and the asked form, and checks the typed answer. The button handler
 * calls Verify, which goes to ColorMyButton on a match and to AfficherErreur otherwise; both log
 * one result row before NewVerbes starts the next round. The fields verbe and type carry the
 * current question between these methods, so Verify must run before NewVerbes replaces them. The
 * answer field autocompletes from a verb list loaded once in onCreate.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

public class TestAuto extends AppCompatActivity
{
    Verbes verbe = new Verbes();
    /**
     * Form asked in the current question; it stays 0 until the first NewVerbes, which sets it to
     * 1, 2 or 3.
     */
    int type = 0;
    /**
     * Written to COL_TYPE of every result row from this activity; the three-form test writes 4
     * instead.
     */
    final int TYPE_CONTROLE = 2;
    /**
     * Count of personal verbs, read once in onCreate; NewVerbes draws from that list only when
     * this is non-zero.
     */
    int nbPerso = 0;
    SharedPreferences prefs;
    Random rand;
    AutoCompleteTextView edtResponse;
    TextView tvFrancais,tvType;
    TextView tvResult;
    ImageButton btnValid;
    /**
     * Suggestion list for the autocomplete field; each adapter built in NewVerbes wraps this same
     * array.
     */
    String donnee[];
    ArrayAdapter adapter;
    /**
     * Created in onCreate on the main thread and used to undo the green feedback after a delay.
     */
    Handler mHandler;
    Dialog dialog;
    CoordinatorLayout layoutCoordinator;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_auto);

        prefs = PreferenceManager.getDefaultSharedPreferences(TestAuto.this);
        nbPerso = FonctionVerbeSQL.getNbVerbesPerso(DataBase.getInstance(TestAuto.this).getReadableDatabase());
        donnee = FonctionVerbeSQL.getVerbeByType(type,prefs.getBoolean(Param.AP_AIDE,false), DataBase.getInstance(TestAuto.this).getReadableDatabase());

        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);

        mHandler = new Handler();

        rand = new Random();

        tvFrancais = (TextView) findViewById(R.id.tvFrancais);
        tvType = (TextView) findViewById(R.id.tvType);
        tvResult = (TextView) findViewById(R.id.tvResult);
        btnValid = (ImageButton) findViewById(R.id.btnValid);
        donnee = FonctionVerbeSQL.getListesVerbesCompletition(DataBase.getInstance(TestAuto.this).getReadableDatabase());
        adapter = new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,donnee);
        edtResponse = (AutoCompleteTextView) findViewById(R.id.edtReponse);
        edtResponse.setAdapter(adapter);






        // A blank or spaces-only answer shows a Snackbar and keeps the same question; otherwise
        // the answer is checked and a new question is drawn at once, whether it was right or
        // wrong.
        btnValid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(edtResponse.getText().toString().trim().isEmpty())
                {
                    Snackbar.make(layoutCoordinator, getResources().getString(R.string.empty_response), Snackbar.LENGTH_SHORT).show();
                }
                else {
                    Verify();
                    NewVerbes();
                }
            }
        });

        // Must follow the view lookups, because NewVerbes writes to tvFrancais, tvType and
        // edtResponse.
        NewVerbes();
        Pub.bannerSimple(this);
    }
    /**
     * Every space is removed, not only those at the ends, and the answer is lowercased, so ' Went
     * ' becomes 'went'; the stored forms are compared as they are. When the asked form has several
     * accepted answers, matching any one part is enough.
     */
    private void Verify()
    {
        if(verbe.isMultiple(type))
        {
            boolean good = false;
            for (String s :verbe.getSeperateReponse(type))
            {
                if(s.equals(edtResponse.getText().toString().replace(" ","").toLowerCase()))
                    good = true;
            }
            if(good)
                ColorMyButton();
            else
                AfficherErreur();
        }
        else
        {
            if(verbe.getByType(type).equals(edtResponse.getText().toString().replace(" ","").toLowerCase()))
                ColorMyButton();
            else
                AfficherErreur();
        }
    }
    /**
     * Logs a failed attempt (COL_RESULT 0) with the verb id, the date and the asked form, then
     * shows the correction. The click handler runs this before NewVerbes, so verbe.info still
     * describes the missed verb. COL_MOIS gets Calendar.MONTH, which counts from 0, so March is
     * stored as 2.
     */
    private void AfficherErreur()
    {
        SQLiteDatabase db = DataBase.getInstance(TestAuto.this).getWritableDatabase();

        Calendar c = Calendar.getInstance();
        ContentValues val = new ContentValues();
        val.put(ParamBDD.COL_ID_VERBE, verbe.getId());
        val.put(ParamBDD.COL_JOUR, c.get(Calendar.DAY_OF_MONTH));
        val.put(ParamBDD.COL_MOIS, c.get(Calendar.MONTH));
        val.put(ParamBDD.COL_ANNEE, c.get(Calendar.YEAR));

        val.put(ParamBDD.COL_RESULT, 0);
        val.put(ParamBDD.COL_TYPE, TYPE_CONTROLE);
        val.put(ParamBDD.COL_TYPE_VERBE, type);
        db.insert(ParamBDD.TABLE_NAME, null, val);

            dialog = createDialog();
            dialog.show();

            // Looked up after show(), once the inflated alert_error layout is attached to the
            // dialog.
            TextView textTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            textTitle.setText(verbe.info(TestAuto.this));
            dialog.findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

    }
    /**
     * Logs a success row (COL_RESULT 1) in the same shape as AfficherErreur, then swaps the French
     * word and form label for the result text and turns the button green.
     */
    private void ColorMyButton()
    {
        SQLiteDatabase db = DataBase.getInstance(TestAuto.this).getWritableDatabase();

        Calendar c = Calendar.getInstance();
        ContentValues val = new ContentValues();
        val.put(ParamBDD.COL_ID_VERBE, verbe.getId());
        val.put(ParamBDD.COL_JOUR, c.get(Calendar.DAY_OF_MONTH));
        val.put(ParamBDD.COL_MOIS, c.get(Calendar.MONTH));
        val.put(ParamBDD.COL_ANNEE, c.get(Calendar.YEAR));

        val.put(ParamBDD.COL_RESULT, 1);
        val.put(ParamBDD.COL_TYPE, TYPE_CONTROLE);
        val.put(ParamBDD.COL_TYPE_VERBE, type);
        db.insert(ParamBDD.TABLE_NAME, null, val);



        tvResult.setText(getResources().getString(R.string.good));

        tvResult.setVisibility(View.VISIBLE);
        tvFrancais.setVisibility(View.GONE);
        tvType.setVisibility(View.INVISIBLE);


        btnValid.setBackgroundResource(R.drawable.btnrondvert);

        // After 750 ms the red button and the question views return; by then NewVerbes has already
        // filled them with the next question.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnValid.setBackgroundResource(R.drawable.btnrondrouge);
                tvResult.setVisibility(View.GONE);
                tvFrancais.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);

            }
        },750);
    }
    /**
     * The personal list is used only when the AP_AIDE preference is on and nbPerso is non-zero,
     * since Random.nextInt(0) throws; otherwise the index runs from 0 to ParamBDD.VERBE_NOMBRE -
     * 1. nextInt(3) + 1 gives a form from 1 to 3: a draw of 1 asks form 2.
     */
    private void NewVerbes()
    {
        if(prefs.getBoolean(Param.AP_AIDE,false) && nbPerso!=0)
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(TestAuto.this).getReadableDatabase(),rand.nextInt(nbPerso),prefs.getBoolean(Param.AP_AIDE,false));
        else
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(TestAuto.this).getReadableDatabase(),rand.nextInt(ParamBDD.VERBE_NOMBRE));

        type = rand.nextInt(3)+1;

        tvFrancais.setText(verbe.getFrancais().toUpperCase());
        tvType.setText(Verbes.getStringType(this,type));
        // A fresh adapter over the same list is set right after clearing the text, so the
        // autocomplete starts over for the new question.
        adapter = new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,donnee);
        edtResponse.setText("");
        edtResponse.setAdapter(adapter);

    }
    public Dialog createDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(TestAuto.this);
        builder.setView(getLayoutInflater().inflate(R.layout.alert_error,null));
        return builder.create();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return true;
    }

    /**
     * No item is handled here; every selection goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * onResume and onPause report this activity's state to MyApplication.
     */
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
