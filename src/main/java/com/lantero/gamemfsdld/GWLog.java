/*
 * Writes through android.util.Log (info for debug, error for error) only when BuildConfig.DEBUG is
 * true, so with its current false value both methods log nothing.
 */
package com.lantero.gamemfsdld;

import android.util.Log;

public class GWLog {

    public static void debug (String tag, String msg ) {
        if ( BuildConfig.DEBUG ) Log.i( tag, msg );
    }

    public static void error (String tag, String msg ) {
        if ( BuildConfig.DEBUG ) Log.e( tag, msg );
    }
}
