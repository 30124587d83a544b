/*
 * Plays one bundled audio recording with a play/pause button, a seek bar counted in 50 ms steps
 * and time labels, alongside a banner ad and a preloaded interstitial ad. onCreate builds the ads
 * and toolbar, creates the MediaPlayer and wires the listeners. Each play click posts a progress
 * task on the Handler and refreshes the labels through the static updateTimeLabels. onDestroy
 * drops pending Handler work before releasing the player and the ads.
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
import support.dua.screen.callbacks.Dua27AdListener;
import support.dua.screen.callbacks.Dua27ProgressTask;

import java.util.concurrent.TimeUnit;

public class Dua27 extends h {

    public ImageButton playButton;
    public MediaPlayer player;
    public Handler handler;
    public Runnable progressTask;
    public SeekBar seekBar;
    public TextView passedText;
    public TextView dueText;
    public TextView durationText;

    //ads declare
    public AdView bannerAd;
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dua27);

        //banner ad
        bannerAd = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        //interstitial ad
        interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        // The listener is built with this screen and attached through the load config, so it
        // receives this interstitial's ad callbacks.
        Dua27AdListener adListener = new Dua27AdListener(this);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

        //appbar
        Toolbar myChildToolbar = findViewById(R.id.toolbar_setting);
        myChildToolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e8\u09ed");
        myChildToolbar.setBackgroundColor(0xFFF67F21);
        // Use this toolbar as the support ActionBar
        o().x(myChildToolbar);

        // Enable the Up button
        p().m(true);
        p().n(true);

        // The toolbar's Up arrow goes through onBackPressed, so it stops playback the same way the
        // Back key does.
        myChildToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The no-argument Handler binds to the Looper of the thread running onCreate, so posted
        // progress tasks run on the UI thread, where views may be touched.
        handler = new Handler();

        //initialization
        playButton = findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        passedText = findViewById(R.id.tv_pass);
        durationText = findViewById(R.id.tv_duration);
        dueText = findViewById(R.id.tv_due);
        player = MediaPlayer.create(this, R.raw.rabbana_dua_27);
        playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);

        //play or pause sound
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seek bar units are 50 ms, so a 183,000 ms track gives a max of 3660; setting it
                // again on each click yields the same value.
                seekBar.setMax(player.getDuration() / 50);
                progressTask = new Dua27ProgressTask(Dua27.this);
                handler.postDelayed(progressTask, 50);
                updateTimeLabels(Dua27.this);

                // A playing track is paused and the icon turns back to play; otherwise playback
                // starts or resumes from the current position and the icon shows pause.
                if (player.isPlaying()) {
                    player.pause();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                    player.start();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }

            }
        });

        //set play button after completion
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Once the track ends the player is no longer playing, so the button returns to
                // the play icon, ready for the next click.
                if (!mp.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }
            }
        });

        //seek bar
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress set from code arrives with fromUser false, so only a user's drag or tap
                // seeks, and progress updates from code cannot feed back into seeking.
                if (player != null && fromUser) {
                    player.seekTo(progress * 50);
                }
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //duration set
        int duration = player.getDuration();
        // For 183,000 ms this gives 3 whole minutes and 183 - 180 = 3 leftover seconds, shown
        // zero-padded as 03:03.
        durationText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        ));
    }

    @Override
    public void onBackPressed() {
        // Stops the sound before leaving, on both the Back key and the Up arrow path.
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

    public static void updateTimeLabels(Dua27 instance) {
        // Integer division truncates, so 183,456 ms gives a total of 183 seconds.
        int total = instance.player.getDuration() / 1000;
        int duration = instance.player.getDuration();
        int remaining = TimeFormatter.remainingSteps(instance.player, duration, 1000);
        // remaining is the seconds left, so passedText gets the seconds played (total minus
        // remaining) and dueText the seconds left, each as minutes and seconds.
        TimeFormatter.setMinutesSecondsText(total - remaining, instance.passedText);
        TimeFormatter.setMinutesSecondsText(remaining, instance.dueText);
    }
}
