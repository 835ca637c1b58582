/*
 * Holds the SQLite table and column names used to build queries for progress tracking, personal
 * learning lists, the verb catalogue, predefined lists and memorisation scores.
 */
package fr.selvobex.verbesirreguliersanglais.bdd;

public class ParamBDD {

	//DB
	public static String 	TABLE_NAME = "suivi",
			COL_INDEX = "compteur",
			COL_TYPE = "type",
			COL_JOUR = "jour",
			COL_MOIS = "mois",
			COL_ANNEE = "annee",
			COL_ID_VERBE = "id_verbe",
			COL_TYPE_VERBE = "type_verbe",
			COL_RESULT = "result";


	//DB
	public static String 	TABLE_APPRENDRE_PERSO = "apprendre_perso",
			AP_INDEX = "compteur",
			AP_ID_VERBE = "id_verbe",
			AP_ORDER = "ordre",
			AP_TIMESTAMP = "timestamps";

	//DB
	public static int VERBE_NOMBRE = 180;
	/**
	 * Columns of the verbes table: the three English forms, plus one column for each of the five
	 * translation languages.
	 */
	public static String 	TABLE_VERBES = "verbes",
			VERBE_INDEX = "compteur",
			VERBE_ID = "id_verbe",
			VERBE_BV = "base_verbale",
			VERBE_PR = "preterit",
			VERBE_PP = "participe_passe",
			VERBE_FR = "francais",
			VERBE_ES = "espagnol",
			VERBE_AL = "allemand",
			VERBE_PT = "portugais",
			VERBE_IT = "italien";

	//DB
	public static String 	TABLE_PRELISTE = "preliste",
			PL_ID = "id",
			PL_NOM = "nom",
			PL_VERBES = "verbes",
			PL_BY = "by",
			PL_PREMIUM = "premium";

	//DB
	public static String TABLE_MEMORISE = "memorise",
			MEM_ID = "id",
			MEM_IDV = "id_verbe",
			MEM_TYPE = "type",
			MEM_SCORE = "score",
			MEM_TIMESTAMPS = "timestamps",
			MEM_TIMESTAMPS_CREATED = "timestamps_created";
}
