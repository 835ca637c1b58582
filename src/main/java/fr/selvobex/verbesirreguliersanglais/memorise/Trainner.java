package fr.selvobex.verbesirreguliersanglais.memorise;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.bdd.ParamBDD;
import fr.selvobex.verbesirreguliersanglais.objectClass.FonctionVerbeSQL;
import fr.selvobex.verbesirreguliersanglais.objectClass.Premium;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.ArrayList;

/**
 * Spaced repetition on table memorise: a learned verb has one row per form (Verbes.BV, PR, PP).
 * A right answer adds one to the row's score and makes it due 2^(score-1) days later; a wrong one
 * puts the score back to 0 and makes it due at once.
 */
public class Trainner {

	private static final long JOUR = 24 * 60 * 60 * 1000L;

	private final Context context;
	private final SQLiteDatabase db;
	private Verbes verbe;
	// The row asked by nextTest
	private ContentValues test;

	public Trainner(Context context) {
		this.context = context;
		db = DataBase.getInstance(context).getWritableDatabase();
	}

	// Whether a row is due
	public boolean getTrainning() {
		return !MemoriseDAO.getListeToTrain(db).isEmpty();
	}

	// Asks the earliest due row; false when none is due
	public boolean nextTest() {
		ArrayList<ContentValues> liste = MemoriseDAO.getListeToTrain(db);
		if (liste.isEmpty()) {
			return false;
		}
		test = liste.get(0);
		int idVerbe = test.getAsInteger(ParamBDD.MEM_IDV);
		for (Verbes v : FonctionVerbeSQL.getListesVerbes(db)) {
			if (v.getId() == idVerbe) {
				verbe = v;
			}
		}
		return true;
	}

	public String getTest() {
		return verbe.getFrancais();
	}

	public String getType() {
		return Verbes.getStringType(context, test.getAsInteger(ParamBDD.MEM_TYPE));
	}

	public boolean setResponse(String reponse) {
		boolean good = verbe.isGood(reponse, test.getAsInteger(ParamBDD.MEM_TYPE));
		int score = good ? test.getAsInteger(ParamBDD.MEM_SCORE) + 1 : 0;
		ContentValues values = new ContentValues();
		values.put(ParamBDD.MEM_SCORE, score);
		values.put(ParamBDD.MEM_TIMESTAMPS, System.currentTimeMillis() + (good ? JOUR << (score - 1) : 0));
		db.update(ParamBDD.TABLE_MEMORISE, values, ParamBDD.MEM_ID + " = ?",
				new String[] {test.getAsString(ParamBDD.MEM_ID)});
		return good;
	}

	// Makes the verb of lowest id that memorise does not hold the current verb; false when all are
	// learned or when a free user has learned the day's LIMITATION
	public boolean nextToLearn() {
		if (!Premium.shared.isPremium() && MemoriseDAO.isOverLimitation(db)) {
			return false;
		}
		for (Verbes v : FonctionVerbeSQL.getListesVerbes(db)) {
			if (DatabaseUtils.queryNumEntries(db, ParamBDD.TABLE_MEMORISE, ParamBDD.MEM_IDV + " = ?",
					new String[] {String.valueOf(v.getId())}) == 0) {
				verbe = v;
				return true;
			}
		}
		return false;
	}

	public Verbes getVerbe() {
		return verbe;
	}

	// Writes the current verb's three rows, due at once
	public void Learned() {
		long now = System.currentTimeMillis();
		for (int type = Verbes.BV; type <= Verbes.PP; type++) {
			ContentValues values = new ContentValues();
			values.put(ParamBDD.MEM_IDV, verbe.getId());
			values.put(ParamBDD.MEM_TYPE, type);
			values.put(ParamBDD.MEM_SCORE, 0);
			values.put(ParamBDD.MEM_TIMESTAMPS_CREATED, now);
			values.put(ParamBDD.MEM_TIMESTAMPS, now);
			db.insert(ParamBDD.TABLE_MEMORISE, null, values);
		}
	}
}
