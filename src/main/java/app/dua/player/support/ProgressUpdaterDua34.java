/*
 * Repeating 50 ms tick: while the owner's player exists, it moves the owner's seek bar to the
 * playback position and calls Dua34.updateTimeLabels.
 */
package app.dua.player.support;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua34;

public class ProgressUpdaterDua34 implements Runnable {
    public final Dua34 owner;

    public ProgressUpdaterDua34(Dua34 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer player = this.owner.player;
        if (player != null) {
            // Position is in milliseconds, so one seek bar step is 50 ms; e.g. 2500 ms gives 50.
            int progress = player.getCurrentPosition() / 50;
            this.owner.seekBar.setProgress(progress);
            Dua34.updateTimeLabels(this.owner);
        }

        // Reposted even when the player is null, so the loop never stops itself.
        this.owner.handler.postDelayed(this.owner.progressRunnable, 50);
    }
}
