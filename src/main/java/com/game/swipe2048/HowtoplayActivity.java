/*
 * Shows the how-to-play layout and closes it either from the gotit button or from onback. It
 * places an ad banner in the unitads container in three steps: initialize the ad SDK, set a banner
 * listener, then load the banners placement.
 */
package com.game.swipe2048;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class HowtoplayActivity extends AppCompatActivity {
    Button gotit;

    LinearLayout unitads;
    String unityGameID = "UNITY_GAME_ID";
    Boolean testMode = false;
    String bannerPlacement = "banners";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtoplay);
        gotit = findViewById(R.id.gotit);

        // The button and onback both go through onBackPressed, so closing always takes the normal
        // back path.
        gotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        unitads = findViewById(R.id.unitads);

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
     * The (View) signature is what an android:onClick attribute in the layout requires.
     */
    public void onback(View view) {
        onBackPressed();
    }
}
