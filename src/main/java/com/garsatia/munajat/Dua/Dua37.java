/*
 * Plays one bundled audio recording with a play/pause button, a seek bar and elapsed, remaining
 * and total time labels, alongside a banner ad and a preloaded full-screen ad. onCreate builds the
 * ads, the toolbar, the player and all listeners, then writes the total length once. Each
 * play/pause tap sets the seek bar range to the track length in 50 ms steps, schedules a new
 * ProgressTicker37 on _handler, refreshes the labels through updateTimeLabels and then toggles
 * playback. Dragging the seek bar turns its progress back into milliseconds for seekTo. onDestroy
 * clears pending handler work before it releases the player and the ads.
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
import app.dua.player.listeners.AdListener37;
import app.dua.player.listeners.ProgressTicker37;

import java.util.concurrent.TimeUnit;

public class Dua37 extends h {

    // Banner add
    public AdView bannerAdView;

    // Full screen add
    public InterstitialAd interstitialAd;

    /**
     * Created in onCreate and used by every listener here; once onDestroy releases it, it must not
     * be used again.
     */
    public MediaPlayer _mediaPlayer;
    /**
     * Created with the no-argument constructor during onCreate, so it is bound to the main
     * thread's looper and posted tickers run on the UI thread.
     */
    public Handler _handler;
    public SeekBar _seekbar;
    public TextView _tv_pass, _tv_due;
    public TextView _tv_duration;
    public ImageButton _playImage;
    /**
     * Replaced by a new ticker on every play/pause tap, so this field holds only the latest one;
     * onDestroy clears every callback on _handler whichever ticker is stored here.
     */
    public Runnable _progressTicker;

    @Override
    public void onBackPressed() {
        // Playback is stopped before f.a() is called; the toolbar's navigation click also routes
        // here, so the back key and the toolbar arrow both stop the audio first.
        _mediaPlayer.stop();
        f.a();
    }

    @Override
    protected void onDestroy() {
        // The ticker reads the player, so it is removed before the player is released.
        _handler.removeCallbacksAndMessages(null);
        // This assumes onCreate ran to the end, because every field released here is assigned
        // there.
        _mediaPlayer.release();
        bannerAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua37);


        // -----------------Start on create for banner add------------------------
        // Instantiate an AdView view
        bannerAdView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        bannerAdView.loadAd();

        // ----------------- For InterstitialAd -------------------

        interstitialAd = new InterstitialAd(this, getString(R.string.ins));
        // The toolbar title is held in a local here and applied once the toolbar is looked up
        // below.
        String surah2 = "\u09ae\u09c1\u09a8\u09be\u099c\u09be\u09a4/\u09a6\u09cb\u09df\u09be-\u09e9\u09ed";
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new AdListener37(this);

        // The request carries AdListener37, built with this activity, and loading starts during
        // onCreate.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        //  ---------------- End InterstitialAd ----------------------

        //  toolbar fancy stuff
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(surah2);
        toolbar.setBackgroundColor(0xFFF67F21);
        o().x(toolbar);

        p().m(true);
        p().n(true);

        // The toolbar arrow reuses onBackPressed, so it stops the player the same way the back key
        // does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        _handler = new Handler();

        this._playImage = this.findViewById(R.id.playImage);
        this._seekbar = this.findViewById(R.id.seek_bar);

        _tv_pass = findViewById(R.id.tv_pass);
        _tv_duration = findViewById(R.id.tv_duration);

        _tv_due = findViewById(R.id.tv_due);

        // MediaPlayer.create returns a player that is already prepared, so start can be called
        // straight away; it returns null if creation fails, and the listener setup below then
        // throws.
        this._mediaPlayer = MediaPlayer.create(this, R.raw.rabbana_dua_37);

        // Playback starts paused, so the button first shows the play icon.
        _playImage.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);

        _playImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The range is in 50 ms steps, so a 180000 ms track gives a maximum of 3600; it is
                // set again on every tap.
                _seekbar.setMax(_mediaPlayer.getDuration() / 50);

                _progressTicker = new ProgressTicker37(Dua37.this);

                // The first tick runs 50 ms later, the same size as one seek bar step.
                _handler.postDelayed(_progressTicker, 50);

                // The labels are read from the player's position before the toggle below changes
                // its state.
                updateTimeLabels(Dua37.this);

                // The icon shows what the next tap will do: pausing shows play, and starting shows
                // pause.
                if (_mediaPlayer.isPlaying()) {
                    _mediaPlayer.pause();
                    _playImage.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                    _mediaPlayer.start();
                    _playImage.setBackgroundResource(R.drawable.ic_baseline_pause_24);

                }
            }
        });

        // Reset the icon from pause to start when audio is stop
        _mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The icon follows the player's state at the moment playback completes.
                if (mp.isPlaying()) {

                    _playImage.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                } else {

                    _playImage.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }
            }
        });

        _seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set from code is ignored here. Progress is read
                // as 50 ms steps: 3 becomes 150 ms.
                if (_mediaPlayer != null && fromUser) {
                    _mediaPlayer.seekTo(progress * 50);
                }
            }

            // Both tracking callbacks are empty, so seeking happens continuously while the user
            // drags, through onProgressChanged, and not when the touch is released.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The player was prepared by create, so its full length in milliseconds is already known
        // here, before any playback.
        long duration = _mediaPlayer.getDuration();


        // Minutes come from the whole duration and seconds are what is left after whole minutes:
        // 125000 ms gives 2 and 125 - 120 = 5, so "02:05". Minutes are not wrapped at 60, so
        // 3725000 ms gives "62:05".
        String hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );

        // The total length is written only once, here; the elapsed and remaining labels change
        // through updateTimeLabels.
        this._tv_duration.setText(hms);
    }

    /**
     * It is static and takes the activity as a parameter, so code outside this class can refresh
     * the labels when it holds a Dua37.
     */
    public static void updateTimeLabels(Dua37 activity) {
        // Integer division drops partial seconds: 125900 ms becomes 125.
        int totalDuration = activity._mediaPlayer.getDuration() / 1000;

        // The result is taken as whole seconds, the same unit as totalDuration: with 125 total and
        // 40 returned, _tv_pass is set from 85 and _tv_due from 40.
        int remainingSeconds = TimeFormatter.remainingSteps(activity._mediaPlayer, activity._mediaPlayer.getDuration(), 1000);
        // _tv_pass gets the total minus the value from remainingSteps, and _tv_due gets that value
        // itself.
        TimeFormatter.setMinutesSecondsText(totalDuration - remainingSeconds, activity._tv_pass);
        TimeFormatter.setMinutesSecondsText(remainingSeconds, activity._tv_due);
    }
}
