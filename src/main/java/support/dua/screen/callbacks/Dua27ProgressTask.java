/*
 * Every 50 ms on the Dua27 handler, moves the seek bar to the player's position and refreshes the
 * time labels.
 */
package support.dua.screen.callbacks;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua27;

public class Dua27ProgressTask implements Runnable {
   public final Dua27 dua;

   public Dua27ProgressTask(Dua27 dua) {
      this.dua = dua;
   }

   @Override
   public void run() {
      MediaPlayer mediaPlayer = this.dua.player;
      if (mediaPlayer != null) {
         // Progress is counted in 50 ms steps: a position of 870 ms gives 17.
         int progress = mediaPlayer.getCurrentPosition() / 50;
         this.dua.seekBar.setProgress(progress);
         Dua27.updateTimeLabels(this.dua);
      }
      // This posts even with no player, so ticking stops only when the owner removes progressTask.
      this.dua.handler.postDelayed(this.dua.progressTask, 50L);
   }
}
