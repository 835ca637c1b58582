package fr.selvobex.verbesirreguliersanglais;

import android.app.Application;

/**
 * Records whether a screen of the app is in front: every screen reports its resume and pause, and
 * MyService sends no reminder while one is.
 */
public class MyApplication extends Application {

    private static boolean activityVisible;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
