/*
 * Polls the Dua16 media player every 50 ms, moving the seek bar and refreshing the time labels
 * whenever a player exists.
 */
package support.app.dua.player;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua16;

public class ProgressUpdater16 implements Runnable {
   public final Dua16 dua;

   public ProgressUpdater16(Dua16 dua) {
      this.dua = dua;
   }

   @Override
   public void run() {
      MediaPlayer mediaPlayer = this.dua.mediaPlayer;
      if (mediaPlayer != null) {
         // Position in milliseconds becomes 50 ms steps: 12,345 ms gives progress 246.
         int progress = mediaPlayer.getCurrentPosition() / 50;
         this.dua.seekBar.setProgress(progress);
         Dua16.updateTimeLabels(this.dua);
      }
      // Posts whatever runnable dua.progressUpdater holds, so the loop continues even while the
      // player is null.
      this.dua.handler.postDelayed(this.dua.progressUpdater, 50L);
   }
}
