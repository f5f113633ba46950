package com.inaka.galgo;

import android.util.Log;

/**
 * Stand-in for Galgo (an on-screen log overlay): the lines the app logs go to android.util.Log
 * under the tag "Galgo" instead of an overlay.
 */
public final class Galgo {

    private static final String TAG = "Galgo";

    private Galgo() {
    }

    public static void log(String text) {
        Log.i(TAG, String.valueOf(text));
    }
}
