/*
 * Drives the fullscreen video screen end to end. It starts the activity with a video id, makes the
 * player see the network and the page as ready, and checks that the video is loaded. It then fires
 * the WebView chrome client's custom-view callbacks to enter and leave fullscreen, and checks what
 * back does in each state. The observed state is the activity's views, its requested orientation
 * and the WebView's last loaded URL.
 */
package com.syrotec.calitracker.View;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The video screen with the real player library. The YouTube page inside the player's WebView is
 *  not here: the test plays its part through the player's JavaScript bridge and chrome client, and the
 *  system's by reporting the network as available. */
public class FullscreenYouTubeActivityTest extends AppTest {
    @Test
    public void playsTheVideoAndLeavesFullscreenOnBack() {
        // The extra named videoUrl holds a bare video id; the same id comes back in the loadVideo
        // call asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenYouTubeActivity.class).putExtra("videoUrl", "D17eUtUt0zQ");
        FullscreenYouTubeActivity a = Robolectric.buildActivity(FullscreenYouTubeActivity.class, intent).setup().get();
        idle();
        // the banner: Mobile Ads calls AdInitListener, which loads it, only when this is the first screen to
        // start the SDK in the process (seen under Robolectric), so the test only sees the screen start with it
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        // Every network callback registered so far is told the active network is available, so the
        // one the player registered is reached without knowing which it is.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        idle();
        View player = a.findViewById(R.id.youtube_player);
        // The WebView sits two levels inside the player view, as the first child of its first
        // child; the casts fail if the library nests it differently.
        ShadowWebView web = shadowOf((WebView) ((ViewGroup) ((ViewGroup) player).getChildAt(0)).getChildAt(0));
        YouTubePlayerBridge page = (YouTubePlayerBridge) web.getJavascriptInterface("YouTubePlayerBridge");
        // API-ready is sent before ready, as a page would send them. idle then runs what the
        // player posted in response, which ends in loading the video at start time 0.0.
        page.sendYouTubeIFrameAPIReady();
        page.sendReady();
        idle();
        assertEquals("javascript:loadVideo('D17eUtUt0zQ',0.0)", web.getLastLoadedUrl());

        View video = new View(a);
        // Enters fullscreen: the test's own view plays the page's fullscreen video, and the
        // callback passed does nothing.
        web.getWebChromeClient().onShowCustomView(video, () -> {});
        ViewGroup container = a.findViewById(R.id.fullscreen_container);
        assertEquals(View.GONE, player.getVisibility());
        assertSame(video, container.getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // While fullscreen, back only asks the page to leave fullscreen through toggleFullscreen,
        // and the activity stays open. The second back finishes it only after onHideCustomView has
        // restored the player and unlocked the orientation.
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("javascript:toggleFullscreen()", web.getLastLoadedUrl());
        assertFalse(a.isFinishing());
        web.getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
