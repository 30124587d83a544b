/*
 * Handles interstitial ad callbacks for the Dua22 screen; each log line uses the "MainActivity"
 * tag no matter which screen owns it.
 */
package app.dua.player.callbacks;

import android.util.Log;

import app.util.TimeFormatter;

import com.garsatia.munajat.Dua.Dua22;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class Dua22AdListener implements InterstitialAdListener {
    public final Dua22 owner;

    public Dua22AdListener(Dua22 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("MainActivity", "Interstitial ad is loaded and ready to be displayed!");
        // Calling show here puts the ad on screen the moment loading completes, without any
        // further call from Dua22.
        this.owner.interstitialAd.show();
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
    public void onInterstitialDisplayed(Ad ad) {
        // Display and dismissal are logged at error level; load, click and impression use debug.
        Log.e("MainActivity", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("MainActivity", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The builder begins with the failure prefix, then goes with the error and tag to
        // TimeFormatter.logAdError.
        StringBuilder builder = TimeFormatter.newBuilderWith("Interstitial ad failed to load: ");
        TimeFormatter.logAdError(error, builder, "MainActivity");
    }
}
