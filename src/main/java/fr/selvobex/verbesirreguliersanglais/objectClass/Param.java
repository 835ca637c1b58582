package fr.selvobex.verbesirreguliersanglais.objectClass;

public class Param {

	//Time
	public static final long MINUTE = 60 * 1000;

	//Preferences (the settings screen, res/xml/parametres.xml, uses the same keys)
	public static final String SERVICE_ACTIF = "service_actif",
			NOTIFICATION = "notification",
			LAST_NOTIFICATION = "last_notification",
			AP_TEST = "ap_test",
			AP_AIDE = "ap_aide",
			AP_COMPLET = "ap_complet",
			AP_QCM = "ap_qcm";
}
