/*
 * Covers one interstitial listener of each kind, for screens 1, 2, 4 and 5. Each screen is started
 * for real and must log the failure from the ad library's own load. Then the screen's listener
 * gets onAdLoaded with a recording ad, which must be shown exactly once and logged under the
 * screen's tag.
 */
package com.garsatia.munajat.Dua;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import app.dua.player.callback.AdLoadListener4;
import app.dua.player.callback.AdLoadListener5;
import app.dua.player.support.AdLoadListener2;
import app.player.InterstitialListenerDua1;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** One listener of each shape: owner field (1), inline onError (2), dua field (4), "About" tag (5). */
@RunWith(RobolectricTestRunner.class)
public class InterstitialListenersTest {
    private static final String MAIN = "MainActivity";

    /**
     * Counts show() calls instead of displaying anything.
     */
    static class ShowRecorder extends InterstitialAd {
        int shows;

        ShowRecorder(Context c) {
            super(c, "test");
        }

        @Override
        public boolean show() {
            shows++;
            return false;
        }
    }

    @Test
    public void loadErrorIsLoggedAndLoadedAdIsShown() {
        // The provider lets the screens' media players prepare during setup.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(95000, 0));
        Dua1 d1 = start(Dua1.class, MAIN);
        // The recorder is stored in the screen's interstitialAd, which is the field the listener
        // shows.
        shown(new InterstitialListenerDua1(d1), d1.interstitialAd = new ShowRecorder(d1), MAIN);
        Dua2 d2 = start(Dua2.class, MAIN);
        shown(new AdLoadListener2(d2), d2.interstitialAd = new ShowRecorder(d2), MAIN);
        Dua4 d4 = start(Dua4.class, MAIN);
        shown(new AdLoadListener4(d4), d4.interstitialAd = new ShowRecorder(d4), MAIN);
        // Dua5 logs under "About" rather than "MainActivity".
        Dua5 d5 = start(Dua5.class, "About");
        shown(new AdLoadListener5(d5), d5.interstitialAd = new ShowRecorder(d5), "About");
    }

    /** Starts the screen; the real SDK's load fails and its onError reaches the screen's listener. */
    private static <A extends Activity> A start(Class<A> screen, String tag) {
        // The log is cleared so the assertion below sees only this screen's entries.
        ShadowLog.clear();
        A a = Robolectric.buildActivity(screen).setup().get();
        // Delayed tasks are run so that the library's failure callback, posted after a delay, is
        // delivered before the check.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks(); // the SDK posts onError ~1 s later
        // Only the start of the message is fixed; the library adds its own detail after it.
        assertTrue(screen.getSimpleName(), ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(
                "Interstitial ad failed to load: Can't load Audience Network Dex")));
        return a;
    }

    private static void shown(InterstitialAdListener listener, Object ad, String tag) {
        ShadowLog.clear();
        // The recorder itself is passed as the loaded ad.
        listener.onAdLoaded((InterstitialAd) ad);
        assertEquals(1, ((ShowRecorder) ad).shows);
        // Because the log was just cleared, the listener's first entry must be the loaded message.
        assertEquals("Interstitial ad is loaded and ready to be displayed!",
                ShadowLog.getLogsForTag(tag).get(0).msg);
    }
}
