/*
 * Stand-in for the game engine's bridge to its C++ side, which is not rebuilt here: each message
 * the game would receive is logged under the tag "WJUtils" as "what,arg,msg" or "what,msg".
 */
package wj.utils;

import android.util.Log;

public class WJUtils {

    public static final String TAG = "WJUtils";

    public static void sendMessageToCpp(int what, int arg, String msg) {
        Log.i(TAG, what + "," + arg + "," + msg);
    }

    public static void sendMessageToCpp(int what, String msg) {
        Log.i(TAG, what + "," + msg);
    }
}
