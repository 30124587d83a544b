/*
 * Every 50 ms, copies the Dua12 player's position to its seek bar and calls Dua12.updateProgress,
 * then reposts the owner's progressTask.
 */
package app.player;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua12;

public class ProgressTask12 implements Runnable {
    public final Dua12 owner;

    public ProgressTask12(Dua12 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer player = this.owner.player;
        if (player != null) {
            // Progress counts 50 ms steps: 2,480 ms gives 49.
            int progress = player.getCurrentPosition() / 50;
            this.owner.seekBar.setProgress(progress);
            Dua12.updateProgress(this.owner);
        }

        // Reposted even with no player, so the loop runs until the handler drops it.
        this.owner.handler.postDelayed(this.owner.progressTask, 50);
    }
}
