/*
 * Runs a three-form irregular verb quiz: each round shows the French meaning of a random verb and
 * expects three forms, one per input field, checked against Verbes.BV, Verbes.PR and Verbes.PP.
 * The button handler calls Verify, which calls ColorMyButton only when all three fields match and
 * AfficherErreur otherwise; both log one result row before NewVerbes clears the fields for the
 * next verb. Each field has a text watcher that shows its form label only while the field holds
 * non-blank text. The fields verbe and type hold the current question, so Verify must run before
 * NewVerbes replaces them.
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
import android.text.Editable;
import android.text.TextWatcher;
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

public class TestUltime extends AppCompatActivity
{
    Verbes verbe = new Verbes();
    int type = 0;
    /**
     * Written to COL_TYPE of each result row from this activity; the single-form test writes 2.
     */
    final int TYPE_CONTROLE = 4;
    /**
     * Count of personal verbs, read once in onCreate and used as the upper bound for random picks
     * from that list.
     */
    int nbPerso = 0;
    SharedPreferences prefs;
    Random rand;
    /**
     * Answer fields for the three forms, read by Verify in the order BV, PR, PP.
     */
    EditText edtResponse,edtResponse2,edtResponse3;
    TextView tvFrancais;
    /**
     * tvType1 to tvType3 label the three fields and follow their contents through the text
     * watchers.
     */
    TextView tvResult,tvType1,tvType2,tvType3;
    ImageButton btnValid;
    Handler mHandler;
    Dialog dialog;
    CoordinatorLayout layoutCoordinator;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ultime);

        prefs = PreferenceManager.getDefaultSharedPreferences(TestUltime.this);
        nbPerso = FonctionVerbeSQL.getNbVerbesPerso(DataBase.getInstance(TestUltime.this).getReadableDatabase());


        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);

        mHandler = new Handler();

        rand = new Random();

        tvFrancais = (TextView) findViewById(R.id.tvFrancais);
        tvType1 = (TextView) findViewById(R.id.tvType1);
        tvType2 = (TextView) findViewById(R.id.tvType2);
        tvType3 = (TextView) findViewById(R.id.tvType3);
        tvResult = (TextView) findViewById(R.id.tvResult);
        btnValid = (ImageButton) findViewById(R.id.btnValid);
        edtResponse = (EditText) findViewById(R.id.edtReponse);
        edtResponse2 = (EditText) findViewById(R.id.edtReponse2);
        edtResponse3 = (EditText) findViewById(R.id.edtReponse3);








        // Only the first field is tested for blank text before Verify runs; the second and third
        // go to Verify whatever they hold. Right or wrong, a new verb is drawn straight after.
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
        // Shows the first label once the field holds a non-space character and hides it when it is
        // cleared; INVISIBLE rather than GONE keeps its space in the layout.
        edtResponse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().trim().equals(""))
                {
                    tvType1.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvType1.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule for the second field and tvType2.
        edtResponse2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().trim().equals(""))
                {
                    tvType2.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvType2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule for the third field and tvType3.
        edtResponse3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().trim().equals(""))
                {
                    tvType3.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvType3.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        NewVerbes();
        Pub.bannerSimple(this);
    }

    /**
     * good starts true and any mismatching form clears it; all three checks run with no early
     * exit, and one wrong form fails the whole verb. Each answer has every space removed and is
     * lowercased, so ' Was ' becomes 'was'. When a form has several accepted answers, matching any
     * one part is enough for that field.
     */
    private void Verify()
    {
        boolean good = true;
        //premier cas 1
        if(verbe.isMultiple(Verbes.BV))
        {
            boolean localGood = false;
            for (String s :verbe.getSeperateReponse(Verbes.BV))
            {
                if(s.equals(edtResponse.getText().toString().replace(" ","").toLowerCase()))
                    localGood = true;
            }
            if(!localGood)
                good = false;
        }
        else
        {
            if(!verbe.getByType(Verbes.BV).equals(edtResponse.getText().toString().replace(" ","").toLowerCase()))
                good = false;
        }


        //cas 2
        if(verbe.isMultiple(Verbes.PR))
        {
            // Second field against the PR form, under the same rules as the first.
            boolean localGood = false;
            for (String s :verbe.getSeperateReponse(Verbes.PR))
            {
                if(s.equals(edtResponse2.getText().toString().replace(" ","").toLowerCase()))
                    localGood = true;
            }
            if(!localGood)
                good = false;
        }
        else
        {
            if(!verbe.getByType(Verbes.PR).equals(edtResponse2.getText().toString().replace(" ","").toLowerCase()))
                good = false;
        }

        //cas 3
        if(verbe.isMultiple(Verbes.PP))
        {
            // Third field against the PP form, under the same rules.
            boolean localGood = false;
            for (String s :verbe.getSeperateReponse(Verbes.PP))
            {
                if(s.equals(edtResponse3.getText().toString().replace(" ","").toLowerCase()))
                    localGood = true;
            }
            if(!localGood)
                good = false;
        }
        else
        {
            if(!verbe.getByType(Verbes.PP).equals(edtResponse3.getText().toString().replace(" ","").toLowerCase()))
                good = false;
        }
        // One row is logged per verb, however many of the three fields were wrong.
        if(good)
            ColorMyButton();
        else
            AfficherErreur();


    }
    /**
     * Logs a failed row (COL_RESULT 0) and opens the correction dialog. The click handler calls
     * this before NewVerbes, so verbe.info still describes the verb just answered. COL_MOIS holds
     * Calendar.MONTH, counted from 0.
     */
    private void AfficherErreur()
    {

        SQLiteDatabase db = DataBase.getInstance(TestUltime.this).getWritableDatabase();

        Calendar c = Calendar.getInstance();
        ContentValues val = new ContentValues();
        val.put(ParamBDD.COL_ID_VERBE, verbe.getId());
        val.put(ParamBDD.COL_JOUR, c.get(Calendar.DAY_OF_MONTH));
        val.put(ParamBDD.COL_MOIS, c.get(Calendar.MONTH));
        val.put(ParamBDD.COL_ANNEE, c.get(Calendar.YEAR));

        val.put(ParamBDD.COL_RESULT, 0);
        val.put(ParamBDD.COL_TYPE, TYPE_CONTROLE);
        // type holds the value drawn in NewVerbes, from 1 to 3, and is stored as drawn.
        val.put(ParamBDD.COL_TYPE_VERBE, type);
        db.insert(ParamBDD.TABLE_NAME, null, val);


        dialog = createDialog();
        dialog.show();

        // Looked up after show(), once the inflated alert_error view is attached to the dialog.
        TextView textTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        textTitle.setText(verbe.info(TestUltime.this));
        dialog.findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Logs a success row (COL_RESULT 1), hides the French word behind the result text and turns
     * the button green; the three form labels keep their current visibility.
     */
    private void ColorMyButton()
    {
        SQLiteDatabase db = DataBase.getInstance(TestUltime.this).getWritableDatabase();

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

        btnValid.setBackgroundResource(R.drawable.btnrondvert);

        // After 750 ms the button turns red again and the French word comes back, by then already
        // set to the next verb by NewVerbes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnValid.setBackgroundResource(R.drawable.btnrondrouge);
                tvResult.setVisibility(View.GONE);
                tvFrancais.setVisibility(View.VISIBLE);
            }
        },750);
    }

    /**
     * Uses the personal list only when the AP_COMPLET preference is on and nbPerso is non-zero,
     * since Random.nextInt(0) throws; otherwise the index runs from 0 to ParamBDD.VERBE_NOMBRE -
     * 1.
     */
    private void NewVerbes()
    {
        if(prefs.getBoolean(Param.AP_COMPLET,false) && nbPerso!=0)
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(TestUltime.this).getReadableDatabase(),rand.nextInt(nbPerso),prefs.getBoolean(Param.AP_COMPLET,false));
        else
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(TestUltime.this).getReadableDatabase(),rand.nextInt(ParamBDD.VERBE_NOMBRE));



        // Gives a value from 1 to 3, kept in type and written to COL_TYPE_VERBE of the next result
        // row.
        type = rand.nextInt(3)+1;

        tvFrancais.setText(verbe.getFrancais().toUpperCase());
        // Labels are hidden before the fields are cleared; clearing also fires the watchers, which
        // keep them hidden because the text is now empty.
        tvType1.setVisibility(View.INVISIBLE);
        tvType2.setVisibility(View.INVISIBLE);
        tvType3.setVisibility(View.INVISIBLE);
        edtResponse.setText("");
        edtResponse2.setText("");
        edtResponse3.setText("");

    }

    public Dialog createDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(TestUltime.this);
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
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    /**
     * onPause and onResume report this activity's state to MyApplication.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MyApplication.activityResumed();
    }
}
