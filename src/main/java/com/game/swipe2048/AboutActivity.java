/*
 * Shows a fixed description of the game with a way back, and fills a banner container with an ad.
 * onCreate inflates the layout and sets the text, then starts the ad SDK. It registers a banner
 * listener and only then requests a banner, so the listener is already in place when the loaded
 * banner view arrives and is moved into the unitads container.
 */
package com.game.swipe2048;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class AboutActivity extends AppCompatActivity {
    TextView txtView;

    LinearLayout unitads;
    /**
     * Passed to UnityAds.initialize; testMode false asks the SDK for live ads rather than test
     * ads.
     */
    String unityGameID = "UNITY_GAME_ID";
    Boolean testMode = false;
    String bannerPlacement = "banners";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        txtView = findViewById(R.id.txtView);
        txtView.setText("     2048 the classic swipe game. Join the numbers and get to the 2048 tile! If you like swipe and puzzle games, you will love 2048! \n\nAbout Swipe 2048:  Swipe right, left, down and up to move the numbered tiles on the board. When two tiles with the same number touch, they merge into one and the original number doubles. Tile numbers increase from 2 to 4 to 8 to 16 and so on until 2048 and beyond. New tiles appear on the board after each swipe and start off as the value 2 or 4. The ultimate goal is to combine enough tiles to get to the 2048 tile and win! Some expert 2048 players are even able to achieve the 4096 and 8192 tiles! \n\n     Track your top and average 2048 scores over time with our stats tracker.\n\n     The original 2048 game was created by Gabriele Cirulli and was released as an open sourced game.\n\n     You can play our classic version of 2048 by Acme Studio on your phone and tablet. Enjoy 2048!");


        unitads = findViewById(R.id.unitads);

        // With a null listener, no initialization-complete or failure callback reaches this
        // activity.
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
     * Takes a View so a layout onClick attribute can bind to it; it runs the normal back action,
     * which finishes this screen.
     */
    public void onback(View view) {
        onBackPressed();
    }
}
