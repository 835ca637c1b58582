package fr.selvobex.verbesirreguliersanglais.objectClass;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import fr.selvobex.verbesirreguliersanglais.bdd.ParamBDD;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class FonctionVerbeSQL {

	// All verbs, in id order
	public static ArrayList<Verbes> getListesVerbes(SQLiteDatabase db) {
		return getVerbes(db, false, 0, 0);
	}

	// The verbs of my list (table apprendre_perso), from offset on; a count of 0 means no limit
	public static ArrayList<Verbes> getListesVerbesPerso(SQLiteDatabase db, int offset, int count) {
		return getVerbes(db, true, offset, count);
	}

	// All verbs, those of my list selected
	public static ArrayList<Verbes> getListesVerbesPersoPick(SQLiteDatabase db) {
		ArrayList<Verbes> retour = getListesVerbes(db);
		for (Verbes v : retour) {
			v.setSelect(isInPerso(db, v.getId()));
		}
		return retour;
	}

	public static boolean isInPerso(SQLiteDatabase db, int idVerbe) {
		return DatabaseUtils.queryNumEntries(db, ParamBDD.TABLE_APPRENDRE_PERSO,
				ParamBDD.AP_ID_VERBE + " = ?", new String[] {String.valueOf(idVerbe)}) > 0;
	}

	public static int getNbVerbesPerso(SQLiteDatabase db) {
		return (int) DatabaseUtils.queryNumEntries(db, ParamBDD.TABLE_APPRENDRE_PERSO);
	}

	// The verb at position n (from 0) of all verbs
	public static Verbes getVerbes(SQLiteDatabase db, int n) {
		return getVerbes(db, n, false);
	}

	// The verb at position n (from 0) of my list, or of all verbs
	public static Verbes getVerbes(SQLiteDatabase db, int n, boolean perso) {
		return getVerbes(db, perso, n, 1).get(0);
	}

	// Form type (Verbes.BV, PR, PP) of each verb of my list, or of all verbs
	public static String[] getVerbeByType(int type, boolean perso, SQLiteDatabase db) {
		ArrayList<Verbes> verbes = getVerbes(db, perso, 0, 0);
		String[] retour = new String[verbes.size()];
		for (int i = 0; i < retour.length; i++) {
			retour[i] = verbes.get(i).getByType(type);
		}
		return retour;
	}

	// Every form of every verb, each alternative of "x/y" on its own, each once
	public static String[] getListesVerbesCompletition(SQLiteDatabase db) {
		LinkedHashSet<String> retour = new LinkedHashSet<String>();
		for (Verbes v : getListesVerbes(db)) {
			for (int type = Verbes.BV; type <= Verbes.PP; type++) {
				for (String forme : v.getSeperateReponse(type)) {
					retour.add(forme.trim());
				}
			}
		}
		return retour.toArray(new String[retour.size()]);
	}

	private static ArrayList<Verbes> getVerbes(SQLiteDatabase db, boolean perso, int offset, int count) {
		String requete = "SELECT v.* FROM " + ParamBDD.TABLE_VERBES + " v "
				+ (perso ? "JOIN " + ParamBDD.TABLE_APPRENDRE_PERSO + " p ON p." + ParamBDD.AP_ID_VERBE
						+ " = v." + ParamBDD.VERBE_ID + " " : "")
				+ "ORDER BY v." + ParamBDD.VERBE_ID + " LIMIT ? OFFSET ?";
		ArrayList<Verbes> retour = new ArrayList<Verbes>();
		Cursor c = db.rawQuery(requete, new String[] {String.valueOf(count == 0 ? -1 : count), String.valueOf(offset)});
		while (c.moveToNext()) {
			retour.add(cursorToVerbes(c));
		}
		c.close();
		return retour;
	}

	private static Verbes cursorToVerbes(Cursor c) {
		Verbes v = new Verbes(c.getInt(c.getColumnIndex(ParamBDD.VERBE_ID)),
				c.getString(c.getColumnIndex(ParamBDD.VERBE_BV)),
				c.getString(c.getColumnIndex(ParamBDD.VERBE_PR)),
				c.getString(c.getColumnIndex(ParamBDD.VERBE_PP)),
				c.getString(c.getColumnIndex(ParamBDD.VERBE_FR)));
		v.setEspagnol(c.getString(c.getColumnIndex(ParamBDD.VERBE_ES)));
		v.setItalien(c.getString(c.getColumnIndex(ParamBDD.VERBE_IT)));
		v.setAllemand(c.getString(c.getColumnIndex(ParamBDD.VERBE_AL)));
		v.setPortugais(c.getString(c.getColumnIndex(ParamBDD.VERBE_PT)));
		return v;
	}
}
