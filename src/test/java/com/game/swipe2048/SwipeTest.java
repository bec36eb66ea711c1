/*
 * Robolectric tests that walk the app from its launcher menu into each screen and check what the
 * user sees and which intents get started. watchAds records every ad placement that starts. menu()
 * and open() start screens the way the launcher and the menu do, and check the banner on every
 * screen. open() also requires exactly one rewarded video to have played before the next screen
 * opens. The ad, banner and dynamic-link classes under stubs answer at once and use no network, so
 * the outcomes are fixed.
 */
package com.game.swipe2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeTest {
    /**
     * Holds placement ids in the order their ads started; open() needs it to hold only
     * "rewardedVideo", so a test that opens a screen twice must clear it in between.
     */
    private final List<String> adsShown = new ArrayList<>();

    @Before
    public void watchAds() {
        // The listener goes into UnityAds' static list and records only starts; ready, finish and
        // error are ignored.
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                adsShown.add(placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
    }

    /** Starts the app as its launcher does and checks that the screen holds the banner. */
    private SelectActivity menu() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest launches any activity other than SelectActivity.
        assertEquals(SelectActivity.class.getName(), launch.getComponent().getClassName());
        return withBanner(Robolectric.buildActivity(SelectActivity.class, launch).setup().get());
    }

    private static <T extends Activity> T withBanner(T screen) {
        ViewGroup unitads = screen.findViewById(R.id.unitads);
        // The banner's text is its placement id, so "banners" as the first child of unitads shows
        // that the screen loaded that placement into its container.
        assertEquals("banners", ((TextView) unitads.getChildAt(0)).getText().toString());
        return screen;
    }

    /** Clicks a menu control and opens the screen it starts, after the rewarded ad. */
    private <T extends Activity> T open(int control, Class<T> screen) {
        SelectActivity menu = menu();
        menu.findViewById(control).performClick();
        // getNextStartedActivity takes the intent the click started without launching it; the
        // screen is then built from that same intent, so its extras carry over.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Exactly one ad, the rewarded video, must have started by now; UnityAds.show calls its
        // listeners before it returns, so no waiting is needed.
        assertEquals(List.of("rewardedVideo"), adsShown);
        return withBanner(Robolectric.buildActivity(screen, next).setup().get());
    }

    @Test
    public void menuOpensWithItsControlsAndBanner() {
        SelectActivity menu = menu();
        for (int control : new int[] {R.id.newgame, R.id.hoetoplay, R.id.shareapplication, R.id.more, R.id.about}) {
            assertTrue(menu.findViewById(control).isShown());
        }
    }

    @Test
    public void newGameLoadsTheGamePageAndAnswersItsEvents() throws Exception {
        MainActivity game = open(R.id.newgame, MainActivity.class);
        WebView web = game.findViewById(R.id.web);
        ShadowWebView page = shadowOf(web);
        assertEquals("http://games.acme.example/multigames/2048.html", page.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Every method of this proxy answers with the same Uri, so only getUrl, which returns a
        // Uri, can be called on it.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("http://games.acme.example/next"));
        // False means the WebView loads the link itself; the client also toasts the URL, which is
        // checked next.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals("http://games.acme.example/next", ShadowToast.getTextOfLatestToast());

        // The page's JavaScript sees this object as statsCloseIcon; calling performClick by
        // reflection does what a script call would, and the toast shows that it ran.
        Object bridge = page.getJavascriptInterface("statsCloseIcon");
        bridge.getClass().getMethod("performClick", String.class).invoke(bridge, "close");
        assertEquals("Hello..........", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToPlayGoesBackByEitherControl() {
        for (int control : new int[] {R.id.gotit, R.id.onback}) {
            // Cleared because open() expects exactly one ad, and each round opens the menu and
            // plays the ad again.
            adsShown.clear();
            HowtoplayActivity howto = open(R.id.hoetoplay, HowtoplayActivity.class);
            howto.findViewById(control).performClick();
            // isFinishing only shows that finish() was called; the menu is not brought back here.
            assertTrue(howto.isFinishing());
        }
    }

    @Test
    public void aboutShowsItsTextAndGoesBack() {
        AboutActivity about = open(R.id.about, AboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.txtView)).getText().toString().contains("2048 the classic swipe game"));
        about.findViewById(R.id.onback).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void moreGamesOpensEachStorePageAndGoesBack() {
        MoreActivity more = open(R.id.more, MoreActivity.class);
        int[] controls = {R.id.counttoearn, R.id.bhagwatgita, R.id.Jewels, R.id.colorcrust};
        String[] apps = {"com.acme.counttoearn", "com.gita.bhagwatgita", "com.acme.jewelmagic", "com.game.colorcrush"};
        for (int i = 0; i < controls.length; i++) {
            more.findViewById(controls[i]).performClick();
            Intent store = shadowOf(more).getNextStartedActivity();
            // Each game button must start a VIEW intent whose URI carries the store package as id;
            // the scheme and host are not checked.
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(apps[i], store.getData().getQueryParameter("id"));
        }
        more.findViewById(R.id.onback).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void shareSendsAShortLinkMadeFromTheLongOne() {
        SelectActivity menu = menu();
        menu.findViewById(R.id.shareapplication).performClick();
        // Runs work posted to the main looper, such as the link task's listener, so the share
        // intent has started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        Uri shortLink = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT));
        // The short link keeps the domain the app gave, has a non-empty path and has no link
        // parameter, so it is the shortened form rather than the long link.
        assertEquals("swipe2048.acme.example", shortLink.getHost());
        assertNotEquals("", shortLink.getPath().substring(1));
        assertNull(shortLink.getQueryParameter("link"));
    }

    @Test
    public void backOnTheMenuAsksOnceThenLeaves() {
        SelectActivity menu = menu();
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = menu.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
        assertEquals("Please press again to exit", snackbar.getText().toString());
        assertFalse(menu.isFinishing());
        // Trace: the first press asked; after 5 seconds the next press only asks again, and the
        // one after it, sent at once, finishes the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
