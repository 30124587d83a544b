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
import app.dua.player.support.AdLoadListener18;
import app.dua.player.support.ProgressTask18;

import java.util.concurrent.TimeUnit;

/**
 * Player screen for one dua track. The progress task and ad listener receive this activity and use
 * its public fields.
 */
public class Dua18 extends h {
    public static void updateTimeLabels(Dua18 dua) {
        // Whole seconds, truncated. For example, 125400 ms gives 125.
        int totalDurationInSec = dua.player.getDuration() / 1000;
        int duration = dua.player.getDuration();
        int remainingSeconds = TimeFormatter.remainingSteps(dua.player, duration, 1000);
        // Seconds played. For example, 125 total minus 85 left gives 40.
        int elapsedSeconds = totalDurationInSec - remainingSeconds;
        TimeFormatter.setMinutesSecondsText(elapsedSeconds, dua.elapsedText);
        TimeFormatter.setMinutesSecondsText(remainingSeconds, dua.remainingText);
    }
    public MediaPlayer player;
    public ImageButton playButton;
    public SeekBar seekBar;
    public TextView durationText;
    public TextView elapsedText;
    public TextView remainingText;
    public Handler handler;
    public Runnable progressRunnable;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Stop playback first so the track does not keep sounding after the screen is left.
        player.stop();
        // let the base activity handle the back press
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
        setContentView(R.layout.dua18);
        // The banner is created in code and added to the layout's container, so the container must
        // exist in the dua18 layout.
        bannerAd = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        InterstitialAd.InterstitialLoadAdConfig interstitialAdLoadConfig = interstitialAd
                .buildLoadAdConfig()
                .withAdListener(new AdLoadListener18(this))
                .build();
        // Loading starts now, but the listener decides what happens once the ad is ready.
        interstitialAd.loadAd(interstitialAdLoadConfig);

        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e7\u09ee");
        toolbar.setBackgroundColor(0xFFF67F21);
        // set up the toolbar as the action bar
        o().x(toolbar);
        p().m(true);
        p().n(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created on the main thread, so posted progress ticks run on the UI thread.
        this.handler = new Handler();
        playButton = findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        elapsedText = findViewById(R.id.tv_pass);
        durationText = findViewById(R.id.tv_duration);
        remainingText = findViewById(R.id.tv_due);
        // Every later call on player assumes this returned a player for the raw track.
        player = MediaPlayer.create(this, R.raw.rabbana_dua_18);
// set an images for play button
        playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
// now lets add the playButton click feature
        playButton.setOnClickListener(v -> {
            // Seek bar units are 50 ms steps. For example, a 120000 ms track gives a max of 2400.
            seekBar.setMax(player.getDuration() / 50);
            progressRunnable = new ProgressTask18(Dua18.this);
            // Each tap posts a new progress task after 50 ms, even when the tap pauses.
            handler.postDelayed(progressRunnable, 50);
            updateTimeLabels(Dua18.this);
            // Choose pause or start from the current state, so one button toggles both ways.
            if (player.isPlaying()) {
                // stopping the player and set the pause image to play image
                player.pause();
                playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
            } else {
                player.start();
                // when player not stoped then set the play image to pause image
                playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
            }
        });
        player.setOnCompletionListener(player1 -> {
            // when the track completes, show the image that matches the player state
            if (player1.isPlaying())
                playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
            else
                playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
        });
        // let's set the change listner for seek bar
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Progress set by the progress task would otherwise seek the
                // player to where it already is.
                if (player != null && fromUser) {
                    // Convert 50 ms steps back to milliseconds. For example, progress 1200 seeks
                    // to 60000 ms.
                    player.seekTo(progress * 50); // seekBar progress based on the user choose specific position in track
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // now we can get duration of current song
        int totalDuration = player.getDuration();

        // Minutes come from the whole duration. For example, 125000 ms gives 2, and the second
        // field is taken from TimeFormatter.
        String sDuration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalDuration),
                TimeFormatter.secondsRemainder(TimeUnit.MILLISECONDS, totalDuration, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(totalDuration))
        );
        durationText.setText(sDuration);
    }
}
