/*
 * Plays one dua's audio under a toolbar and two ads, with a play/pause button, a seek bar and
 * elapsed, remaining and total time labels. onCreate wires the views, ads, player and listeners.
 * Each button click resets the seek bar range, posts a progress ticker built with this activity on
 * myHandler, refreshes the labels and then toggles playback. The seek bar works in 50 ms steps.
 * onDestroy clears queued handler work before releasing the player and ads.
 */
package com.garsatia.munajat.Dua;

import android.graphics.Color;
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
import app.dua.screen.callbacks.InterstitialLoadObserver;
import app.dua.screen.callbacks.SeekProgressJob;

import java.util.concurrent.TimeUnit;

public class Dua30 extends h {

    /**
     * Ad objects are kept in fields so that onDestroy can destroy them when the screen goes away.
     */
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;

    //seekbar stuff
    public MediaPlayer mediaPlayer;
    public TextView passTime, durationTime, dueTime;
    public ImageButton btnPlay;
    public SeekBar seekBar;
    /**
     * myHandler runs the progress ticker, and UpdateSongTime holds the ticker made by the latest
     * button click.
     */
    public Handler myHandler;
    public Runnable UpdateSongTime;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dua30);


        //Ad
        bannerAdView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();


        interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        // The listener is given the activity itself, so its callbacks have this screen to work
        // with.
        InterstitialAdListener interstitialAdListener = new InterstitialLoadObserver(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());



        //Ad


        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e9\u09e6");
        toolbar.setBackgroundColor(Color.rgb(246, 127, 33));
        o().x(toolbar);
        p().m(true);
        p().n(true);


        // Toolbar navigation goes through onBackPressed, so it stops the audio the same way as the
        // back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Dua30.this.onBackPressed();
            }
        });

        //Seekbar stuff

        myHandler = new Handler();
        btnPlay = findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        passTime = findViewById(R.id.tv_pass);
        durationTime = findViewById(R.id.tv_duration);
        dueTime = findViewById(R.id.tv_due);
        mediaPlayer = MediaPlayer.create(Dua30.this, R.raw.rabbana_dua_30);
        btnPlay.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bar counts 50 ms steps: a 150999 ms track gives 3019.98, which integer
                // division rounds down to a max of 3019. The max is reset on every click.
                seekBar.setMax(mediaPlayer.getDuration() / 50);

                UpdateSongTime = new SeekProgressJob(Dua30.this);

                // The first tick runs 50 ms after the click, while the next line refreshes the
                // labels at once so they change without waiting.
                myHandler.postDelayed(UpdateSongTime, 50);
                updateTimeLabels(Dua30.this);

                // The same button toggles: a playing track pauses and shows the play icon, and a
                // paused or unstarted one starts and shows the pause icon.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btnPlay.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                    mediaPlayer.start();
                    btnPlay.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }
            }

        });


        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer play) {
                // Once the track ends the player is no longer playing, so this branch normally
                // restores the play icon.
                if (play.isPlaying()) {
                    btnPlay.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                } else {
                    btnPlay.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }
            }

        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only touch moves playback; progress set from code reports fromUser false and
                // leaves the position alone.
                if (mediaPlayer != null && fromUser) {
                    // Steps turn back into milliseconds: progress 100 seeks to 5000 ms.
                    mediaPlayer.seekTo(progress * 50);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Whole minutes and leftover seconds: 150999 ms gives 2 minutes and 150 - 120 = 30
        // seconds, shown as "02:30".
        int totalDuration = mediaPlayer.getDuration();
        String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalDuration), TimeUnit.MILLISECONDS.toSeconds(totalDuration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration)));
        durationTime.setText(time);

    }


    /**
     * passTime gets the seconds elapsed and dueTime the seconds left. Integer division drops
     * partial seconds, so 150999 ms counts as 150.
     */
    public static void updateTimeLabels(Dua30 dua) {
        // The total is rounded down to whole seconds, matching the 1000 ms step passed to
        // remainingSteps.
        final int totalSeconds = dua.mediaPlayer.getDuration() / 1000;
        final int remainingSeconds = TimeFormatter.remainingSteps(dua.mediaPlayer, dua.mediaPlayer.getDuration(), 1000);
        // Elapsed is total minus remaining rather than a second read of the player, so the two
        // labels sum to totalSeconds.
        TimeFormatter.setMinutesSecondsText(totalSeconds - remainingSeconds, dua.passTime);
        TimeFormatter.setMinutesSecondsText(remainingSeconds, dua.dueTime);
    }


    @Override
    public void onBackPressed() {

        // Playback stops before the final call; the player itself is released later, in onDestroy.
        mediaPlayer.stop();
        f.a();
    }

    @Override
    protected void onDestroy() {
        // The ticker reads the player, so it is removed before the player is released.
        myHandler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        bannerAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

}
