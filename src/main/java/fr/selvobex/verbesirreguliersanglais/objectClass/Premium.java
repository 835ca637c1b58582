package fr.selvobex.verbesirreguliersanglais.objectClass;

/**
 * The user's rights. The app has no purchase flow, so every user is unpaid: not premium, with ads.
 */
public class Premium {

	public static Premium shared = new Premium();

	public boolean isPremium() {
		return false;
	}

	public boolean isNopub() {
		return false;
	}
}
