/*
 * Runs a three-choice quiz on irregular verbs: each round shows a verb's French meaning and a
 * requested form, and the three radio buttons carry that form for the target verb and for two
 * other verbs. NewVerbes draws the verbs, the form and the slot of the right answer into shared
 * fields. The validate button calls Verify, which logs a result row through ColorMyButton or
 * AfficherErreur, and NewVerbes then prepares the next round at once. Both result paths store the
 * same columns with test kind 3 and differ only in the result flag. A wrong answer opens a dialog
 * with the missed verb's details, and a right one flashes green for 750 ms.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class QCM extends AppCompatActivity {
    CoordinatorLayout layoutCoordinator;
    AdView mAdView;
    Dialog dialog;

    Handler mHandler;

    TextView tvFrancais, tvType , tvResult;
    RadioButton rbRep1,rbRep2,rbRep3;

    /**
     * verbe is the target whose form is the right answer, while verbe2 and verbe3 supply the wrong
     * choices; NewVerbes replaces all three each round.
     */
    Verbes verbe = new Verbes();
    Verbes verbe2 = new Verbes();
    Verbes verbe3 = new Verbes();

    Random rand;

    /**
     * Form being asked, drawn as 1 to 3 in NewVerbes; it picks the getter used for the button
     * texts and is stored with each result.
     */
    int type = 0;
    /**
     * Test kind written to COL_TYPE for every answer given here; Statistique counts rows of kind 3
     * as this screen's results.
     */
    final int TYPE_CONTROLE = 3;

    /**
     * Slot, 1 to 3, of the radio button holding the right answer; it is 0 only before the first
     * NewVerbes call in onCreate.
     */
    int good_reponse=0;
    /**
     * Size of the personal verb list; it bounds the random indexes drawn from that list and
     * switches NewVerbes into personal-list mode when it is not 0.
     */
    int nbPerso =0;

    ImageButton btnValid;

    RadioGroup rbGroupe;

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcm);

        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        // Read once here, so changes to the personal list made while this screen stays open are
        // not seen until it is created again.
        nbPerso = FonctionVerbeSQL.getNbVerbesPerso(DataBase.getInstance(this).getReadableDatabase());


        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);

        mHandler = new Handler();

        rand = new Random();

        tvFrancais  = (TextView) findViewById(R.id.tvFrancais);
        tvType  = (TextView) findViewById(R.id.tvType);
        tvResult  = (TextView) findViewById(R.id.tvResult);

        btnValid  = (ImageButton) findViewById(R.id.btnValid);

        rbGroupe = (RadioGroup) findViewById(R.id.rbGroupe);

        rbRep1  = (RadioButton) findViewById(R.id.rbRep1);
        rbRep2  = (RadioButton) findViewById(R.id.rbRep2);
        rbRep3  = (RadioButton) findViewById(R.id.rbRep3);


        btnValid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing happens until a choice is checked; Verify must run before NewVerbes
                // because it reads verbe and good_reponse of the round being answered.
                if(rbRep1.isChecked() || rbRep2.isChecked() || rbRep3.isChecked()){
                    Verify();
                    NewVerbes();
                }


            }
        });

        //CREATION DE NOUVEAUX VERBES
        NewVerbes();

        Pub.bannerSimple(this);

    }

    /**
     * Compares the checked button's id with the button of slot good_reponse: with good_reponse 2,
     * checking rbRep2 leads to ColorMyButton and any other choice to AfficherErreur.
     */
    private void Verify() {
        switch (good_reponse){
            case 1:
                if(rbGroupe.getCheckedRadioButtonId() == rbRep1.getId()){
                    ColorMyButton();
                }else{
                    AfficherErreur();
                }
                break;
            case 2:
                if(rbGroupe.getCheckedRadioButtonId() == rbRep2.getId()){
                    ColorMyButton();
                }else{
                    AfficherErreur();
                }
                break;
            case 3:
                if(rbGroupe.getCheckedRadioButtonId() == rbRep3.getId()){
                    ColorMyButton();
                }else{
                    AfficherErreur();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records a failed answer (result 0) for the target verb, clears the selection and shows the
     * error dialog describing that verb.
     */
    private void AfficherErreur() {
        //errreure
        // --------------------------- AJOUT DANS LA BDD --------------------------------------------
        SQLiteDatabase db = DataBase.getInstance(this).getWritableDatabase();
        Calendar c = Calendar.getInstance();
        ContentValues values = new ContentValues();

        values.put(ParamBDD.COL_ID_VERBE, verbe.getId());
        values.put(ParamBDD.COL_JOUR, c.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so January is stored as 0 and December as 11;
        // ColorMyButton stores it the same way.
        values.put(ParamBDD.COL_MOIS, c.get(Calendar.MONTH));
        values.put(ParamBDD.COL_ANNEE, c.get(Calendar.YEAR));
        values.put(ParamBDD.COL_RESULT, 0);
        values.put(ParamBDD.COL_TYPE, TYPE_CONTROLE);
        values.put(ParamBDD.COL_TYPE_VERBE, type);

        db.insert(ParamBDD.TABLE_NAME, null, values);
        // ------------------------------------------------------------------------------------------------


        rbGroupe.clearCheck();
        // A new dialog is built on each mistake, and its views are looked up only after show() so
        // that its content exists.
        dialog = createDialog();
        dialog.show();

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        // Still the answered verb, since NewVerbes replaces verbe only after Verify returns.
        tvTitle.setText(verbe.info(this));

        dialog.findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Records a correct answer (result 1) for the target verb, then swaps the question text for a
     * success message and turns the button green.
     */
    private void ColorMyButton() {
        //couleur
        // --------------------------- AJOUT DANS LA BDD --------------------------------------------
        SQLiteDatabase db = DataBase.getInstance(this).getWritableDatabase();
        Calendar c = Calendar.getInstance();
        ContentValues values = new ContentValues();

        values.put(ParamBDD.COL_ID_VERBE, verbe.getId());
        values.put(ParamBDD.COL_JOUR, c.get(Calendar.DAY_OF_MONTH));
        values.put(ParamBDD.COL_MOIS, c.get(Calendar.MONTH));
        values.put(ParamBDD.COL_ANNEE, c.get(Calendar.YEAR));
        values.put(ParamBDD.COL_RESULT, 1);
        values.put(ParamBDD.COL_TYPE, TYPE_CONTROLE);
        values.put(ParamBDD.COL_TYPE_VERBE, type);

        db.insert(ParamBDD.TABLE_NAME, null, values);
        // ------------------------------------------------------------------------------------------------

        tvResult.setText(getResources().getString(R.string.good));
        tvResult.setVisibility(View.VISIBLE);

        tvFrancais.setVisibility(View.GONE);
        // INVISIBLE keeps tvType's space in the layout while tvFrancais, set to GONE, collapses.
        tvType.setVisibility(View.INVISIBLE);
        btnValid.setBackgroundColor(getResources().getColor(R.color.green));

        // By the time this runs NewVerbes has already filled the next round, so the delay only
        // hides the new question for 750 ms; clearing the check here also drops any choice made
        // during that time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnValid.setBackgroundColor(getResources().getColor(R.color.red));
                tvResult.setVisibility(View.GONE);
                tvFrancais.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                rbGroupe.clearCheck();
            }
        }, 750);

    }

    /**
     * Draws a target verb, two distinct distractors, a form 1 to 3 and the right slot, then writes
     * the target's meaning, the form name and the three answers to the views.
     */
    private void NewVerbes() {
        // With my list empty, the verbs come from the full list; after three tries in my list, the
        // other choices too, so that the three choices are different verbs.
        if(prefs.getBoolean(Param.AP_QCM, false) && nbPerso != 0){
            int i = 0;
            // Third argument true makes the index refer to the personal list, so it must stay
            // below nbPerso.
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(nbPerso), true);
            type = rand.nextInt(3) + 1;

            verbe2 = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(nbPerso), true);
            // The first three retries (i = 0 to 2) stay in the personal list; from the fourth on,
            // i < 3 is false, so the index covers the full list and the flag is false. With a
            // one-verb personal list, three retries return the same verb and the fourth draws from
            // all verbs.
            while (verbe2.getId() == verbe.getId()){
                verbe2 = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(i < 3 ? nbPerso : ParamBDD.VERBE_NOMBRE), i < 3);
                i++;
            }
            i = 0;
            verbe3 = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(nbPerso), true);
            // verbe3 must differ from both earlier picks, with the same three-retry fallback to
            // the full list.
            while (verbe3.getId() == verbe.getId() || verbe3.getId() == verbe2.getId()){
                verbe3 = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(i < 3 ? nbPerso : ParamBDD.VERBE_NOMBRE), i < 3);
                i++;
            }

            tvFrancais.setText(verbe.getFrancais().toUpperCase());
            tvType.setText(Verbes.getStringType(this, type));
            // The slot is drawn independently of the form, so each of the three buttons is equally
            // likely to hold the answer.
            good_reponse = rand.nextInt(3)+1;
        }else{
            int i = 0;
            verbe = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(ParamBDD.VERBE_NOMBRE));
            type = rand.nextInt(3) + 1;

            verbe2 = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(ParamBDD.VERBE_NOMBRE));
            // Redraws by position in the full list returned by getListesVerbes until its id
            // differs from the target's.
            while (verbe2.getId() == verbe.getId() && i != 3){
                verbe2 = FonctionVerbeSQL.getListesVerbes(DataBase.getInstance(this).getReadableDatabase()).get(rand.nextInt(ParamBDD.VERBE_NOMBRE));
            }
            i = 0;
            verbe3 = FonctionVerbeSQL.getVerbes(DataBase.getInstance(this).getReadableDatabase(),  rand.nextInt(ParamBDD.VERBE_NOMBRE));
            // Same redraw for verbe3 until it differs from both verbe and verbe2.
            while ((verbe3.getId() == verbe.getId() || verbe3.getId() == verbe2.getId()) && i != 3){
                verbe3 = FonctionVerbeSQL.getListesVerbes(DataBase.getInstance(this).getReadableDatabase()).get(rand.nextInt(ParamBDD.VERBE_NOMBRE));
            }

            tvFrancais.setText(verbe.getFrancais().toUpperCase());
            tvType.setText(Verbes.getStringType(this, type));
            good_reponse = rand.nextInt(3)+1;
        }

        // The target verb goes to slot good_reponse and the distractors fill the others: for slot
        // 1 the order is verbe, verbe2, verbe3; for slot 2 verbe and verbe2 swap; for slot 3 verbe
        // takes rbRep3 and verbe3 moves to rbRep1.
        switch (good_reponse){
            case 1:
                // If type matches none of the three constants, the buttons keep the texts of the
                // previous round.
                switch (type){
                    case Verbes.BV:
                        rbRep1.setText(verbe.getBaseVerbale());
                        rbRep2.setText(verbe2.getBaseVerbale());
                        rbRep3.setText(verbe3.getBaseVerbale());
                        break;
                    case Verbes.PR:
                        rbRep1.setText(verbe.getPreterit());
                        rbRep2.setText(verbe2.getPreterit());
                        rbRep3.setText(verbe3.getPreterit());
                        break;
                    case Verbes.PP:
                        rbRep1.setText(verbe.getParticipePasse());
                        rbRep2.setText(verbe2.getParticipePasse());
                        rbRep3.setText(verbe3.getParticipePasse());
                        break;
                }
                break;
            case 2:
                switch (type){
                    case Verbes.BV:
                        rbRep2.setText(verbe.getBaseVerbale());
                        rbRep1.setText(verbe2.getBaseVerbale());
                        rbRep3.setText(verbe3.getBaseVerbale());
                        break;
                    case Verbes.PR:
                        rbRep2.setText(verbe.getPreterit());
                        rbRep1.setText(verbe2.getPreterit());
                        rbRep3.setText(verbe3.getPreterit());
                        break;
                    case Verbes.PP:
                        rbRep2.setText(verbe.getParticipePasse());
                        rbRep1.setText(verbe2.getParticipePasse());
                        rbRep3.setText(verbe3.getParticipePasse());
                        break;
                }
                break;
            case 3:
                switch (type){
                    case Verbes.BV:
                        rbRep3.setText(verbe.getBaseVerbale());
                        rbRep2.setText(verbe2.getBaseVerbale());
                        rbRep1.setText(verbe3.getBaseVerbale());
                        break;
                    case Verbes.PR:
                        rbRep3.setText(verbe.getPreterit());
                        rbRep2.setText(verbe2.getPreterit());
                        rbRep1.setText(verbe3.getPreterit());
                        break;
                    case Verbes.PP:
                        rbRep3.setText(verbe.getParticipePasse());
                        rbRep2.setText(verbe2.getParticipePasse());
                        rbRep1.setText(verbe3.getParticipePasse());
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds, but does not show, a dialog whose whole content is the alert_error layout; the
     * caller sets its title text and button action.
     */
    public Dialog createDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = QCM.this.getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        builder.setView(inflater.inflate(R.layout.alert_error, null));
        return builder.create();
    }

    /**
     * Adds the menu_test items to the toolbar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return true;
    }

    /**
     * Only delegates, so the toolbar's up arrow is left to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


    /**
     * Paired with activityPaused in onPause, so MyApplication is told each time this screen comes
     * to the foreground or leaves it.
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
