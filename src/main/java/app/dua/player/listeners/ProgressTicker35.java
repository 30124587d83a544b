/*
 * Repeating 50 ms tick: while the owner's player exists, it moves the owner's seek bar to the
 * playback position and calls Dua35.updateTimeLabels.
 */
package app.dua.player.listeners;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua35;

public class ProgressTicker35 implements Runnable {
    public final Dua35 owner;

    public ProgressTicker35(Dua35 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = this.owner._mediaPlayer;
        if (mediaPlayer != null) {
            // Position is in milliseconds, so one seek bar step is 50 ms; e.g. 2500 ms gives 50.
            int progress = mediaPlayer.getCurrentPosition() / 50;
            this.owner._seekbar.setProgress(progress);
            Dua35.updateTimeLabels(this.owner);
        }

        // Reposted even when the player is null, so the loop never stops itself.
        this.owner._handler.postDelayed(this.owner._progressTicker, 50);
    }
}
