/*
 * Every 50 ms, copies the Dua11 player's position to its seek bar and calls Dua11.updateProgress,
 * then reposts the owner's progressTask.
 */
package app.player;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua11;

public class ProgressTask11 implements Runnable {
    public final Dua11 owner;

    public ProgressTask11(Dua11 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer player = this.owner.player;
        if (player != null) {
            // Progress counts 50 ms steps: 2,480 ms gives 49.
            int progress = player.getCurrentPosition() / 50;
            this.owner.seekBar.setProgress(progress);
            Dua11.updateProgress(this.owner);
        }

        this.owner.handler.postDelayed(this.owner.progressTask, 50);
    }
}
