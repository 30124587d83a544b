/*
 * Listens for interstitial ad events on a Dua2 screen and shows the ad as soon as it finishes
 * loading. Every other event, including a failed load, is only logged under the "MainActivity"
 * tag.
 */
package app.dua.player.support;

import android.util.Log;

import com.garsatia.munajat.Dua.Dua2;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import app.util.TimeFormatter;

public class AdLoadListener2 implements InterstitialAdListener {
    /**
     * Screen whose interstitialAd is shown on load, so that field must already hold the loading ad
     * when the callback fires.
     */
    public final Dua2 dua;

    public AdLoadListener2(Dua2 dua) {
        this.dua = dua;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("MainActivity", "Interstitial ad is loaded and ready to be displayed!");
        dua.interstitialAd.show();  // Use Dua2's reference
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("MainActivity", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("MainActivity", "Interstitial ad impression logged!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failure details go to TimeFormatter with a message prefix and log tag; the load is not
        // retried.
        TimeFormatter.logAdError(adError, TimeFormatter.newBuilderWith("Interstitial ad failed to load: "), "MainActivity");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("MainActivity", "Interstitial ad dismissed.");

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("MainActivity", "Interstitial ad displayed.");

    }
}
