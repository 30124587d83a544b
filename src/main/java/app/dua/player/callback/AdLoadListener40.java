/*
 * Receives the Facebook ads SDK's interstitial callbacks for a Dua40 screen and shows the ad the
 * moment it finishes loading. Every other callback only writes a log line under the fixed tag
 * MainActivity and changes no state.
 */
package app.dua.player.callback;

import android.util.Log;

import app.util.TimeFormatter;
import com.garsatia.munajat.Dua.Dua40;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class AdLoadListener40 implements InterstitialAdListener {
   public final Dua40 dua;

   public AdLoadListener40(Dua40 dua) {
      this.dua = dua;
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // The interstitialAd field of the held Dua40 must be set before loading completes, since
      // show() is called on it here.
      Log.d("MainActivity", "Interstitial ad is loaded and ready to be displayed!");
      this.dua.interstitialAd.show();
   }

   @Override
   public void onAdClicked(Ad ad) {
      Log.d("MainActivity", "Interstitial ad clicked!");
   }

   @Override
   public void onError(Ad ad, AdError adError) {
      // A failed load is only logged, with no retry or show; the error, this prefixed builder and
      // the tag all go to TimeFormatter.logAdError.
      StringBuilder builder = TimeFormatter.newBuilderWith("Interstitial ad failed to load: ");
      TimeFormatter.logAdError(adError, builder, "MainActivity");
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      Log.e("MainActivity", "Interstitial ad dismissed.");
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
      Log.e("MainActivity", "Interstitial ad displayed.");
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      Log.d("MainActivity", "Interstitial ad impression logged!");
   }
}
