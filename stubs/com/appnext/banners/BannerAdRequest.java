/*
 * Stand-in for the Appnext SDK's banner request (served only by Appnext's own repository): what BannerView.loadAd
 * asks for. The app asks with the defaults.
 */
package com.appnext.banners;

public class BannerAdRequest {
}
