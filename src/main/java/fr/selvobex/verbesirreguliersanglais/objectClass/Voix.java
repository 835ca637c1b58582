/*
 * Wraps one shared TextToSpeech engine used to speak English verb forms. init creates the engine
 * and registers this object for both initialization and completion events. onInit sets English and
 * queues an empty utterance tagged "INITIALISATION". When that utterance completes, ready becomes
 * true and oninit false. Every completion is then forwarded to the optional VoiceCallBack. init
 * must run before any speak or silence call, since tts is null until then.
 */
package fr.selvobex.verbesirreguliersanglais.objectClass;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

public class Voix implements  TextToSpeech.OnInitListener,  TextToSpeech.OnUtteranceCompletedListener
{

	TextToSpeech tts;
	VoiceCallBack listener;
	/**
	 * ready turns true only after the initialization utterance completes; oninit is true from init
	 * until then.
	 */
	boolean ready = false;
	boolean oninit = false;
	public static Voix shared = new Voix();
    public void init(Context c){
		
		tts = new TextToSpeech(c,this);
		tts.setOnUtteranceCompletedListener(this);
		oninit = true;
		
	}
	
	@Override
	public void onInit(int status) {
		
		if (status == TextToSpeech.SUCCESS) {

            // A missing or unsupported language is only logged; the empty utterance is still
            // queued, so ready can become true even then.
            int result = tts.setLanguage(Locale.ENGLISH);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("ERREUR", "Language is not available.");
            }
            // Empty utterance: its completion marks the engine as ready
            HashMap<String, String> myHashInit = new HashMap<String, String>();
            myHashInit.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            myHashInit.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "INITIALISATION");
            // QUEUE_FLUSH drops anything queued before initialization finished.
            tts.speak("", TextToSpeech.QUEUE_FLUSH, myHashInit);
            Log.i("init","ok");
        }
		
	}
	@Override
	public void onUtteranceCompleted(String utteranceId) {
		if(utteranceId.equals("INITIALISATION")){
			ready = true;
			oninit = false;
			Log.i("init","ok");
		}
		// The listener also receives "INITIALISATION", so callbacks must tolerate that id.
		if(listener != null){
			listener.voiceUterance(utteranceId);
			Log.i("listener","ok");
		}
		

		
	}
	public boolean isReady(){
		return ready;
	}
	public boolean isOninit(){
		return oninit;
	}
	/**
	 * Appends to the queue; every spoken text uses the id "NEXT", so the listener cannot tell two
	 * queued texts apart.
	 */
	public void Speak(String s){
		HashMap<String, String> myHashAlarm = new HashMap<String, String>();
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "NEXT");
        tts.speak(s, TextToSpeech.QUEUE_ADD, myHashAlarm);
        Log.i("speak","ok "+s);
	}
	public void SpeakSilence(){
		// A 500 ms pause appended after queued speech; SpeakInit instead flushes the queue before
		// its pause.
		tts.playSilence(500,TextToSpeech.QUEUE_ADD,null);
	}
	public void SpeakInit(){
		tts.playSilence(500,TextToSpeech.QUEUE_FLUSH,null);
	}
	public void setListener(VoiceCallBack c){
		listener = c;
	}
}
