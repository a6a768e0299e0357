// Stand-in for the Appnext ad SDK's entry point (com.appnext.base.Appnext), which no registry
// serves. Application starts the SDK once; this plain stand-in starts nothing and shows no ads.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    public static void init(Context context) {
    }
}
