/*
 * While the Dua20 screen has a player, sets its seek bar to the position in 50 ms steps and
 * refreshes the time labels. It then schedules the screen's progressUpdater field again in 50 ms.
 */
package app.dua.player.callbacks;

import com.garsatia.munajat.Dua.Dua20;

public class Dua20ProgressUpdater implements Runnable {
    public final Dua20 dua;
    public Dua20ProgressUpdater(Dua20 duaInstance) {
        this.dua = duaInstance;
    }
    @Override
    public void run() {
        if (dua.player != null) {
            int progress = dua.player.getCurrentPosition() / 50;
            dua.seekBar.setProgress(progress);
            Dua20.updateTimeLabels(dua);
        }
        dua.handler.postDelayed(dua.progressUpdater, 50);
    }
}
