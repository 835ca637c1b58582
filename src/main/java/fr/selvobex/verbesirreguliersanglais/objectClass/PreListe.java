/*
 * Holds one preset verb list: its name, its verb ids as a semicolon-separated string, its author
 * and a premium flag.
 */
package fr.selvobex.verbesirreguliersanglais.objectClass;

import java.util.ArrayList;

public class PreListe {

	private int id;
	private String name = "", verbes = "", by = "";
	private int premium;

	public void setID(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getVerbes() {
		return verbes;
	}
	public void setVerbes(String verbes) {
		this.verbes = verbes;
	}
	public void setBy(String by) {
		this.by = by;
	}
	public int getPremium() {
		return premium;
	}
	public void setPremium(int premium) {
		this.premium = premium;
	}

	// verbes holds the ids of the list, such as "4;9;31"
	public ArrayList<Integer> getArrayListVerbeID() {
		ArrayList<Integer> retour = new ArrayList<Integer>();
		// Each piece is trimmed before parsing, so "4; 9" gives [4, 9]. An empty verbes string
		// splits into one empty piece, and Integer.valueOf throws NumberFormatException on that
		// piece.
		for (String id : verbes.split(";")) {
			retour.add(Integer.valueOf(id.trim()));
		}
		return retour;
	}
}
