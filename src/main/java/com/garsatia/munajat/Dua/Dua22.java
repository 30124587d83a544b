/*
 * Plays one bundled audio recording with play/pause, a seek bar, and elapsed, remaining and total
 * time labels, under a toolbar with a banner ad and a preloaded interstitial ad. onCreate wires
 * everything: the ads load first, then the views are bound and the MediaPlayer is created from
 * R.raw.rabbana_dua_22. Each press of the play button sizes the seek bar in 50 ms steps, posts a
 * Dua22ProgressUpdater on the shared Handler, refreshes the labels through updateTimeLabels and
 * toggles playback. The public fields are the state shared with those callback objects, and
 * onDestroy clears the Handler before releasing the player and the ads.
 */
package com.garsatia.munajat.Dua;

import android.annotation.SuppressLint;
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
import app.dua.player.callbacks.Dua22ProgressUpdater;
import app.dua.player.callbacks.Dua22AdListener;

import java.util.concurrent.TimeUnit;

public class Dua22 extends h {
    /**
     * Created in onCreate and released in onDestroy; every listener and the static label updater
     * read it through this field.
     */
    public MediaPlayer player;
    /**
     * Bound to the main thread's looper because it is built inside onCreate; onDestroy removes
     * every callback posted on it.
     */
    public Handler handler;

    public SeekBar seekBar;
    public ImageButton playButton;
    public TextView passedTimeView, durationView, remainingTimeView;
    /**
     * Replaced with a new updater instance on every play-button press.
     */
    public Runnable progressUpdater;
    /**
     * Both ad objects are created in onCreate and destroyed in onDestroy.
     */
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Stops audio as soon as back is pressed, separately from the release that happens in
        // onDestroy.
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
        setContentView(R.layout.dua22);
        // The banner is added to its container before loadAd, so the loaded ad already has a place
        // in the layout.
        bannerAd = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        // The listener receives this activity and is attached through the load config, so it is in
        // place before loadAd starts the request.
        Dua22AdListener interstitialAdListener = new Dua22AdListener(this);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(loadAdConfig);


        //APPBAR
        Toolbar tb = findViewById(R.id.toolbar_setting);
        tb.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e8\u09e8");
        tb.setBackgroundColor(0xFFF67F21);
        o().x(tb);

        p().m(true);
        p().n(true);
        // The navigation icon reuses onBackPressed, so it stops the player the same way the back
        // key does.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        handler = new Handler();
        playButton = findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        passedTimeView = findViewById(R.id.tv_pass);
        durationView = findViewById(R.id.tv_duration);
        remainingTimeView = findViewById(R.id.tv_due);

        player = MediaPlayer.create(this, R.raw.rabbana_dua_22);

        playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seek bar units are 50 ms: a 200,000 ms recording gives a maximum of 4,000 steps,
                // and the seek listener multiplies by the same factor.
                seekBar.setMax(player.getDuration() / 50);
                progressUpdater = new Dua22ProgressUpdater(Dua22.this);
                // Each press posts a fresh ticker 50 ms out, before the play state is toggled.
                handler.postDelayed(progressUpdater, 50);
                // Updating time labels
                updateTimeLabels(Dua22.this);

                // Pause when already playing, otherwise start; the icon shows the action the next
                // press will take.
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
                // After a non-looping track ends, isPlaying is false, so this puts the play icon
                // back.
                if (mediaPlayer.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                } else {
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out programmatic progress changes, so only drags seek; progress
                // 2,000 seeks to 100,000 ms.
                if (player != null && fromUser) {
                    player.seekTo(progress * 50);
                }
            }
        });


        int duration = player.getDuration();
        // Minutes come from TimeUnit (200,000 ms gives 3); the seconds field is delegated to
        // TimeFormatter.secondsRemainder with the total of 200 seconds. This total label is set
        // only here.
        @SuppressLint("DefaultLocale") String tDur = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeFormatter.secondsRemainder(TimeUnit.MILLISECONDS, duration, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(duration)));
        durationView.setText(tDur);
    }// end of onCreate()


    /**
     * Works in whole seconds: 200,000 ms gives totalTime 200, remainingSteps yields the seconds
     * left, and elapsed is the difference, so 50 remaining shows 150 elapsed. The player must not
     * yet be released.
     */
    public static void updateTimeLabels(Dua22 activity) {
        int totalTime = activity.player.getDuration() / 1000;
        int duration = activity.player.getDuration();
        int remainingSeconds = TimeFormatter.remainingSteps(activity.player, duration, 1000);
        TimeFormatter.setMinutesSecondsText(totalTime - remainingSeconds, activity.passedTimeView);
        TimeFormatter.setMinutesSecondsText(remainingSeconds, activity.remainingTimeView);
    }// end of updateTimeLabels()
}
