/*
 * Reads the spaced-repetition table memorise: the rows now due, earliest first, and counts of
 * distinct verbs, either overall or first learned since local midnight, the second of which gates
 * the daily limit for free users. Every query takes its values through bound arguments.
 */
package fr.selvobex.verbesirreguliersanglais.memorise;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import fr.selvobex.verbesirreguliersanglais.bdd.ParamBDD;

import java.util.ArrayList;
import java.util.Calendar;

public class MemoriseDAO {

	// New verbs that the free version learns in a day
	public static final int LIMITATION = 5;

	// The rows of table memorise that are due (timestamps at or before now), earliest first
	public static ArrayList<ContentValues> getListeToTrain(SQLiteDatabase db) {
		ArrayList<ContentValues> retour = new ArrayList<ContentValues>();
		// Ties on the due time fall back to row id, so the three rows that Learned inserts with
		// one shared timestamp come back in insertion order, BV then PR then PP.
		Cursor c = db.query(ParamBDD.TABLE_MEMORISE, null, ParamBDD.MEM_TIMESTAMPS + " <= ?",
				new String[] {String.valueOf(System.currentTimeMillis())}, null, null,
				ParamBDD.MEM_TIMESTAMPS + ", " + ParamBDD.MEM_ID);
		while (c.moveToNext()) {
			ContentValues row = new ContentValues();
			DatabaseUtils.cursorRowToContentValues(c, row);
			retour.add(row);
		}
		c.close();
		return retour;
	}

	// Whether the verbs first learned today reach LIMITATION
	public static boolean isOverLimitation(SQLiteDatabase db) {
		// This gives midnight of the current day in the device's time zone, so at 15:42 it becomes
		// today at 00:00:00.000.
		Calendar minuit = Calendar.getInstance();
		minuit.set(Calendar.HOUR_OF_DAY, 0);
		minuit.set(Calendar.MINUTE, 0);
		minuit.set(Calendar.SECOND, 0);
		minuit.set(Calendar.MILLISECOND, 0);
		// Verbs are counted, not rows: five verbs learned today make 15 rows, which count as 5,
		// and 5 >= 5 reaches the limit.
		return countVerbes(db, " WHERE " + ParamBDD.MEM_TIMESTAMPS_CREATED + " >= ?",
				new String[] {String.valueOf(minuit.getTimeInMillis())}) >= LIMITATION;
	}

	public static int getVerbesLearned(SQLiteDatabase db) {
		return countVerbes(db, "", null);
	}

	/**
	 * The where text is appended straight after the table name, so it must be empty or begin with
	 * a space, and args is null when it holds no placeholder.
	 */
	private static int countVerbes(SQLiteDatabase db, String where, String[] args) {
		return (int) DatabaseUtils.longForQuery(db, "SELECT COUNT(DISTINCT " + ParamBDD.MEM_IDV + ") FROM "
				+ ParamBDD.TABLE_MEMORISE + where, args);
	}
}
