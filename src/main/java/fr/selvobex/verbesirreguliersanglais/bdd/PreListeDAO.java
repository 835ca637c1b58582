/*
 * Loads every row of the preliste table into PreListe objects, reading each column by its name
 * from ParamBDD.
 */
package fr.selvobex.verbesirreguliersanglais.bdd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.selvobex.verbesirreguliersanglais.objectClass.PreListe;

import java.util.ArrayList;

public class PreListeDAO {

	public static ArrayList<PreListe> getListesVerbes(SQLiteDatabase db) {
		ArrayList<PreListe> retour =  new ArrayList<PreListe>();
		String requete = "SELECT * FROM " + ParamBDD.TABLE_PRELISTE + " "
				;
		Cursor c = db.rawQuery(requete, null);
		// moveToFirst returns false on an empty table, so in that case the result is an empty
		// list.
		if (c.moveToFirst()) {
			do {
				retour.add(cursorToPreListe(c));
			} while (c.moveToNext());
		}
		c.close();
		return retour;
	}

	/**
	 * Reads the row the cursor currently points to without moving it; the caller positions and
	 * closes the cursor.
	 */
	public static PreListe cursorToPreListe(Cursor c) {
		PreListe p = new PreListe();
		p.setID(c.getInt(c.getColumnIndex(ParamBDD.PL_ID)));
		p.setName(c.getString(c.getColumnIndex(ParamBDD.PL_NOM)));
		p.setVerbes(c.getString(c.getColumnIndex(ParamBDD.PL_VERBES)));
		p.setBy(c.getString(c.getColumnIndex(ParamBDD.PL_BY)));
		p.setPremium(c.getInt(c.getColumnIndex(ParamBDD.PL_PREMIUM)));
		return p;
	}
}
