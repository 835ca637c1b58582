/*
 * Shows predefined verb lists in item_verbes rows: the list name, a letter button on the first row
 * of each initial-letter group, and a count of the verbs the list holds. Lists flagged premium get
 * an asterisk prefix while Premium.shared reports no premium access, so each row reflects that
 * shared state at the moment it is drawn.
 */
package fr.selvobex.verbesirreguliersanglais.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import fr.selvobex.verbesirreguliersanglais.R;
import fr.selvobex.verbesirreguliersanglais.objectClass.PreListe;
import fr.selvobex.verbesirreguliersanglais.objectClass.Premium;

import java.util.ArrayList;

public class AdapterPreListe extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<PreListe> prelistes;
	
	public AdapterPreListe(Context c, ArrayList<PreListe> _prelistes) {
		super();
		context = c;
		inflater = LayoutInflater.from(context);
		prelistes = _prelistes;
	}

	@Override
	public int getCount() {
		return prelistes.size();
	}

	@Override
	public Object getItem(int index) {
		return prelistes.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = inflater.inflate(R.layout.item_verbes, null);
		if (position == 0) {
			v.findViewById(R.id.btnAbrege).setVisibility(View.VISIBLE);
		} else {
			// Names are compared by first character only, and each name must be at least one
			// character long or substring throws.
			if (!prelistes.get(position-1).getName().substring(0, 1).equals(prelistes.get(position).getName().substring(0, 1))){
				v.findViewById(R.id.btnAbrege).setVisibility(View.VISIBLE);
			} else {
				v.findViewById(R.id.btnAbrege).setVisibility(View.INVISIBLE);
			}
		}
		((Button) v.findViewById(R.id.btnAbrege)).setText(prelistes.get(position).getName().substring(0, 1));
		// The verb count below splits the semicolon-separated string, so "3;17;42" gives 3, and a
		// trailing semicolon adds nothing because split drops trailing empty strings.
		if (prelistes.get(position).getPremium() == 1 && !Premium.shared.isPremium()) {
			((TextView) v.findViewById(R.id.tvAnglais)).setText("* "+prelistes.get(position).getName());
		} else {
			((TextView) v.findViewById(R.id.tvAnglais)).setText(prelistes.get(position).getName());
		}
		((TextView) v.findViewById(R.id.tvFrancais)).setText(prelistes.get(position).getVerbes().split(";").length + " "+ context.getResources().getString(R.string.verbes));
		return v;
	}
}
