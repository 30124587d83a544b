/*
 * Polls the Dua22 screen's player every 50 ms and moves its seek bar and time labels to match.
 */
package app.dua.player.callbacks;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua22;

public class Dua22ProgressUpdater implements Runnable {
    public final Dua22 owner;

    public Dua22ProgressUpdater(Dua22 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer player = this.owner.player;
        if (player != null) {
            // Milliseconds divided by 50: a position of 7,520 ms gives progress 150.
            int progress = player.getCurrentPosition() / 50;
            this.owner.seekBar.setProgress(progress);
            Dua22.updateTimeLabels(this.owner);
        }

        // Posted even when the player is null, so the loop lasts until removed from the handler.
        this.owner.handler.postDelayed(this.owner.progressUpdater, 50);
    }
}
