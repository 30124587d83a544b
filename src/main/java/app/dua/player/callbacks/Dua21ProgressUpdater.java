/*
 * Polls the Dua21 screen's player every 50 ms, updating its seek bar and time labels.
 */
package app.dua.player.callbacks;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua21;

public class Dua21ProgressUpdater implements Runnable {
    public final Dua21 owner;

    public Dua21ProgressUpdater(Dua21 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer player = this.owner.player;
        if (player != null) {
            // getCurrentPosition is in milliseconds, so 3,000 ms becomes progress 60.
            int progress = player.getCurrentPosition() / 50;
            this.owner.seekBar.setProgress(progress);
            Dua21.updateTimeLabels(this.owner);
        }

        // Reposted even with no player, so polling goes on until the handler drops it.
        this.owner.handler.postDelayed(this.owner.progressUpdater, 50);
    }
}
