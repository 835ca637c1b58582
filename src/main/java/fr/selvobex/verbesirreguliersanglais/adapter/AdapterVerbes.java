/*
 * Lists verbs with their English forms and French meaning, grouped by initial letter, and for
 * users without premium interleaves native ad rows. The constructor inserts marker Verbes into the
 * caller's own list, so that list grows and every later index counts the ads. getView then
 * inflates either an ad row that loads a request from Pub or a verb row.
 */
package fr.selvobex.verbesirreguliersanglais.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import fr.selvobex.verbesirreguliersanglais.R;
import fr.selvobex.verbesirreguliersanglais.objectClass.Premium;
import fr.selvobex.verbesirreguliersanglais.objectClass.Pub;
import fr.selvobex.verbesirreguliersanglais.objectClass.Verbes;

import java.util.ArrayList;

public class AdapterVerbes extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Verbes> verbes;
	String last = "";
	
	public AdapterVerbes(Context c, ArrayList<Verbes> _verbes) {
		super();
		context = c;
		inflater = LayoutInflater.from(context);
		verbes = _verbes;
		// One shared marker instance fills every ad slot, and isAds() is how getView tells it
		// apart from a verb.
		Verbes pub = new Verbes(true);
		// Insert an ad placeholder every ten rows for non-premium users
		if(!Premium.shared.isPremium()) {
			// Each insert grows the list, so the bound is rechecked against the new size: 20 verbs
			// get ads at 5 and 15, giving 22 rows with nine verbs between the two ads.
			for (int i=5; i<verbes.size(); i=i+10) {
				verbes.add(i, pub);
			}
		}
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if (verbes.get(position).isAds()) {
			v = inflater.inflate(R.layout.item_ads, null);
			NativeExpressAdView adView = (NativeExpressAdView) v.findViewById(R.id.adView);
			AdRequest adRequest = Pub.getAdRequest();
            adView.loadAd(adRequest);
		}else {
			v = inflater.inflate(R.layout.item_verbes, null);
			System.err.println("position : " + position);

			// The letter of the verb above (rows may be drawn in any order)
			last = "";
			// Ad rows are skipped, so a verb following an ad is compared with the verb before that
			// ad, and the loop stops at the first verb found.
			for (int i = position - 1; i >= 0 && last.isEmpty(); i--) {
				if (!verbes.get(i).isAds()) {
					last = verbes.get(i).getBaseVerbale().substring(0, 1);
				}
			}
			if (position == 0) {
				v.findViewById(R.id.btnAbrege).setVisibility(View.VISIBLE);
				last = verbes.get(position).getBaseVerbale().substring(0, 1);
			} else {
				if (!last.equals(verbes.get(position).getBaseVerbale().substring(0, 1))) {
					v.findViewById(R.id.btnAbrege).setVisibility(View.VISIBLE);
					last = verbes.get(position).getBaseVerbale().substring(0, 1);
				} else {
					v.findViewById(R.id.btnAbrege).setVisibility(View.INVISIBLE);
				}
			}

			((Button) v.findViewById(R.id.btnAbrege)).setText(verbes.get(position).getBaseVerbale().substring(0, 1));

			((TextView) v.findViewById(R.id.tvAnglais)).setText(verbes.get(position).getAnglais());
			((TextView) v.findViewById(R.id.tvFrancais)).setText(verbes.get(position).getFrancais());
		}
		return v;
	}
}
