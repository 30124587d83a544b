/*
 * Plays one recited supplication in an activity screen. onCreate inflates the layout, loads a
 * banner and an interstitial ad, sets up the toolbar, and wires a MediaPlayer built from a raw
 * audio resource to a play/pause button, a seek bar and three time labels. Each play press sizes
 * the seek bar in 50 ms steps, schedules a ProgressUpdaterDua31 on the handler, refreshes the
 * labels through updateTimeLabels and toggles playback. The ad listener and the progress updater
 * are handed this activity itself, so the public fields are the state they share. onDestroy
 * empties the handler's queue before it frees the player and both ads.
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

import app.util.TimeFormatter;
import app.dua.player.support.AdLoadListenerDua31;
import app.dua.player.support.ProgressUpdaterDua31;

import java.util.concurrent.TimeUnit;

public class Dua31 extends h {
    public MediaPlayer player;
    public SeekBar seekBar;
    public ImageButton playButton;
    public TextView passedText;
    public TextView durationText;
    public TextView dueText;
    /**
     * Created in onCreate without a Looper argument, so it posts to the thread that ran onCreate,
     * the main thread, where the progress ticker then runs.
     */
    public Handler handler;
    /**
     * Assigned a new ProgressUpdaterDua31 on every play button press.
     */
    public Runnable progressRunnable;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        // stop() halts playback but keeps the player object, which onDestroy still releases.
        player.stop();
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua31);
        // The banner is built in code at the 50 dp banner height, using the id from the banner
        // string resource, and added to banner_container before loading.
        bannerAd = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        this.interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        // The load listener is given this activity, so results of the interstitial load arrive
        // there rather than being checked in onCreate.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = this.interstitialAd.buildLoadAdConfig().withAdListener(new AdLoadListenerDua31(this)).build();
        this.interstitialAd.loadAd(loadAdConfig);

        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e9\u09e7");
        toolbar.setBackgroundColor(0xFFF67F21);
        o().x(toolbar);
        p().m(true);
        p().n(true);
        // The navigation icon goes through onBackPressed, so it stops playback the same way the
        // system back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        handler = new Handler();
        playButton = findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        passedText = findViewById(R.id.tv_pass);
        durationText = findViewById(R.id.tv_duration);
        dueText = findViewById(R.id.tv_due);
        // MediaPlayer.create returns an already prepared player, so getDuration() can be read
        // straight away for the seek bar and duration label.
        player = MediaPlayer.create(this, R.raw.rabbana_dua_31);
        playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each seek bar step stands for 50 ms, so a 90500 ms track gives a max of 1810;
                // this matches the times 50 in onProgressChanged.
                seekBar.setMax(player.getDuration() / 50);
                progressRunnable = new ProgressUpdaterDua31(Dua31.this);
                // The first tick runs 50 ms after the press; the labels are also refreshed at once
                // on the next line so they are right before it.
                handler.postDelayed(progressRunnable, 50);
                updateTimeLabels(Dua31.this);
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
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Looping is never enabled, so after the track ends isPlaying() is false and the
                // play icon returns; the next start() plays from the beginning.
                if (player.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                } else {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (player != null && fromUser) {
                    // Progress is multiplied by 50, so progress 5 seeks to 250 ms. Only user
                    // drags seek; updates made by code are ignored.
                    player.seekTo(progress * 50);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Minutes come from TimeUnit truncation, so 90500 ms gives 1; the second field comes from
        // TimeFormatter.secondsRemainder given the whole seconds, 90. %02d pads both to two
        // digits, so 1 prints as 01.
        String durationString = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(player.getDuration()), TimeFormatter.secondsRemainder(TimeUnit.MILLISECONDS, player.getDuration(), TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(player.getDuration()))
        );
        durationText.setText(durationString);
    }

    /**
     * Whole seconds come from integer division, so 90500 ms gives 90. passedText gets total minus
     * remaining and dueText gets remaining. For example, 90 total and 30 left gives 60 and 30.
     */
    public static void updateTimeLabels(Dua31 dua) {
        int totalSec = dua.player.getDuration() / 1000;
        // The step size 1000 is the same divisor that totalSec uses on the line above.
        int remainingSec = TimeFormatter.remainingSteps(dua.player, dua.player.getDuration(), 1000);
        TimeFormatter.setMinutesSecondsText(totalSec - remainingSec, dua.passedText);
        TimeFormatter.setMinutesSecondsText(remainingSec, dua.dueText);
    }
}
