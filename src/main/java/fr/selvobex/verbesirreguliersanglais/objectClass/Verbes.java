/*
 * Holds one irregular English verb and checks quiz answers against it. It stores the three English
 * forms, a translation per supported language and a few list flags. The type codes BV, PR and PP
 * select one form in getByType, isMultiple, getSeperateReponse and getStringType. isGood builds on
 * isMultiple and getSeperateReponse to accept any one of several forms separated by "/".
 */
package fr.selvobex.verbesirreguliersanglais.objectClass;

import android.content.Context;

import fr.selvobex.verbesirreguliersanglais.R;

import java.util.Locale;

public class Verbes {
	
	/**
	 * Type codes shared by the switch methods below. Any other value gives "" from getByType and
	 * getStringType, false from isMultiple and null from getSeperateReponse.
	 */
	public static final int BV = 1 , PR = 2 , PP = 3;
	public static final String BV_String = "Base Verbale" , PR_String = "Preterit" , PP_String = "Participe Pass\u00e9";
	/**
	 * Marks an entry that stands for an ad slot rather than a verb; the Verbes(boolean)
	 * constructor sets it and leaves every text field "".
	 */
	private boolean ads = false;
	
	private int id = 0;
	private int idperso;
	/**
	 * Text fields default to "" so getters and getAnglais never return null unless a setter is
	 * given null.
	 */
	private String francais = "", baseVerbale = "";
	private String preterit = "", participePasse = "", espagnol = "", italien = "", allemand = "", portugais = "";
	private boolean select;
	
	public Verbes(int _id , String _base , String _preterit , String _participe , String _francais){
		super();		
		this.id = _id;
		this.francais = _francais;
		this.baseVerbale = _base;
		this.preterit = _preterit;
		this.participePasse = _participe;
		this.espagnol  = "";
		this.italien  = "";
		this.allemand  = "";
		this.portugais  = "";
	}
	public Verbes(){
		
	}
	public Verbes(boolean pub){
		this.ads =  pub;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Picks the translation that matches the device's default locale language. For "en" and any
	 * language not listed, it returns the francais field. A listed language whose setter was never
	 * called returns "".
	 */
	public String getFrancais() {
		System.err.println(""+Locale.getDefault().getLanguage());
		String francais;
		switch (Locale.getDefault().getLanguage()) {
			case "en":
				francais = this.francais;
				break;
			case "es":
				francais = espagnol;
				break;
			case "it":
				francais = italien;
				break;
			case "pt":
				francais = portugais;
				break;
			case "de":
				francais = allemand;
				break;
			default:
				francais = this.francais;
				break;
		}
		return francais;
	}
	public void setFrancais(String francais) {
		this.francais = francais;
	}
	public String getBaseVerbale() {
		return baseVerbale;
	}
	public void setBaseVerbale(String baseVerbale) {
		this.baseVerbale = baseVerbale;
	}
	public String getPreterit() {
		return preterit;
	}
	public void setPreterit(String preterit) {
		this.preterit = preterit;
	}
	public String getParticipePasse() {
		return participePasse;
	}
	public void setParticipePasse(String participePasse) {
		this.participePasse = participePasse;
	}
	/**
	 * Joins the three forms for display, e.g. "go", "went", "gone" gives "go - went - gone".
	 */
	public String getAnglais(){
		return baseVerbale+" - "+preterit+" - "+participePasse;
	}
	public void setEspagnol(String espagnol) {
		this.espagnol = espagnol;
	}
	public void setItalien(String italien) {
		this.italien = italien;
	}
	public void setAllemand(String allemand) {
		this.allemand = allemand;
	}
	public void setPortugais(String portugais) {
		this.portugais = portugais;
	}
	
	public String getByType(int type){
		String retour = "";
		switch (type) {
			case BV:
				retour = this.getBaseVerbale();
				break;
			case PR:
				retour = this.getPreterit();
				break;
			case PP:
				retour = this.getParticipePasse();
				break;
			default:
				break;
		}
		
		return retour;
	}
	
	/**
	 * A "/" in a stored form marks several accepted answers, e.g. a preterit "was/were" returns
	 * true for PR.
	 */
	public boolean isMultiple(int type){
		boolean retour = false;
		
		switch (type) {
        case BV:
	        	if(getBaseVerbale().contains("/")){
	        		retour = true;
	        	}
            break;
        case PR:
        	if(getPreterit().contains("/")){
        		retour = true;
        	}
            break;
        case PP:
        	if(getParticipePasse().contains("/")){
        		retour = true;
        	}
            break;
		}
		return retour;
	}
	
	/**
	 * The response is trimmed, lowercased and stripped of every space, but the stored forms are
	 * compared as they are, so they must be stored lowercase with no spaces. Example: preterit
	 * "was/were" and response " Were " normalizes to "were" and matches the second part. With an
	 * unknown type, the stored value is "", so only a response that normalizes to "" matches.
	 */
	public boolean isGood(String response, int type){
		
		boolean retour = false;
		String[] tab = null;
		
		if(isMultiple(type)){
			
			tab = getSeperateReponse(type);
			
			for (String string : tab) {
				
				if(string.equals(response.trim().toLowerCase().replace(" ", ""))){
					
					retour = true;
					break;
				}
			}
			
		}else{
			
			// Exact equality, so partial answers such as "wen" for "went" are rejected.
			if(getByType(type).equals(response.trim().replace(" ", "").toLowerCase())){
				
				retour = true;
			}
		}
		
		
		
		return retour;
	}
	
	/**
	 * Splits the chosen form on "/", keeping each part as it is. A form stored as "was / were"
	 * gives "was " and " were", which a normalized response never equals.
	 */
	public String[] getSeperateReponse(int type){
		
		String[] retour = null;
		switch (type) {
        case BV:
        	retour = getBaseVerbale().split("/");    	
            break;
        case PR:
        	retour = getPreterit().split("/");    	
            break;
        case PP:
        	retour = getParticipePasse().split("/");    	
            break;
		}
		
		
		
		return retour;
	}
	
	public String info(Context c){
		// The info_verbe format receives, in order: the locale translation, the base form, the
		// preterit and the past participle.
		return String.format(c.getResources().getString(R.string.info_verbe), this.getFrancais() , this.getBaseVerbale(), this.getPreterit(), this.getParticipePasse()) ;
	}
	
	public String getEspagnol() {
		return espagnol;
	}
	public String getItalien() {
		return italien;
	}
	public String getAllemand() {
		return allemand;
	}
	public String getPortugais() {
		return portugais;
	}
	public boolean isAds() {
		return ads;
	}
	public void setAds(boolean ads) {
		this.ads = ads;
	}
	public int getIdperso() {
		return idperso;
	}
	public void setIdperso(int idperso) {
		this.idperso = idperso;
	}
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	
	/**
	 * Returns the localized label for a type code; unknown codes give "".
	 */
	public static String getStringType(Context context , int type){
		String retour = "";
		switch (type) {
        case BV:
        	retour = context.getResources().getString(R.string.type1);
            break;
        case PR:
        	retour = context.getResources().getString(R.string.type2);
            break;
        case PP:
        	retour = context.getResources().getString(R.string.type3);
            break;
		}
		
		
		return retour;
	} 
	
}
