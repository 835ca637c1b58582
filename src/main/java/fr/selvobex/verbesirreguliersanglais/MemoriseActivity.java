/*
 * Runs a memorisation screen with three panels, exactly one of which is shown at a time: a done
 * panel, a learning panel with a verb's four forms, and a test panel where the user types an
 * answer. autoChange reads the Trainner state to pick the panel, and each button press reports
 * back to the Trainner before calling autoChange or test again, so the screen loops until nothing
 * is left. Speech goes through the shared Voix instance, and its utterance callbacks step a dialog
 * through each hyphen-separated part. onResume and onPause report visibility to MyApplication,
 * which MyService reads.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.memorise.MemoriseDAO;
import fr.selvobex.verbesirreguliersanglais.memorise.Trainner;
import fr.selvobex.verbesirreguliersanglais.objectClass.Premium;
import fr.selvobex.verbesirreguliersanglais.objectClass.Pub;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;
import fr.selvobex.verbesirreguliersanglais.objectClass.VoiceCallBack;
import fr.selvobex.verbesirreguliersanglais.objectClass.Voix;

public class MemoriseActivity extends AppCompatActivity implements VoiceCallBack, View.OnClickListener {
	/**
	 * Panel codes passed to changeView; only their distinctness matters.
	 */
	final int VIEW_ALL_DONE = 0;
	final int VIEW_APPRENDRE = 1;
	final int VIEW_TEST = 2;
	
	Verbes v;
	Trainner trainner;
	
	Handler mHandler;
	InputMethodManager imm;
	private AudioManager audio;
	
	//layout
	CoordinatorLayout layoutCoordinator;
	LinearLayout layoutGoodJob, layoutApprendre, layoutTest;
	
	//elements
	TextView tvFR, tvBV, tvPR,tvPP;
	TextView tvFrancais, tvType;
	ImageButton btnValid;
	EditText edtReponse;
	
	Dialog dialog;
	
	/**
	 * Index into the hyphen-split parts of aDire shown in the dialog; Speak resets it and each
	 * "NEXT" utterance advances it.
	 */
	int infoAfficher = 0;
	String aDire;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memorise);
		
		trainner = new Trainner(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		findViewById(R.id.toolbar).setMinimumHeight((int) getResources().getDimension(R.dimen.app_bar_height));
		setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
		mHandler = new Handler();
        
        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layoutCoordinator);
        layoutGoodJob = (LinearLayout) findViewById(R.id.layoutGoodJob);
        layoutApprendre = (LinearLayout) findViewById(R.id.layoutApprendre);
        layoutTest = (LinearLayout) findViewById(R.id.layoutTest);
        
        tvFR = (TextView) findViewById(R.id.tvFR);
        tvBV = (TextView) findViewById(R.id.tvBV);
        tvPR = (TextView) findViewById(R.id.tvPT);
        tvPP = (TextView) findViewById(R.id.tvPP);
		
		tvFrancais = (TextView) findViewById(R.id.tvFrancais);
		tvType = (TextView) findViewById(R.id.tvType);
		
		btnValid = (ImageButton) findViewById(R.id.btnValid);
		edtReponse = (EditText) findViewById(R.id.edtReponse);
        
        
        ((Button) findViewById(R.id.btnOkFinish)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnListen)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnOkLearn)).setOnClickListener(this);
		
		btnValid.setOnClickListener(this);
		
		// Initialises only when the shared voice is neither ready nor already initialising, so
		// reopening the screen does not start a second initialisation.
		if(!Voix.shared.isReady()&& !Voix.shared.isOninit()){
			Voix.shared.init(getApplicationContext());
		}
		
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		// Registers this activity so voiceUterance receives utterance callbacks and can update the
		// speech dialog.
		Voix.shared.setListener(this);
		
		Pub.bannerSimple(this);
		
		// Must come after every view lookup, because the chosen panel's fields are filled right
		// away.
		autoChange();
	}
	
	/**
	 * Tests take priority: while getTrainning is true the test panel is shown even if items remain
	 * to learn.
	 */
	private void autoChange(){
		if(trainner.getTrainning()){
			changeView(VIEW_TEST);
			test();
		}
		else if(trainner.nextToLearn()){
			changeView(VIEW_APPRENDRE);
			apprendre();
		}
		else{
			changeView(VIEW_ALL_DONE);
		}
	}
	
	/**
	 * Volume keys change the music stream and consume the event; back is passed to super; any
	 * other key returns false without reaching super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean reponse = false;
	
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:	
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			reponse = true;
			break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:	
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			
				
			reponse = true;
			break;
			
			case KeyEvent.KEYCODE_BACK:
			reponse = super.onKeyDown(keyCode, event);
			break;
			default:
				break;
		}
		return reponse;
	}
	
	/**
	 * Only text containing a hyphen is spoken; null or hyphen-free text does nothing. For
	 * "go-went-gone" the dialog opens on "GO", each part is queued with a silence after it, and
	 * "NEXT" callbacks move the dialog to "WENT" and then "GONE".
	 */
	private void Speak(String texte){
		infoAfficher = 0;
		aDire = texte;
		if(texte != null && texte.contains("-")){
			
			dialog = createDialogApprendre();
			dialog.show();

			((TextView)dialog.findViewById(R.id.tvText)).setText(texte.split("-")[infoAfficher].toUpperCase());	
			
			Voix.shared.SpeakInit();
			String[] tabTexte = texte.split("-");
			for(String s : tabTexte ){
				
				Voix.shared.Speak(s);	
				Voix.shared.SpeakSilence();
			}
		}
	}
	
	public Dialog createDialog(){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(getLayoutInflater().inflate(R.layout.alert_error, null));
		return builder.create();
	}
	
	public Dialog createDialogApprendre(){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(getLayoutInflater().inflate(R.layout.alert_apprendre, null));
		return builder.create();
	}
	

	/**
	 * Only "INITIALISATION" shows the snackbar; the dialog update below runs for any utterance
	 * while aDire holds hyphenated text.
	 */
	@Override
	public void voiceUterance(final String utteranceId) {
		
		if(utteranceId.equals("INITIALISATION")){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Snackbar.make(layoutCoordinator, getResources().getString(R.string.synthese_ok), Snackbar.LENGTH_LONG).show();
				}
			});
		}
		if(aDire != null && !aDire.equals("") && aDire.contains("-") ){
			if(utteranceId.equals("NEXT")){
				infoAfficher++;
			}
			// The dialog is touched only inside runOnUiThread. After the third "NEXT",
			// infoAfficher reaches 3 and the dialog is dismissed instead of indexed.
			runOnUiThread(new Runnable() {				
				@Override
				public void run() {
					if(infoAfficher > 2){
						dialog.dismiss();
					}else{
						((TextView)dialog.findViewById(R.id.tvText)).setText(aDire.split("-")[infoAfficher].toUpperCase());
					}
				}
			});
		}
	}
	
	/**
	 * All panels are hidden first, so a known type leaves exactly one visible and an unknown type
	 * leaves none.
	 */
	public void changeView(int type){
		layoutGoodJob.setVisibility(View.GONE);
		layoutApprendre.setVisibility(View.GONE);
		layoutTest.setVisibility(View.GONE);
		
		switch (type) {
			case VIEW_ALL_DONE:
				layoutGoodJob.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(layoutCoordinator.getWindowToken(), 0);
				// Premium users keep the text the layout already holds; others see the limit
				// message when MemoriseDAO reports the limit reached.
				if(!Premium.shared.isPremium()){
					SQLiteDatabase db = DataBase.getInstance(this).getReadableDatabase();
					if( MemoriseDAO.isOverLimitation(db)){
						((TextView)findViewById(R.id.tvInfoAllGood)).setText(getResources().getString(R.string.limit_memorise));
					}else{
						((TextView)findViewById(R.id.tvInfoAllGood)).setText(getResources().getString(R.string.all_is_done));
					}
				}
				break;
				
			case VIEW_APPRENDRE:
				layoutApprendre.setVisibility(View.VISIBLE);
				break;
				
			case VIEW_TEST:
				layoutTest.setVisibility(View.VISIBLE);
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * When no test remains, autoChange takes over and may switch to the learning or done panel.
	 */
	public void test(){
		if(trainner.nextTest()){
			tvFrancais.setText(trainner.getTest());
			tvType.setText(trainner.getType());
			edtReponse.setText("");
			edtReponse.requestFocus();
			System.err.println("request focus "+edtReponse.hasFocus());
		}
		else{
			autoChange();
		}
	}
	
	public void apprendre(){
		// The keyboard is hidden because the learning panel has no input field.
		imm.hideSoftInputFromWindow(layoutCoordinator.getWindowToken(), 0);
		v = trainner.getVerbe();		
		tvFR.setText(v.getFrancais());
		tvBV.setText(v.getBaseVerbale());
		tvPR.setText(v.getPreterit());
		tvPP.setText(v.getParticipePasse());
	}

	/**
	 * Inside this method the parameter v shadows the field, so the field is reached through
	 * this.v.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.btnOkFinish:
				finish();
				break;
			case R.id.btnListen:
				if(Voix.shared.isReady()){
					// Uses the verb stored by apprendre; nothing is spoken until the voice reports
					// ready.
					Speak(this.v.getAnglais());
				}
				break;
				
			case R.id.btnOkLearn:
				trainner.Learned();
				autoChange();
				break;
				
			case R.id.btnValid:
				if(!edtReponse.getText().toString().trim().isEmpty()){
					String reponse = edtReponse.getText().toString().trim();
					// The answer is trimmed and lowercased before the check. A correct answer
					// turns the button green, and 750 ms later it is restored to red and the next
					// test loads. A wrong answer opens a dialog with the verb's info, and testing
					// resumes only when its button is pressed.
					if(trainner.setResponse(reponse.toLowerCase())){
						tvFrancais.setText(getResources().getString(R.string.good));
						tvType.setText("");
						btnValid.setBackgroundResource(R.drawable.btnrondvert);
						
						mHandler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								btnValid.setBackgroundResource(R.drawable.btnrondrouge);
								tvFrancais.setText("");
								test();
							}
						}, 750);
					}else{
						dialog = createDialog();
						dialog.show();
						((TextView)dialog.findViewById(R.id.tvTitle)).setText(trainner.getVerbe().info(this));
						dialog.findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								test();
							}
						});
					}
				}else
					Snackbar.make(layoutCoordinator, getResources().getString(R.string.empty_response), Snackbar.LENGTH_SHORT).show();
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * The visibility flag set here is what MyService checks before notifying.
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
