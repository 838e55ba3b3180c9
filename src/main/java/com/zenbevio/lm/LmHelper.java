/*
 * Offers a static init hook taking an Android Context; calling it has no effect.
 */
package com.zenbevio.lm;

import android.content.Context;

public class LmHelper
{
    // Intentionally does nothing.
    public static void init(Context context) { }
}
