/*
 * Plays one bundled audio clip with a play/pause button, a seek bar and three time labels, and
 * shows a banner and an interstitial ad. onCreate builds the ads, toolbar, views and MediaPlayer,
 * then wires listeners between them. The seek bar counts 50 ms steps, so both its maximum and the
 * seek target scale by 50. Each play/pause click posts a ProgressTickerDua1 on the main-thread
 * handler and calls updateProgress, which derives the elapsed and remaining labels from the
 * player.
 */
package com.garsatia.munajat.Dua;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.player.InterstitialListenerDua1;
import app.player.ProgressTickerDua1;
import app.util.TimeFormatter;

import c.b.c.h;

import com.garsatia.munajat.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class Dua1 extends h {
  public AdView bannerAd;
  public InterstitialAd interstitialAd;

  public Runnable progressTask;
  public Handler handler;

  public SeekBar seekBar;
  public TextView elapsedText, durationText, remainingText;
  public ImageButton playButton;

  public MediaPlayer player;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dua1);

    // The placement id comes from a string resource, and the banner is 50 dp tall. It starts
    // loading only after it is attached to the container.
    bannerAd = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
    LinearLayout bannerContainer = findViewById(R.id.banner_container);
    bannerContainer.addView(bannerAd);
    bannerAd.loadAd();

    interstitialAd = new InterstitialAd(this,  getString(R.string.ins));
    InterstitialListenerDua1 adListener = new InterstitialListenerDua1(this);
    // The listener is given this activity and receives the interstitial's load callbacks through
    // the load config.
    interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build());

    Toolbar toolbar = findViewById(R.id.toolbar_setting);
    toolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e7");
    toolbar.setBackgroundColor(0xFFF67F21);
    o().x(toolbar);
    p().m(true);
    p().n(true);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      onBackPressed();
      }
    });

    // Created on the main thread, so it binds to the main looper, and posted ticks may touch
    // views.
    this.handler = new Handler();

    this.playButton = findViewById(R.id.playImage);
    this.seekBar = findViewById(R.id.seek_bar);
    this.elapsedText = findViewById(R.id.tv_pass);
    this.durationText = findViewById(R.id.tv_duration);
    this.remainingText = findViewById(R.id.tv_due);

    // create returns an already prepared player, so getDuration is valid for the seek bar and
    // labels below.
    this.player = MediaPlayer.create(this, R.raw.rabbana_dua_1);
    this.playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);

    this.playButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Each seek-bar step is 50 ms, so a 183000 ms clip gives a maximum of 3660.
                seekBar.setMax(player.getDuration() / 50);
                progressTask = new ProgressTickerDua1(Dua1.this);
                // The first tick runs 50 ms later, so updateProgress fills the labels at once to
                // keep them current until then.
                handler.postDelayed(progressTask, 50);
                updateProgress(Dua1.this);

                // Toggles on the player's current state, so the icon always shows what the next
                // click will do.
                if (player.isPlaying()) {
                  player.pause();
                  playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                  player.start();
                  playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }
              }
            });

    player.setOnCompletionListener(
            new MediaPlayer.OnCompletionListener() {
              @Override
              public void onCompletion(MediaPlayer mediaPlayer) {
                // Once playback reaches the end the player is no longer playing, so this normally
                // resets the button to the play icon.
                if (mediaPlayer.isPlaying()) {
                  playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                } else {
                  playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }
              }
            });

    this.seekBar.setOnSeekBarChangeListener(
            new SeekBar.OnSeekBarChangeListener() {
              @Override
              public void onProgressChanged(
                      SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check skips progress set from code, so only user drags move
                // playback. For example, step 1200 seeks to 60000 ms.
                if (player != null && fromUser) {
                  player.seekTo(progress * 50);
                }
              }

              @Override
              public void onStartTrackingTouch(SeekBar seekBar) {}

              @Override
              public void onStopTrackingTouch(SeekBar seekBar) {}
            });
    int duration = player.getDuration();
    // %02d pads both fields to two digits. Minutes come from toMinutes, and seconds from
    // TimeFormatter.secondsRemainder given the millisecond duration and the total seconds.
    String msg = String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeFormatter.secondsRemainder(
                    TimeUnit.MILLISECONDS,
                    duration,
                    TimeUnit.MINUTES,
                    TimeUnit.MILLISECONDS.toSeconds(duration)));

    this.durationText.setText(msg);
  }

  /**
   * Refreshes the elapsed and remaining labels, each as minutes and seconds.
   */
  public static void updateProgress(Dua1 dua1) {
    int totalSeconds = dua1.player.getDuration() / 1000;
    int duration = dua1.player.getDuration();
    int remainingSeconds = TimeFormatter.remainingSteps(dua1.player, duration, 1000);

    // Elapsed is derived, not read. With 125 total seconds and remainingSteps returning 40,
    // elapsed shows 85 and remaining shows 40.
    TimeFormatter.setMinutesSecondsText(totalSeconds - remainingSeconds, dua1.elapsedText);
    TimeFormatter.setMinutesSecondsText(remainingSeconds, dua1.remainingText);
  }

  @Override
  public void onBackPressed() {
    // Playback stops here, ahead of f.a(), whether this is reached by the back key or by the
    // toolbar's navigation icon.
    this.player.stop();
    f.a();
  }

  @Override
  protected void onDestroy() {
    // The ticker reads the player, so it is removed before the player is released.
    handler.removeCallbacksAndMessages(null);
    player.release();
    bannerAd.destroy();
    interstitialAd.destroy();
    super.onDestroy();
  }

}
