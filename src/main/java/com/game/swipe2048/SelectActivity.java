package com.game.swipe2048;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

/**
 * Main menu: each public method that takes a View is a button handler that opens another screen,
 * and most of them first try to show a rewarded video ad. The ad SDK is initialized here and a
 * banner is loaded into unitads. adsListener is registered in onCreate and removed in onDestroy,
 * so those two calls must stay paired. Leaving takes two back presses while one Snackbar is
 * showing, tracked by backPressedOnce. Sharing builds a long dynamic link, asks the service to
 * shorten it, and hands the short link to the system share sheet.
 */
public class SelectActivity extends AppCompatActivity {

    LinearLayout unitads;
    String unityGameID = "UNITY_GAME_ID";
    Boolean testMode = false;
    String bannerPlacement = "banners";
    /**
     * This placement is checked and shown by DisplayRewardedAd; it is separate from
     * bannerPlacement, which is used only for the banner.
     */
    private String placementId = "rewardedVideo";
    /**
     * True only while the exit-hint Snackbar is showing; the first back press sets it and
     * dismissing that Snackbar clears it.
     */
    boolean backPressedOnce = false;
    /**
     * A single instance kept in a final field, so removeListener in onDestroy gets the same object
     * that addListener registered.
     */
    private final UnityAdsListener adsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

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

        // Registered after initialize; the matching removal in onDestroy keeps the listener from
        // staying registered after this activity ends.
        UnityAds.addListener(adsListener);

    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so ad callbacks stop before the
        // activity's teardown goes on.
        UnityAds.removeListener(adsListener);
        super.onDestroy();
    }

    public void newgame(View view) {
        // If no rewarded ad is ready, this only starts MainActivity; otherwise the ad and the game
        // screen are both launched from the same tap.
        DisplayRewardedAd();
        Intent i = new Intent(SelectActivity.this, MainActivity.class);
        startActivity(i);
    }
    @Override
    public void onBackPressed() {
        // Trace: the first press shows the hint and sets the flag. A second press before the
        // Snackbar times out reaches super and leaves. If the Snackbar is dismissed first,
        // onDismissed clears the flag and the next press shows the hint again.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            Snackbar.make(findViewById(android.R.id.content), "Please press again to exit", Snackbar.LENGTH_SHORT).addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    backPressedOnce = false;
                }
            }).show();
            // Set after show() returns; onDismissed runs only later, when the Snackbar goes away,
            // so this assignment always comes before the reset.
            backPressedOnce = true;
        }
    }

    /**
     * Unlike the other handlers, this one starts the next screen before asking for the ad.
     */
    public void hoetoplay(View view) {
        Intent i = new Intent(SelectActivity.this, HowtoplayActivity.class);
        startActivity(i);
        DisplayRewardedAd();
    }

    public void shareapplication(View view) {

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.acme.example/"))
                .setDynamicLinkDomain("counttoearn.acme.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.ios")
                                .build())
                .buildDynamicLink()
                .getUri();

      // The query parameters are link for the target, apn for the package (read at runtime from
      // getPackageName), and st, sd and si for the preview title, description and image; each
      // value is concatenated in as written.
      String shareLinkText = "https://swipe2048.acme.example/?"
                +"link=https://www.acme.example/"
                +"&apn="+ getPackageName()
                +"&st="+"Swipe 2048"
               +"&sd="+"Pay and improve your skil"
               +"&si="+"http://games.acme.example/multigames/assets/logos/2048.png";


        // Shortening runs asynchronously; passing this activity ties the listener to its
        // lifecycle, so onComplete is not delivered after the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(shareLinkText))
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        // On success, the short link is sent as plain text through ACTION_SEND; on
                        // failure, such as no network, a Snackbar asks the user to try again.
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            task.getResult().getPreviewLink();

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "Could not create the link, please try again", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    public void more(View view) {
        DisplayRewardedAd();
        Intent i = new Intent(SelectActivity.this, MoreActivity.class);
        startActivity(i);
    }

    public void about(View view) {
        DisplayRewardedAd();
        Intent i = new Intent(SelectActivity.this, AboutActivity.class);
        startActivity(i);
    }

    /**
     * Shows the ad only when isReady reports the placement loaded, so a tap before loading
     * finishes just skips the ad instead of waiting.
     */
    public void DisplayRewardedAd() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
    }

    /**
     * Receives ad lifecycle callbacks for every placement while it is registered; its placementId
     * parameters shadow the outer field.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            if (result.equals(UnityAds.FinishState.COMPLETED)) {

            }else if (result.equals(UnityAds.FinishState.SKIPPED)) {

            }
            else if (result.equals(UnityAds.FinishState.ERROR)) {

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }
}
