/*
 * While the Dua6 screen has a player, puts its position on the seek bar in 50 ms steps and
 * refreshes the time labels. It then reposts the owner's progressUpdater after 50 ms.
 */
package munajat.dua.shared.callbacks;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua6;

public class Dua6ProgressUpdater implements Runnable {
   public final Dua6 dua;

   public Dua6ProgressUpdater(Dua6 dua) {
      this.dua = dua;
   }

   @Override
   public void run() {
      MediaPlayer player = this.dua.player;
      if (player != null) {
         // For example, 4,200 ms gives progress 84.
         int progress = player.getCurrentPosition() / 50;
         this.dua.seekBar.setProgress(progress);
         Dua6.updateTimeLabels(this.dua);
      }
      this.dua.handler.postDelayed(this.dua.progressUpdater, 50L);
   }
}
