/*
 * Shows verbs with a checkbox each, for building a personal selection. Checking or unchecking a
 * row writes straight back into the matching Verbes object through setSelect, so the list given to
 * the constructor holds the selection state that other code can read.
 */
package fr.selvobex.verbesirreguliersanglais.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import fr.selvobex.verbesirreguliersanglais.R;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.ArrayList;

public class AdapterVerbesPerso extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Verbes> verbes;
	
	public AdapterVerbesPerso(Context c, ArrayList<Verbes> _verbes) {
		super();
		context = c;
		inflater = LayoutInflater.from(context);
		verbes = _verbes;
	}

	@Override
	public int getCount() {
		return verbes.size();
	}

	@Override
	public Object getItem(int index) {
		return verbes.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Unlike the other adapters, the item id is the verb's own id.
		return verbes.get(index).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = inflater.inflate(R.layout.item_verbes_perso, null);

		((CheckBox) v.findViewById(R.id.cbSelect)).setChecked(verbes.get(position).isSelect());

		((CheckBox) v.findViewById(R.id.cbSelect)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// The checked state is restored before this listener is attached, so restoring it
				// never writes back into the list.
				verbes.get(position).setSelect(isChecked);
			}
		});

		((TextView) v.findViewById(R.id.tvAnglais)).setText(verbes.get(position).getAnglais());
		((TextView) v.findViewById(R.id.tvFrancais)).setText(verbes.get(position).getFrancais());
		return v;
	}
}
