/*
 * Keeps a Dua32 screen's seek bar and time labels in step with playback by re-running every 50 ms.
 */
package app.dua.player.support;

import com.garsatia.munajat.Dua.Dua32;

public class ProgressUpdaterDua32 implements Runnable {
    public final Dua32 dua;
    public ProgressUpdaterDua32(Dua32 duaInstance) {
        this.dua = duaInstance;
    }
    @Override
    public void run() {
        if (dua.player != null) {
            int progress = dua.player.getCurrentPosition() / 50;
            dua.seekBar.setProgress(progress);
            Dua32.updateTimeLabels(dua);
        }
        // Reposts the screen's progressRunnable, not this object, even when the player is null.
        dua.handler.postDelayed(dua.progressRunnable, 50);
    }
}
