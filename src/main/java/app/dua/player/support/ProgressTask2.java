/*
 * Keeps a Dua2 screen's seek bar and time labels in step with playback by re-running every 50 ms.
 */
package app.dua.player.support;

import com.garsatia.munajat.Dua.Dua2;

public class ProgressTask2 implements Runnable {
    public final Dua2 dua;
    public ProgressTask2(Dua2 duaInstance) {
        this.dua = duaInstance;
    }
    @Override
    public void run() {
        if (dua.player != null) {
            int progress = dua.player.getCurrentPosition() / 50;  // Progress in 50 ms steps
            dua.seekBar.setProgress(progress);
            Dua2.updateTimeLabels(dua);
        }
        // Posted even with no player, so the loop stops only when removed from the handler.
        dua.handler.postDelayed(dua.progressRunnable, 50);
    }
}
