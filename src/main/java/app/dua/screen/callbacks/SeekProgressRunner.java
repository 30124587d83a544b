/*
 * Ticks on the Dua3 handler, setting the seek bar from the media player's position and refreshing
 * the time labels whenever a player exists.
 */
package app.dua.screen.callbacks;

import android.media.MediaPlayer;

import com.garsatia.munajat.Dua.Dua3;

public class SeekProgressRunner implements Runnable {
   public final Dua3 dua;

   public SeekProgressRunner(Dua3 dua) {
      this.dua = dua;
   }

   @Override
   public void run() {
      MediaPlayer mediaPlayer = this.dua.mediaPlayer;
      if (mediaPlayer != null) {
         // Milliseconds become 50 ms steps, so 12,345 ms of playback sets progress 246; integer
         // division drops the remainder.
         int progress = mediaPlayer.getCurrentPosition() / 50;
         this.dua.seekBar.setProgress(progress);
         Dua3.updateTimeLabels(this.dua);
      }
      // Re-posts every 50 ms, even with no player, until removed from myHandler.
      this.dua.myHandler.postDelayed(this.dua.UpdateSongTime, 50L);
   }
}
