/*
 * Receives the Facebook ads SDK's interstitial callbacks for a Dua5 screen and shows the ad the
 * moment it finishes loading. Every other callback only logs, using the value of dua.aboutText as
 * the log tag, and changes no state.
 */
package app.dua.player.callback;

import android.util.Log;

import app.util.TimeFormatter;
import com.garsatia.munajat.Dua.Dua5;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class AdLoadListener5 implements InterstitialAdListener {
   public final Dua5 dua;

   public AdLoadListener5(Dua5 dua) {
      this.dua = dua;
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // The tag is read from dua.aboutText on each call, so it reflects that field's value at
      // callback time.
      Log.d(dua.aboutText, "Interstitial ad is loaded and ready to be displayed!");
      dua.interstitialAd.show();
   }

   @Override
   public void onAdClicked(Ad ad) {
      Log.d(dua.aboutText, "Interstitial ad clicked!");
   }

   @Override
   public void onError(Ad ad, AdError adError) {
      StringBuilder builder = TimeFormatter.newBuilderWith("Interstitial ad failed to load: ");
      // A failed load is only logged, with no retry or show; the builder starts with the prefix.
      TimeFormatter.logAdError(adError, builder, dua.aboutText);
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      Log.e(dua.aboutText, "Interstitial ad dismissed.");
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
      Log.e(dua.aboutText, "Interstitial ad displayed.");
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      Log.d(dua.aboutText, "Interstitial ad impression logged!");
   }
}
