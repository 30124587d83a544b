/*
 * Plays one bundled audio recording with a play/pause button, a seek bar and elapsed, remaining
 * and total time labels, and shows a banner ad and loads an interstitial ad. onCreate inflates the
 * layout, creates the player and wires the click, completion and seek listeners. Each play/pause
 * click sizes the seek bar in 50 ms steps, posts a new progress ticker on the handler and
 * refreshes the time labels through updateTimeLabels before toggling playback. The ticker, the ad
 * listener and updateTimeLabels are all handed this activity and reach its public fields.
 * onDestroy clears the handler's queue before releasing the player and the ads.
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
import app.dua.player.callback.AdLoadListener40;
import app.dua.player.callback.ProgressTicker40;

import java.util.concurrent.TimeUnit;

public class Dua40 extends h {
    /**
     * Created in onCreate and released in onDestroy; between those it is read by the click,
     * completion and seek listeners and by updateTimeLabels.
     */
    public MediaPlayer mediaPlayer;
    public TextView dueText;
    public TextView passText;
    public TextView durationText;
    public SeekBar seekBar;
    public ImageButton playButton;
    public Handler handler;
    /**
     * A new ticker is built and posted on every play/pause click, so this field holds only the
     * latest one.
     */
    public Runnable progressTicker;
    public AdView banneradView;
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar navigation tap arrive here, so either way
        // playback is stopped first.
        mediaPlayer.stop();
        f.a();
    }

    @Override
    protected void onDestroy() {
        // The ticker reads the player, so it is removed before the player is released.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        banneradView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua40);
        // The banner is built in code with the placement id from the banner string resource, then
        // added to the container and asked to load.
        banneradView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(banneradView);

        // Request an ad
        banneradView.loadAd();
        interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        // Create listeners for the Interstitial Ad
        AdLoadListener40 interstitialAdListener = new AdLoadListener40(this);
        // The listener receives this activity and the interstitial's load events; the ad is only
        // requested here, not shown.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        Toolbar toolbar= findViewById(R.id.toolbar_setting);
        toolbar.setTitle("\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09ea\u09e6");
        toolbar.setBackgroundColor(0xFFF67F21);
        o().x(toolbar);
        p().m(true);
        p().n(true);
        // Sending the navigation tap to onBackPressed keeps one exit path that stops the player.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        handler = new Handler();
        playButton=findViewById(R.id.playImage);
        seekBar = findViewById(R.id.seek_bar);
        passText=findViewById(R.id.tv_pass);

        durationText=findViewById(R.id.tv_duration);
        dueText=findViewById(R.id.tv_due);
        // MediaPlayer.create returns null if the resource cannot be prepared, and every later line
        // uses the player directly, so the raw resource must be a playable file.
        mediaPlayer = MediaPlayer.create(this, R.raw.rabbana_dua_40);
        playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar counts 50 ms steps, so a 200000 ms track gives a maximum of 4000; it is
                // recomputed on each click.
                seekBar.setMax(mediaPlayer.getDuration() / 50);
                progressTicker = new ProgressTicker40(Dua40.this);
                // The first tick runs 50 ms after the click, the same size as one bar step.
                handler.postDelayed(progressTicker, 50 );
                // The labels are refreshed before the toggle, so they show the position at the
                // moment of the click.
                updateTimeLabels(Dua40.this);
                // Toggle between play and pause and swap the icon
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }
                else {
                    mediaPlayer.start();
                    playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            // When played is finished
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When completion fires the player has normally stopped, so this sets the play
                // icon and the next click starts playback again.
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
                // Only drags by the user seek; progress set from code arrives with fromUser false
                // and is ignored, so it never moves the player.
                if(mediaPlayer!=null&& fromUser){
                    // seekTo takes milliseconds, so progress (50 ms steps) is scaled by 50 here.
                    mediaPlayer.seekTo(progress*50);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The total length is shown once at startup as mm:ss: for 200000 ms the minutes are 3 and
        // the seconds 200 minus 180, giving "03:20".
        int duration=mediaPlayer.getDuration();
        String sDuration= String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
        durationText.setText(sDuration);
    }


    /**
     * Static and given the activity, so any code holding only the activity can refresh both
     * labels; each value is whole seconds, written as minutes and seconds by TimeFormatter.
     */
    public static void updateTimeLabels(Dua40 activity) {
        // Integer division drops the fraction of a second: 200999 ms gives 200.
        int totalSeconds=activity.mediaPlayer.getDuration()/1000;
        // The helper gets the player, its duration in milliseconds and a unit of 1000, and its
        // result is used as whole seconds left.
        int remainingSeconds=TimeFormatter.remainingSteps(activity.mediaPlayer,activity.mediaPlayer.getDuration(),1000);
        // Elapsed time is total seconds minus remaining seconds. For example, 125 − 85 gives 40.
        int elapsedSeconds  =totalSeconds-remainingSeconds;


        TimeFormatter.setMinutesSecondsText(elapsedSeconds, activity.passText);
        TimeFormatter.setMinutesSecondsText(remainingSeconds, activity.dueText);

    }
}
