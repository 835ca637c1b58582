/*
 * Lists the verbs in the user's own learning list and reads one aloud when its row is tapped, in
 * the same way as the full list screen. Speak shows a dialog with the first hyphen-separated form
 * and queues every form on the shared Voix engine. voiceUterance then steps through the forms
 * through the shared fields aDire, infoAfficher and dialog. The add menu item opens
 * ApprendrePersoPickUp to choose the list. onResume reloads the list, so the choice made there
 * shows up on return.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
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

public class ApprendrePerso extends AppCompatActivity implements ObservableScrollViewCallbacks, VoiceCallBack {

    ObservableListView lvVerbes;
    ArrayList<Verbes> verbes;
    Handler mHandler;
    Dialog dialog;
    /**
     * The text being spoken, kept for voiceUterance. It stays set after speech ends, so later
     * utterances are still matched against it.
     */
    String aDire;
    /**
     * Index, from 0 to 2, of the form shown in the dialog, reset by Speak and advanced by "NEXT".
     */
    int infoAfficher = 0;
    CoordinatorLayout layoutCoordinator;
    AdView mAdView;
    TextToSpeech tts;

    private AudioManager audio;

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();

        // Queries the personal list again and replaces the adapter each time the screen comes
        // back, so edits made in ApprendrePersoPickUp appear. On first launch this runs right
        // after onCreate, so the list is loaded twice. It relies on lvVerbes having been set in
        // onCreate.
        verbes = FonctionVerbeSQL.getListesVerbesPerso(DataBase.getInstance(this).getReadableDatabase(), 0, 0);
        lvVerbes.setAdapter(new AdapterVerbes(this, verbes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprendre);

        findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);

        // The Voix instance is shared across screens, so init is skipped when it is ready or
        // already starting.
        if (!Voix.shared.isReady() && !Voix.shared.isOninit())
            Voix.shared.init(getApplicationContext());

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Makes this activity the target of utterance callbacks; whichever screen called
        // setListener last receives them.
        Voix.shared.setListener(this);

        verbes = FonctionVerbeSQL.getListesVerbesPerso(DataBase.getInstance(this).getReadableDatabase(), 0, 0);

        lvVerbes = (ObservableListView) findViewById(R.id.lvVerbes);
        lvVerbes.setScrollViewCallbacks(this);
        lvVerbes.setAdapter(new AdapterVerbes(this, verbes));
        lvVerbes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The click reads the verbes field when it runs, so after onResume has swapped the
                // list, a tap speaks from the new list at the same position.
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
        // Adds the banner only after the views and the click handling are set up.
        Pub.bannerSimple(this);
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Volume keys adjust the music stream, with the panel shown, and are reported as handled.
        // Back uses the default behaviour, and other keys return false.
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
     * Words without a "-" are ignored apart from the reset of infoAfficher and aDire. For
     * "be-was/were-been" the dialog first shows "BE", and then the three parts are queued, each
     * followed by a silence.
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
        // Uses menu_ap, whose action_add item leads to the screen where the list is chosen.
        getMenuInflater().inflate(R.menu.menu_ap, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // Only the screen is started, with no result expected; the new list is picked up
                // by the reload in onResume.
                Intent i = new Intent(this, ApprendrePersoPickUp.class);
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call inflates a new alert_apprendre view, so every spoken word gets a new dialog.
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
        // "INITIALISATION" shows a snackbar saying that synthesis is ready and changes nothing
        // else.
        if (utteranceId.equals("INITIALISATION")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(layoutCoordinator, getResources().getString(R.string.synthese_ok), Snackbar.LENGTH_LONG).show();
                }
            });
        }

        if (aDire != null) {
            if (!aDire.equals("")) {
                if (aDire.contains("-")) {
                    // Only "NEXT" advances the form; other ids redraw the current one.
                    if (utteranceId.equals("NEXT"))
                        infoAfficher++;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Once the index passes 2, the dialog is closed instead of reading a
                            // fourth element from the split array.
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
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();
    }

}
