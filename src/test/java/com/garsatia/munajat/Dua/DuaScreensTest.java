/*
 * Runs the same user journey on each of the 40 screens Dua1 to Dua40 under Robolectric. It opens
 * the screen, checks the title and ad banner, plays, lets time pass, drags the seek bar, pauses,
 * resumes until the clip ends, presses back and then destroys the screen. Every clip reports 95 s,
 * so the expected labels and seek-bar values all come from that length and the 50 ms step.
 */
package com.garsatia.munajat.Dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.garsatia.munajat.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Every screen, as a user goes through it: open, play, drag, pause, play to the end, back, destroy. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DuaScreensTest {
  /**
   * The screen number from 1 to 40, supplied by screens().
   */
  private final int number;

  public DuaScreensTest(int number) {
    this.number = number;
  }

  @ParameterizedRobolectricTestRunner.Parameters(name = "Dua{0}")
  public static List<Object[]> screens() {
    List<Object[]> screens = new ArrayList<>();
    // There is one parameter set per screen, which gives test names Dua1 to Dua40.
    for (int i = 1; i <= 40; i++) {
      screens.add(new Object[] {i});
    }
    return screens;
  }

  @Before
  public void registerClips() {
    // Every data source reports a 95000 ms duration and no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95000, 0));
  }

  @Test
  public void playsSeeksPausesAndGoesBack() throws Exception {
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(
        Class.forName("com.garsatia.munajat.Dua.Dua" + number).asSubclass(Activity.class));
    Activity screen = controller.setup().get();
    String bengali = "";
    for (char digit : String.valueOf(number).toCharArray()) {
      // Each ASCII digit is shifted to the matching Bengali digit starting at U+09E6, so 12
      // becomes "১২".
      bengali += (char) ('\u09e6' + digit - '0');
    }
    assertTrue(((Toolbar) screen.findViewById(R.id.toolbar_setting)).getTitle().toString()
        .endsWith("-" + bengali));
    // A 95000 ms clip is shown as 01:35.
    assertEquals("01:35", text(screen, R.id.tv_duration));
    LinearLayout banner = screen.findViewById(R.id.banner_container);
    assertTrue(banner.getChildAt(0) instanceof AdView);

    View play = screen.findViewById(R.id.playImage);
    MediaPlayer player = player(screen);
    play.performClick();
    // The first click starts playback and swaps the icon to pause.
    assertTrue(player.isPlaying());
    assertEquals(R.drawable.ic_baseline_pause_24, icon(play));

    // Three seconds of idling let the 50 ms ticker run.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    SeekBar seekBar = screen.findViewById(R.id.seek_bar);
    // The maximum is 95000 / 50, which is 1900 steps.
    assertEquals(1900, seekBar.getMax());
    assertEquals(player.getCurrentPosition() / 50, seekBar.getProgress());
    // About 3000 / 50, which is 60; the delta of 1 allows for where the last tick fell.
    assertEquals(60, seekBar.getProgress(), 1);
    assertEquals("00:03", text(screen, R.id.tv_pass));
    // The remaining time is 95 − 3, which is 92 s.
    assertEquals("01:32", text(screen, R.id.tv_due));

    // A drag by the user to the middle plays from 47.5 s; a change made by code does not seek.
    shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 950, true);
    ShadowLooper.idleMainLooper();
    assertEquals(47500, player.getCurrentPosition());
    // A setProgress call from code reports fromUser false, so the position stays at 47500.
    seekBar.setProgress(100);
    ShadowLooper.idleMainLooper();
    assertEquals(47500, player.getCurrentPosition());

    play.performClick();
    assertFalse(player.isPlaying());
    assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(play));

    play.performClick();
    // Playback resumes at 47.5 s with 47.5 s left, so 60 s carries it past the end; the icon must
    // then revert to play.
    ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
    assertFalse(player.isPlaying());
    assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(play));

    // Pressing back must stop the player and finish the screen.
    screen.onBackPressed();
    assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    assertTrue(screen.isFinishing());

    // Leaving frees the player, and the ticker, removed first, no longer reads it.
    controller.pause().stop().destroy();
    // After destroy the player is released, which is its END state.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Nothing is left scheduled, which shows the ticker was removed before the player was
    // released.
    assertEquals(Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private static int icon(View button) {
    // Returns the drawable resource the button's background was created from, so it can be
    // compared with R.drawable ids.
    return shadowOf(button.getBackground()).getCreatedFromResId();
  }

  private static MediaPlayer player(Activity screen) throws IllegalAccessException {
    // Only fields declared on the screen's own class are searched, and the first MediaPlayer field
    // found is used.
    for (Field field : screen.getClass().getDeclaredFields()) {
      if (field.getType() == MediaPlayer.class) {
        field.setAccessible(true);
        return (MediaPlayer) field.get(screen);
      }
    }
    throw new AssertionError("no player in " + screen);
  }
}
