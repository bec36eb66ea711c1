// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): loadBanner hands the listener a
// placeholder banner, a grey bar with the placement's name; no network and no ad content.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class UnityBanners {
    private static IUnityBannerListener listener;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        TextView banner = new TextView(activity);
        banner.setText(placementId);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setGravity(Gravity.CENTER);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        // Calls back before loadBanner returns, unlike Unity Ads, which loads the banner over the
        // network and calls back later.
        listener.onUnityBannerLoaded(placementId, banner);
    }
}
