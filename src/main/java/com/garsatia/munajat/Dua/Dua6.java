/*
 * Plays one bundled audio recording with a play/pause button, a seek bar and passed, remaining and
 * total time labels, and loads a banner and an interstitial ad on the same screen. onCreate builds
 * everything in order: the layout, the ads, the toolbar, the views and player, then the listeners
 * and the total-duration label. The play button, the seek-bar listener, Dua6ProgressUpdater and
 * the static updateTimeLabels all work through the public player, seekBar and label fields, with
 * one seek-bar step standing for 50 ms of audio. onBackPressed stops the player, and onDestroy
 * clears the handler and frees the player and both ads.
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

import app.util.TimeFormatter;
import c.b.c.h;

import com.garsatia.munajat.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import munajat.dua.shared.callbacks.Dua6AdListener;
import munajat.dua.shared.callbacks.Dua6ProgressUpdater;

import java.util.concurrent.TimeUnit;

/**
 * Dua6 activity for displaying and playing the sixth Dua.
 * Uses Facebook Audience Network for banner and interstitial ads.
 */
public class Dua6 extends h {

    // ---------------- Variables ----------------
    public MediaPlayer player;
    /**
     * One step is 50 ms of audio; the max is recomputed from the track duration on each play tap.
     */
    public SeekBar seekBar;
    public TextView passedTimeText, durationText, remainingTimeText;
    public ImageButton playButton;
    /**
     * Schedules progressUpdater; onDestroy removes every callback posted on it.
     */
    public Handler handler;
    /**
     * Replaced by a new updater on each play tap, so this holds only the latest one.
     */
    public Runnable progressUpdater;

    public AdView bannerAd;           // Facebook banner ad
    public InterstitialAd interstitialAd;  // Facebook interstitial ad

    // ---------------- Back Press Override ----------------
    @Override
    public void onBackPressed() {
        // Playback is stopped before the activity finishes; the toolbar's up arrow also comes
        // through here.
        player.stop();
        super.onBackPressed();
    }

    /**
     * Runs after the activity finishes, including after the back press above.
     */
    @Override
    protected void onDestroy() {
        // The ticker reads the player, so it is removed before the player is released.
        handler.removeCallbacksAndMessages(null);
        player.release();
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    // ---------------- onCreate ----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find the container,
        // toolbar and player views.
        setContentView(R.layout.dua6);

        // ----------------- Banner Ad -----------------
        bannerAd = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        // The banner is attached to its container before loading starts, so it can fill that space
        // once loaded.
        bannerAd.loadAd();

        // ----------------- Interstitial Ad -----------------
        interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        Dua6AdListener interstitialAdListener = new Dua6AdListener(this);

        // Requests the interstitial with the listener attached; this class never calls show on it,
        // so ad events reach only the listener.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // ----------------- Toolbar Setup -----------------
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09ec");
        // The colour is an ARGB value with full alpha in the top byte.
        toolbar.setBackgroundColor(0xFFF67F21);
        o().x(toolbar);
        p().m(true);
        p().n(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the navigation tap through onBackPressed, so playback stops the same way
                // as with the system back key.
                onBackPressed();
            }
        });

        // ----------------- Media Player Setup -----------------
        handler = new Handler();
        playButton = findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        passedTimeText = findViewById(R.id.tv_pass);
        durationText = findViewById(R.id.tv_duration);
        remainingTimeText = findViewById(R.id.tv_due);

        // create returns a prepared player, so getDuration can be read at the end of onCreate
        // without waiting.
        player = MediaPlayer.create(this, R.raw.rabbana_dua_6);
        // Starts with the play icon, since nothing plays until the first tap.
        playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // e.g. a 65,000 ms track gives 65,000 / 50 = 1,300 steps.
                seekBar.setMax(player.getDuration() / 50);
                progressUpdater = new Dua6ProgressUpdater(Dua6.this);
                handler.postDelayed(progressUpdater, 50);

                // Labels are refreshed from the current position before the toggle, so they change
                // at once instead of waiting for the first update.
                updateTimeLabels(Dua6.this);

                // The icon shows what the next tap does: the pause icon while playing, the play
                // icon while paused.
                if (player.isPlaying()) {
                    player.pause();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                    player.start();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The icon is chosen from whether the player still reports playing when the track
                // ends.
                if (mediaPlayer.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                } else {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set in code arrives with fromUser false, so only the user's own drags
                // move the playback position.
                if (player != null && fromUser) {
                    // The seek target is progress times 50 ms, e.g. progress 3 seeks to 150 ms.
                    // The player != null check guards only this listener.
                    player.seekTo(progress * 50);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // ----------------- Set Total Duration -----------------
        int totalDurationMillis = player.getDuration();
        // Minutes are truncated and seconds are what remains after removing them, e.g. 65,900 ms
        // gives 1 minute and 65 - 60 = 5 seconds, "01:05", with the 900 ms dropped.
        String totalTimeFormatted = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(totalDurationMillis),
                TimeUnit.MILLISECONDS.toSeconds(totalDurationMillis)
                        - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(totalDurationMillis)));

        durationText.setText(totalTimeFormatted);
    }

    // ---------------- Update Time Labels ----------------
    public static void updateTimeLabels(Dua6 dua6) {
        // Integer division drops any fraction of a second here and in the remaining time below.
        int totalDurationSeconds = dua6.player.getDuration() / 1000;

        int durationInMillis = dua6.player.getDuration();
        // e.g. a duration of 65,400 ms at position 10,700 ms gives (65,400 - 10,700) / 1000 = 54
        // remaining, so passed is 65 - 54 = 11.
        int remainingSeconds = (durationInMillis - dua6.player.getCurrentPosition()) / 1000;

        // Passed time is the total minus the remaining time, e.g. 65 - 55 = 10 gives "00:10". The
        // remaining 55 gives "00:55", and 65 seconds would read "01:05".
        TimeFormatter.setMinutesSecondsText(totalDurationSeconds - remainingSeconds, dua6.passedTimeText);
        TimeFormatter.setMinutesSecondsText(remainingSeconds, dua6.remainingTimeText);
    }
}
