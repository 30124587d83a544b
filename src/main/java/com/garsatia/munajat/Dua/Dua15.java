/*
 * Plays one bundled audio clip with a play/pause button, a seek bar and passed, remaining and
 * total time labels, and hosts a banner ad plus an interstitial ad loaded at start. onCreate sets
 * up the ads, the toolbar and the player, then attaches the click, completion and seek listeners.
 * Each play/pause click sets the bar range and posts a progress helper on the shared handler,
 * which uses the public fields filled in here. Back navigation stops playback, and onDestroy
 * clears the handler queue before releasing the player and the ads.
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

import c.b.c.h;

import com.garsatia.munajat.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.util.TimeFormatter;
import support.app.dua.player.AdListener15;
import support.app.dua.player.ProgressUpdater15;

import java.util.concurrent.TimeUnit;

public class Dua15 extends h {
    /**
     * These fields are public because the updater and ad listener objects are given this activity
     * and read them from it.
     */
    public MediaPlayer mediaPlayer;
    public Handler handler;
    public Runnable progressUpdater;
    public ImageButton playButton;
    public SeekBar seekBar;
    public TextView passedTimeText, durationText, remainingTimeText;

     public InterstitialAd interstitialAd;
     public AdView bannerAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua15);

        //Banner ad ==========================
        bannerAd = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
//      Interstitial ad ===================
          interstitialAd = new InterstitialAd(this, getString(R.string.ins));
          InterstitialAdListener adListener = new AdListener15(this);
          InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(adListener).build();
          interstitialAd.loadAd(loadAdConfig);
        Toolbar myToolbar = findViewById(R.id.toolbar_setting);
        myToolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e7\u09eb");
        myToolbar.setBackgroundColor(0xfff67f21);
        o().x(myToolbar);
        p().m(true);
        p().n(true);
        // The navigation click calls onBackPressed, so the toolbar arrow stops playback just like
        // the back key.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // Made on the main thread, so any updater posted here runs on the UI thread alongside the
        // views it changes.
        handler = new Handler();
        playButton = findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        passedTimeText = findViewById(R.id.tv_pass);
        durationText = findViewById(R.id.tv_duration);
        remainingTimeText = findViewById(R.id.tv_due);
        mediaPlayer = MediaPlayer.create(this, R.raw.rabbana_dua_15);
        playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar range uses 50 ms per step. A 30,000 ms clip gives a max of 600, and
                // progress 300 seeks to 15,000 ms.
                seekBar.setMax(mediaPlayer.getDuration() / 50);
                progressUpdater = new ProgressUpdater15(Dua15.this);
                // Every click adds another updater to the queue after 50 ms, and only the newest
                // stays in the field. onDestroy removes all of them from the handler.
                handler.postDelayed(progressUpdater, 50);
                // The labels reflect the position taken just before the clip is paused or started
                // below.
                updateTimeLabels(Dua15.this);

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                    mediaPlayer.start();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // When a clip has run to its end the player reports not playing, so in practice
                // the play icon comes back.
                if (mediaPlayer.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                } else playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only touches by the user seek. Progress set from code reports fromUser as false and
            // is passed over.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is counted in steps of 50 ms (see setMax above)
                if (mediaPlayer != null && fromUser)
                    mediaPlayer.seekTo(progress * 50);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
//          work on duration
        int duration = mediaPlayer.getDuration();
        // For 30,000 ms, toMinutes gives 0 and toSeconds gives 30, so 30 - 0 = 30 and the label
        // shows 00:30.
        String durationString = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        durationText.setText(durationString);
    }

    public static void updateTimeLabels(Dua15 dua) {
        int mediaDuration = dua.mediaPlayer.getDuration() / 1000; // in seconds
        int remainingSeconds = TimeFormatter.remainingSteps(dua.mediaPlayer, dua.mediaPlayer.getDuration(), 1000);

        // Passed seconds come from subtracting the remaining count from the whole-second length. A
        // 30 s clip with 12 remaining shows 18.
        TimeFormatter.setMinutesSecondsText(mediaDuration - remainingSeconds, dua.passedTimeText);
        TimeFormatter.setMinutesSecondsText(remainingSeconds, dua.remainingTimeText);
    }

    @Override
    public void onBackPressed() {
        // Stopping here covers both the back key and the toolbar arrow before the call below.
        mediaPlayer.stop();
        f.a();
    }

    @Override
    protected void onDestroy() {
        // The ticker reads the player, so it is removed before the player is released.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
