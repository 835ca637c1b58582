/*
 * Shows the player's success rate for each of four exercise kinds, read from the results table
 * through one COUNT query per kind and outcome. The eight counts feed four integer percentages,
 * which are written to matching progress bars and labels. The learned-verb count from MemoriseDAO
 * goes into its own label. Everything is computed once in onCreate, so the screen reflects the
 * table as it was when the activity was created.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.bdd.ParamBDD;
import fr.selvobex.verbesirreguliersanglais.memorise.MemoriseDAO;
import fr.selvobex.verbesirreguliersanglais.objectClass.Pub;

public class StatistiqueNew extends AppCompatActivity {
    ProgressBar pbVerbes, pbTest, pbTestPlus, pbTestUlti, pbQCM;
    TextView tvVerbes, tvTest, tvTestPlus, tvTestUlti, tvQCM;
    CoordinatorLayout layoutCoordinator;
    AdView mAdView;

    /**
     * Per-kind tallies filled by onCreate; each stays 0 if its query returns no row. "Succed"
     * counts rows with result 1 and "Error" counts rows with result 0.
     */
    int nbSuccedTest = 0,
            nbSuccedTestA = 0,
            nbSuccedQCM = 0,
            nbSuccedUlti = 0,
            nbErrorTest = 0,
            nbErrorTestA = 0,
            nbErrorQCM = 0,
            nbErrorUlti = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);

        //toolbar et coordinator layout
        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutCoordinator = (CoordinatorLayout)findViewById(R.id.layoutCoordinator);

        //les progressbar
        pbVerbes = (ProgressBar)findViewById(R.id.pbVerbes);
        pbTest = (ProgressBar)findViewById(R.id.pbTest);
        pbTestPlus = (ProgressBar)findViewById(R.id.pbTestPlus);
        pbTestUlti = (ProgressBar)findViewById(R.id.pbTestUlti);
        pbQCM = (ProgressBar)findViewById(R.id.pbQCM);

        //les textview
        tvVerbes = (TextView)findViewById(R.id.tvVerbes);
        tvTest = (TextView)findViewById(R.id.tvTest);
        tvTestPlus = (TextView)findViewById(R.id.tvTestPlus);
        tvTestUlti = (TextView)findViewById(R.id.tvTestUlti);
        tvQCM = (TextView)findViewById(R.id.tvQCM);

        // The same singleton helper is fetched again later for the learned-verb count; only reads
        // happen here.
        DataBase statsBdd = DataBase.getInstance(this);
        SQLiteDatabase database = statsBdd.getReadableDatabase();

        // Indexes 0-3 count successes (result = 1) and 4-7 count errors (result = 0) for COL_TYPE
        // 1 to 4. Test stores its answers with type 1, so they land in "TestS"/"TestE". Each query
        // gives its count an alias, and the column is later looked up by that alias, so the alias
        // and the getColumnIndex string must stay identical.
        String requete[] = new String[8];
        requete[0] = " SELECT COUNT(*) as TestS FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 1 AND "+ParamBDD.COL_TYPE+" = 1 ";
        requete[1] = " SELECT COUNT(*) as TestAS FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 1 AND "+ParamBDD.COL_TYPE+" = 2 ";
        requete[2] = " SELECT COUNT(*) as QCMS FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 1 AND "+ParamBDD.COL_TYPE+" = 3 ";
        requete[3] = " SELECT COUNT(*) as UltiS FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 1 AND "+ParamBDD.COL_TYPE+" = 4 ";

        requete[4] = " SELECT COUNT(*) as TestE FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 0 AND "+ParamBDD.COL_TYPE+" = 1 ";
        requete[5] = " SELECT COUNT(*) as TestAE FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 0 AND "+ParamBDD.COL_TYPE+" = 2 ";
        requete[6] = " SELECT COUNT(*) as QCME FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 0 AND "+ParamBDD.COL_TYPE+" = 3 ";
        requete[7] = " SELECT COUNT(*) as UltiE FROM "+ParamBDD.TABLE_NAME+" WHERE "+ParamBDD.COL_RESULT+" = 0 AND "+ParamBDD.COL_TYPE+" = 4 ";

        // Each cursor is closed before the variable is reused, so only one cursor is open at a
        // time. COUNT(*) returns one row even when no row matches, and that row then holds 0.
        Cursor c = database.rawQuery(requete[0], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbSuccedTest = c.getInt(c.getColumnIndex("TestS"));
        }
        c.close();

        c = database.rawQuery(requete[1], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbSuccedTestA = c.getInt(c.getColumnIndex("TestAS"));
        }
        c.close();

        c = database.rawQuery(requete[2], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbSuccedQCM = c.getInt(c.getColumnIndex("QCMS"));
        }
        c.close();

        c = database.rawQuery(requete[3], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbSuccedUlti = c.getInt(c.getColumnIndex("UltiS"));
        }
        c.close();

        c = database.rawQuery(requete[4], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbErrorTest = c.getInt(c.getColumnIndex("TestE"));
        }
        c.close();

        c = database.rawQuery(requete[5], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbErrorTestA = c.getInt(c.getColumnIndex("TestAE"));
        }
        c.close();

        c = database.rawQuery(requete[6], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbErrorQCM = c.getInt(c.getColumnIndex("QCME"));
        }
        c.close();

        c = database.rawQuery(requete[7], null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            nbErrorUlti = c.getInt(c.getColumnIndex("UltiE"));
        }
        c.close();

        // The division is done in int arithmetic and only then widened to float, so the fractional
        // part is dropped. For example, 7 successes and 3 errors give 700/10 = 70, and 2 successes
        // and 1 error give 200/3 = 66.
        float pTest = 0, pTestA = 0, pQCM = 0, pUlti = 0;

        // When a kind has no recorded answers the divisor is 0 and int division throws
        // ArithmeticException. It is caught, so that percentage keeps its initial 0 and the screen
        // shows 0%.
        try {
            pTest = nbSuccedTest*100/(nbErrorTest+nbSuccedTest);
        } catch (ArithmeticException a) {
            a.printStackTrace();
        }

        try {
            pTestA = nbSuccedTestA*100/(nbErrorTestA+nbSuccedTestA);
        } catch (ArithmeticException a) {
            a.printStackTrace();
        }

        try {
            pQCM = nbSuccedQCM*100/(nbErrorQCM+nbSuccedQCM);
        } catch (ArithmeticException a) {
            a.printStackTrace();
        }

        try {
            pUlti = nbSuccedUlti*100/(nbErrorUlti+nbSuccedUlti);
        } catch (ArithmeticException a) {
            a.printStackTrace();
        }

        System.err.println("test "+(int) pTest);
        System.err.println("testa "+(int) pTestA);
        System.err.println("testu "+(int) pUlti);
        System.err.println("qcm "+(int) pQCM);

        // The cast gives whole-number progress values of 0 to 100.
        pbTest.setProgress((int) pTest);
        pbTestPlus.setProgress((int) pTestA);
        pbTestUlti.setProgress((int) pUlti);
        pbQCM.setProgress((int) pQCM);

        // Concatenating with "%" builds a String, which calls the CharSequence overload of setText
        // rather than the resource-id overload that takes an int.
        tvTest.setText((int) pTest+"%");
        tvTestPlus.setText((int) pTestA+"%");
        tvTestUlti.setText((int) pUlti+"%");
        tvQCM.setText((int) pQCM+"%");

        // The count is converted to text by appending "" so that setText receives a String and not
        // an int resource id.
        tvVerbes.setText(MemoriseDAO.getVerbesLearned(DataBase.getInstance(this).getReadableDatabase())+"");

        //banner pub
        Pub.bannerSimple(this);

    }

    private void colorIt (ProgressBar pb) {
        if((pb.getProgress()/pb.getMax() > 0.7)) {
            pb.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_green));
        } else if(pb.getProgress()/pb.getMax() < 0.3) {
            pb.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_red));
        } else {
            pb.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_orange));
        }
    }

    /**
     * Tells MyApplication that this activity is in the foreground, and onPause below reports the
     * opposite; each call is paired with the one in the other lifecycle method.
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
