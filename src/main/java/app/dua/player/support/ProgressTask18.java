/*
 * Polls the Dua18 player every 50 ms, moving the seek bar and refreshing the time labels whenever
 * a player exists.
 */
package app.dua.player.support;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua18;

public class ProgressTask18 implements Runnable {
   public final Dua18 dua;

   public ProgressTask18(Dua18 dua) {
      this.dua = dua;
   }

   @Override
   public void run() {
      MediaPlayer player = this.dua.player;
      if (player != null) {
         // Position in milliseconds becomes 50 ms steps: 12,345 ms gives progress 246.
         int progress = player.getCurrentPosition() / 50;
         this.dua.seekBar.setProgress(progress);
         Dua18.updateTimeLabels(this.dua);
      }
      this.dua.handler.postDelayed(this.dua.progressRunnable, 50L);
   }
}
