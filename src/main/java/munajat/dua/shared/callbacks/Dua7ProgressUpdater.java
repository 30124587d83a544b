/*
 * While the Dua7 screen has a player, puts its position on the seek bar in 50 ms steps and updates
 * the time labels. It then schedules the owner's progressUpdater again in 50 ms.
 */
package munajat.dua.shared.callbacks;

import com.garsatia.munajat.Dua.Dua7;

public class Dua7ProgressUpdater implements Runnable {
    public final Dua7 dua;
    public Dua7ProgressUpdater(Dua7 duaInstance) {
        this.dua = duaInstance;
    }
    @Override
    public void run() {
        if (dua.player != null) {
            int progress = dua.player.getCurrentPosition() / 50;
            dua.seekBar.setProgress(progress);
            Dua7.updateTimeLabels(dua);
        }
        dua.handler.postDelayed(dua.progressUpdater, 50);
    }
}
