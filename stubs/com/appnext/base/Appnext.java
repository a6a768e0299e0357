/*
 * Stand-in for the Appnext ad SDK's start call (served only by Appnext's own repository). There is no ad network
 * here: starting it sets nothing up.
 */
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}
