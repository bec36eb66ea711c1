/*
 * Hosts the game itself, a web page loaded into a WebView with JavaScript on, plus the same banner
 * ad setup as the other screens. The WebView client lets every navigation go ahead inside the
 * view, and it logs and toasts each URL. A JavaScript bridge named statsCloseIcon lets page script
 * call back into the app.
 */
package com.game.swipe2048;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class MainActivity extends AppCompatActivity {
    WebView web;

    LinearLayout unitads;
    String unityGameID = "UNITY_GAME_ID";
    Boolean testMode = false;
    String bannerPlacement = "banners";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        web = findViewById(R.id.web);

        web.loadUrl("http://games.acme.example/multigames/2048.html");

        // JavaScript has to be on both for the page's own script and for script calls into the
        // bridge registered below.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {

                Log.d("QWQ", "shouldOverrideUrlLoading: "+request.getUrl());
                Toast.makeText(MainActivity.this, ""+request.getUrl(), Toast.LENGTH_SHORT).show();

                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Page script reaches this object as window.statsCloseIcon; only methods marked
        // @JavascriptInterface can be called from script.
        web.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick(String str) {

                Toast.makeText(MainActivity.this, "Hello..........", Toast.LENGTH_SHORT).show();
            }
        }, "statsCloseIcon");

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


}
