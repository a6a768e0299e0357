/*
 * Stand-in for the Appnext SDK's banner (served only by Appnext's own repository). There is no ad network here: the
 * banner stays empty and takes no room, and a load finds no ad.
 */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(BannerAdRequest request) {
        Log.i("BannerView", "no ad to show");
    }
}
