/*
 * Every 50 ms on the Dua25 handler, moves the seek bar to the player's position and refreshes the
 * time labels.
 */
package support.dua.screen.callbacks;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua25;

public class Dua25ProgressTask implements Runnable {
   public final Dua25 dua;

   public Dua25ProgressTask(Dua25 dua) {
      this.dua = dua;
   }

   @Override
   public void run() {
      MediaPlayer mediaPlayer = this.dua.player;
      if (mediaPlayer != null) {
         // Progress is counted in 50 ms steps: a position of 870 ms gives 17.
         int progress = mediaPlayer.getCurrentPosition() / 50;
         this.dua.seekBar.setProgress(progress);
         Dua25.updateTimeLabels(this.dua);
      }
      // This posts even with no player, so ticking stops only when the owner removes progressTask.
      this.dua.handler.postDelayed(this.dua.progressTask, 50L);
   }
}
