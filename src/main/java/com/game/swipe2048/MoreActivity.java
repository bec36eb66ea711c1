/*
 * Lists other apps, each opened through a store page link, under the same banner ad setup as the
 * other screens. Each public method that takes a View is a layout click target. It parses the
 * matching String field into a Uri and starts an ACTION_VIEW intent, so the system chooses what
 * opens it, such as a store app or a browser. onback returns to the previous screen.
 */
package com.game.swipe2048;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class MoreActivity extends AppCompatActivity {
    LinearLayout unitads;
    /**
     * These store page links are read by the click handlers below, each using the field of its own
     * name; for example, Jewels(View) opens the Jewels link.
     */
    String counttoearn = "https://play.google.com/store/apps/details?id=com.acme.counttoearn&hl=en";
    String bhagwatgita = "https://play.google.com/store/apps/details?id=com.gita.bhagwatgita";
    String Jewels = "https://play.google.com/store/apps/details?id=com.acme.jewelmagic";
    String colorcrust = "https://play.google.com/store/apps/details?id=com.game.colorcrush";
    String unityGameID = "UNITY_GAME_ID";
    Boolean testMode = false;
    String bannerPlacement = "banners";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        unitads = findViewById(R.id.unitads);

        // The ad SDK is initialized before the banner listener is set and before loadBanner, which
        // is the same order every screen uses.
        UnityAds.initialize(this, unityGameID,null,testMode);

        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String s, View view) {
                ((ViewGroup) findViewById(R.id.unitads)).removeView(view);
                ((ViewGroup) findViewById(R.id.unitads)).addView(view);
            }

            @Override
            public void onUnityBannerUnloaded(String s) {

            }

            @Override
            public void onUnityBannerShow(String s) {

            }

            @Override
            public void onUnityBannerClick(String s) {

            }

            @Override
            public void onUnityBannerHide(String s) {

            }

            @Override
            public void onUnityBannerError(String s) {

            }
        });

        UnityBanners.loadBanner(this, bannerPlacement);

    }

    /**
     * Runs when a view bound to this method in the layout is tapped; if no installed app can view
     * the link, startActivity throws ActivityNotFoundException, and nothing here catches it.
     */
    public void counttoearn(View view) {
        Uri uri = Uri.parse(counttoearn);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void bhagwatgita(View view) {
        Uri uri = Uri.parse(bhagwatgita);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void Jewels(View view) {
        Uri uri = Uri.parse(Jewels);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void onback(View view) {
        onBackPressed();
    }

    /**
     * Uses the same parse-and-view pattern as the handlers above, with its own link field.
     */
    public void colorcrust(View view) {
        Uri uri = Uri.parse(colorcrust);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
