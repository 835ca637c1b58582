/*
 * Shows the full list of irregular verbs and reads a verb aloud when its row is tapped. Tapping a
 * row posts a task on mHandler that passes the verb's English forms to Speak. Speak opens a dialog
 * with the first form and queues each form, each followed by a silence, on the shared Voix engine.
 * Voix then calls voiceUterance, which moves the dialog to the next form and closes it after the
 * third. aDire, infoAfficher and dialog are the state these two methods share, and Speak must run
 * first so that they are set.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import fr.selvobex.verbesirreguliersanglais.adapter.AdapterVerbes;
import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.objectClass.FonctionVerbeSQL;
import fr.selvobex.verbesirreguliersanglais.objectClass.Pub;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;
import fr.selvobex.verbesirreguliersanglais.objectClass.VoiceCallBack;
import fr.selvobex.verbesirreguliersanglais.objectClass.Voix;
import fr.selvobex.verbesirreguliersanglais.ui.ObservableListView;
import fr.selvobex.verbesirreguliersanglais.ui.ObservableScrollViewCallbacks;
import fr.selvobex.verbesirreguliersanglais.ui.ScrollState;

import java.util.ArrayList;

public class Apprendre extends AppCompatActivity implements ObservableScrollViewCallbacks, VoiceCallBack {

    ObservableListView lvVerbes;
    ArrayList<Verbes> verbes;
    Handler mHandler;
    Dialog dialog;
    /**
     * The full hyphen-separated text being spoken, kept so that voiceUterance can split it again
     * to show each form.
     */
    String aDire;
    /**
     * Index of the form now shown in the dialog: Speak resets it to 0 and each "NEXT" utterance
     * adds one.
     */
    int infoAfficher = 0;
    CoordinatorLayout layoutCoordinator;
    AdView mAdView;
    private AudioManager audio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprendre);

        Pub.initPub(this);

        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);

        // The Voix engine is shared, so it is initialised only when it is neither ready nor
        // already initialising; another screen may have started it.
        if (!Voix.shared.isReady() && !Voix.shared.isOninit())
            Voix.shared.init(getApplicationContext());

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Routes the engine's utterance callbacks to this activity, so voiceUterance updates this
        // screen's dialog.
        Voix.shared.setListener(this);

        verbes = FonctionVerbeSQL.getListesVerbes(DataBase.getInstance(this).getReadableDatabase());

        lvVerbes = (ObservableListView) findViewById(R.id.lvVerbes);
        lvVerbes.setScrollViewCallbacks(this);
        lvVerbes.setAdapter(new AdapterVerbes(this, verbes));
        lvVerbes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // mHandler is only created at the end of onCreate, but no tap can come in before
                // onCreate returns, so it is set by the time this runs; the click is ignored until
                // the engine reports ready.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Voix.shared.isReady()) {
                            Speak(verbes.get(position).getAnglais());
                        }
                    }
                }, 0);
            }
        });

        mHandler = new Handler();
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Back goes to the default handling, and the volume keys change the music stream with the
        // system volume panel shown and are consumed. Every other key returns false without
        // calling super.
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

    /**
     * Only text that contains "-" is shown and spoken. For "go-went-gone" the dialog opens on "GO"
     * and the three forms are queued in order, each followed by a silence. Text without a hyphen
     * still resets infoAfficher and aDire but produces nothing.
     */
    private void Speak(String texte) {
        infoAfficher = 0;
        aDire = texte;

        if (texte != null) {
            if (texte.contains("-")) {
                dialog = createDialog();
                dialog.show();
                TextView mText = (TextView) dialog.findViewById(R.id.tvText);
                mText.setText(texte.split("-")[infoAfficher].toUpperCase());

                // SpeakInit is called before the forms are queued, so this word's forms follow on
                // from that call.
                Voix.shared.SpeakInit();
                String[] aSayms = texte.split("-");
                for (String s : aSayms) {
                    Voix.shared.Speak(s);
                    Voix.shared.SpeakSilence();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_apprendre, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new dialog from the alert_apprendre layout each time; the dialog's tvText view is
     * only found after show() has been called.
     */
    public Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.alert_apprendre, null));

        return builder.create();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void voiceUterance(String utteranceId) {
        // The "INITIALISATION" utterance only triggers the snackbar confirming that speech
        // synthesis is available.
        if (utteranceId.equals("INITIALISATION")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(layoutCoordinator, getResources().getString(R.string.synthese_ok), Snackbar.LENGTH_LONG).show();
                }
            });
        }

        // Runs only while a hyphenated word is being spoken. "NEXT" advances the index, and any
        // other id just redraws the current form.
        if (aDire != null) {
            if (!aDire.equals("")) {
                if (aDire.contains("-")) {
                    if (utteranceId.equals("NEXT"))
                        infoAfficher++;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The index is read when the runnable runs. With three forms, indices
                            // 0 to 2 are shown, and the third "NEXT" makes it 3, which closes the
                            // dialog.
                            if (infoAfficher > 2) {
                                dialog.dismiss();
                            } else {
                                TextView mText = (TextView) dialog.findViewById(R.id.tvText);
                                mText.setText(aDire.split("-")[infoAfficher].toUpperCase());
                            }
                        }
                    });


                }


            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported in pairs to MyApplication from every screen of the app.
        MyApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();
    }
}
