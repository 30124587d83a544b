/*
 * While the Dua8 screen has a player, puts its position on the seek bar in 50 ms steps and updates
 * the time labels. It then schedules the owner's progressUpdater again in 50 ms.
 */
package munajat.dua.shared.callbacks;

import com.garsatia.munajat.Dua.Dua8;

public class Dua8ProgressUpdater implements Runnable {
    public final Dua8 dua;
    public Dua8ProgressUpdater(Dua8 duaInstance) {
        this.dua = duaInstance;
    }
    @Override
    public void run() {
        if (dua.player != null) {
            int progress = dua.player.getCurrentPosition() / 50;
            dua.seekBar.setProgress(progress);
            Dua8.updateTimeLabels(dua);
        }
        dua.handler.postDelayed(dua.progressUpdater, 50);
    }
}
