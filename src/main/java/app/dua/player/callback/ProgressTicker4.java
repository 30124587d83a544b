/*
 * Polls the Dua4 media player every 50 ms, moving the seek bar and refreshing the time labels
 * whenever a player exists.
 */
package app.dua.player.callback;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua4;

public class ProgressTicker4 implements Runnable {
   public final Dua4 dua;

   public ProgressTicker4(Dua4 dua) {
      this.dua = dua;
   }

   @Override
   public void run() {
      MediaPlayer mediaPlayer = this.dua.mediaPlayer;
      if (mediaPlayer != null) {
         // Position in milliseconds becomes 50 ms steps: 12,345 ms gives progress 246.
         int progress = mediaPlayer.getCurrentPosition() / 50;
         this.dua.seekBar.setProgress(progress);
         Dua4.updateTimeLabels(this.dua);
      }
      this.dua.handler.postDelayed(this.dua.progressTicker, 50L);
   }
}
