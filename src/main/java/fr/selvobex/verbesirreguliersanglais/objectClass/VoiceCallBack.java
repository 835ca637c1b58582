/*
 * Receives the utterance id each time Voix reports a completed utterance.
 */
package fr.selvobex.verbesirreguliersanglais.objectClass;

public interface VoiceCallBack {


    void voiceUterance(String id);

}
