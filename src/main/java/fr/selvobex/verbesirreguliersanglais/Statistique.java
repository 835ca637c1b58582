/*
 * Shows the success rate of four test kinds as percentages. onCreate counts result rows by kind
 * (COL_TYPE 1 to 4) and by outcome (COL_RESULT 1 for success, 0 for error) with eight COUNT
 * queries. It turns each success/error pair into a whole percentage and shows it in the matching
 * StatsUnitView as progress and title. The figures are computed once, when the screen is created.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.bdd.ParamBDD;
import fr.selvobex.verbesirreguliersanglais.objectClass.Pub;
import fr.selvobex.verbesirreguliersanglais.ui.StatsUnitView;

public class Statistique extends AppCompatActivity {

    /**
     * Counts of successful rows per kind, filled from the queries below; each stays 0 if its query
     * yields no row.
     */
    int nbSuccedTest=0;
    int nbSuccedTestA=0;
    int nbSuccedQCM=0;
    int nbSuccedUlti=0;

    /**
     * Counts of failed rows per kind, read the same way.
     */
    int nbErrorTest=0;
    int nbErrorTestA=0;
    int nbErrorQCM=0;
    int nbErrorUlti=0;

    CoordinatorLayout layoutCoordinator;
    AdView mAdView;
    StatsUnitView statsMemorise;
    StatsUnitView statsTest;
    StatsUnitView statsTestAide;
    StatsUnitView statsTestUlti;
    StatsUnitView statsQCM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistique);

        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);

        statsMemorise = (StatsUnitView) findViewById(R.id.statsMemorise);
        statsTest = (StatsUnitView) findViewById(R.id.statsTest);
        statsTestAide = (StatsUnitView) findViewById(R.id.statsTestAide);
        statsTestUlti = (StatsUnitView) findViewById(R.id.statsTestUltime);
        statsQCM = (StatsUnitView) findViewById(R.id.statsQCM);

        SQLiteDatabase db = DataBase.getInstance(this).getReadableDatabase();
        // Successes for kinds 1 to 4 come first, then errors for kinds 1 to 4; each alias is read
        // back by name below, so an alias and its getColumnIndex string must change together. The
        // QCM screen writes kind 3.
        String []requete = {
                " SELECT COUNT(*) as TestS FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 1 AND " +  ParamBDD.COL_TYPE+ " = 1 ",
                " SELECT COUNT(*) as TestAS FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 1 AND " +  ParamBDD.COL_TYPE+ " = 2 ",
                " SELECT COUNT(*) as QCMS FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 1 AND " +  ParamBDD.COL_TYPE+ " = 3 ",
                " SELECT COUNT(*) as UltiS FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 1 AND " +  ParamBDD.COL_TYPE+ " = 4 ",
                " SELECT COUNT(*) as TestE FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 0 AND " +  ParamBDD.COL_TYPE+ " = 1 ",
                " SELECT COUNT(*) as TestAE FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 0 AND " +  ParamBDD.COL_TYPE+ " = 2 ",
                " SELECT COUNT(*) as QCME FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 0 AND " +  ParamBDD.COL_TYPE+ " = 3 ",
                " SELECT COUNT(*) as UltiE FROM "+ ParamBDD.TABLE_NAME
                        + " WHERE " +  ParamBDD.COL_RESULT+ " = 0 AND " +  ParamBDD.COL_TYPE+ " = 4 "};

        // COUNT(*) returns one row even when nothing matches, holding 0, so the guard normally
        // passes; each cursor is closed before the variable is reused for the next query.
        Cursor c  = db.rawQuery(requete[0], null);
        if(c.getCount()>0){
            c.moveToFirst();
            nbSuccedTest =c.getInt(c.getColumnIndex("TestS"));
        }
        c.close();

        // AIDE
        c  = db.rawQuery(requete[1], null);

        if(c.getCount()>0){
            c.moveToFirst();
            nbSuccedTestA =c.getInt(c.getColumnIndex("TestAS"));
        }
        c.close();

        //QCM
        c  = db.rawQuery(requete[2], null);

        if(c.getCount()>0){
            c.moveToFirst();
            nbSuccedQCM =c.getInt(c.getColumnIndex("QCMS"));
        }
        c.close();
        //ULTI

        c  = db.rawQuery(requete[3], null);

        if(c.getCount()>0){
            c.moveToFirst();
            nbSuccedUlti =c.getInt(c.getColumnIndex("UltiS"));
        }
        c.close();

        // TEST
        c  = db.rawQuery(requete[4], null);
        if(c.getCount()>0){
            c.moveToFirst();
            nbErrorTest =c.getInt(c.getColumnIndex("TestE"));
        }
        c.close();

        // Test Aide
        c  = db.rawQuery(requete[5], null);
        if(c.getCount()>0){
            c.moveToFirst();
            nbErrorTestA =c.getInt(c.getColumnIndex("TestAE"));
        }
        c.close();

        // QCM
        c  = db.rawQuery(requete[6], null);
        if(c.getCount()>0){
            c.moveToFirst();
            nbErrorQCM =c.getInt(c.getColumnIndex("QCME"));
        }
        c.close();

        // ULTI
        c  = db.rawQuery(requete[7], null);
        if(c.getCount()>0){
            c.moveToFirst();
            nbErrorUlti =c.getInt(c.getColumnIndex("UltiE"));
        }
        c.close();

        // The rates stay 0 when a kind has no rows at all.
        float pTest = 0;
        float pTestA = 0;
        float pQCM = 0;
        float pUlti = 0;
        try{
            // The division is done on ints before the result becomes a float, so it truncates: 2
            // successes and 1 error give 200 / 3 = 66. A zero total throws ArithmeticException,
            // which is caught and leaves the rate at 0.
            pTest = (nbSuccedTest*100) / (nbErrorTest + nbSuccedTest);
        }
        catch (ArithmeticException e){
            e.printStackTrace();
        }
        try{
            pTestA = (nbSuccedTestA*100) / (nbErrorTestA + nbSuccedTestA);
        }
        catch (ArithmeticException e){
            e.printStackTrace();
        }
        try{
            pQCM = (nbSuccedQCM*100) / (nbErrorQCM + nbSuccedQCM);
        }
        catch (ArithmeticException e){
            e.printStackTrace();
        }
        try{
            pUlti = (nbSuccedUlti*100) / (nbErrorUlti + nbSuccedUlti);
        }
        catch (ArithmeticException e){
            e.printStackTrace();
        }



        // Prints the four truncated rates to standard error.
        System.err.println("test "+(int)pTest);
        System.err.println("testa "+(int)pTestA);
        System.err.println("testu "+(int)pUlti);
        System.err.println("qcm "+(int)pQCM);

        // Each view receives a whole percentage from 0 to 100.
        statsTest.setProgress((int)pTest);
        statsTestAide.setProgress((int)pTestA);
        statsTestUlti.setProgress((int)pUlti);
        statsQCM.setProgress((int)pQCM);

        // The title shows the same figure with a percent sign, for example "66%".
        statsTest.setTitle((int)pTest+"%");
        statsTestAide.setTitle((int)pTestA+"%");
        statsTestUlti.setTitle((int)pUlti+"%");
        statsQCM.setTitle((int)pQCM+"%");

        Pub.bannerSimple(this);

    }

    /**
     * Paired with activityPaused in onPause, as on the quiz screen.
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
