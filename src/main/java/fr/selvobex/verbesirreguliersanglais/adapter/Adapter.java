/*
 * Feeds a ListView with plain strings, inflating an item_menu row for each position that shows the
 * string and a button with its first character. That button is visible only on the first row of
 * each run of strings sharing an initial, so strings must be non-empty and sorted by first letter
 * for the grouping to read correctly.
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

import java.util.ArrayList;

public class Adapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<String> nom;
	
	public Adapter(Context c, ArrayList<String> _nom) {
		super();
		context = c;
		inflater = LayoutInflater.from(context);
		nom = _nom;
	}

	@Override
	public int getCount() {
		return nom.size();
	}

	@Override
	public Object getItem(int index) {
		return nom.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = inflater.inflate(R.layout.item_menu, null);
		if (position == 0) {
			v.setPadding(0, 16, 0, 0);
			v.findViewById(R.id.btnAbrege).setVisibility(View.VISIBLE);
		} else {
			// For "apple", "avocado", "banana" the button shows on rows 0 and 2 only.
			if (!nom.get(position-1).subSequence(0, 1).equals(nom.get(position).subSequence(0, 1))){
				v.findViewById(R.id.btnAbrege).setVisibility(View.VISIBLE);
			} else {
				v.findViewById(R.id.btnAbrege).setVisibility(View.INVISIBLE);
			}
		}
		// In a one-item list this replaces the top padding set above, since setPadding sets all
		// four sides.
		if (position == getCount()-1) {
			v.setPadding(0, 0, 0, 16);
		}
		((TextView) v.findViewById(R.id.tvNom)).setText(nom.get(position));
		((Button) v.findViewById(R.id.btnAbrege)).setText(nom.get(position).subSequence(0, 1));
		return v;
	}
}
