/*
 * Drives the app end to end under Robolectric and reports what one screen shows after playback
 * starts. The list position comes from the dua system property, the launcher's click records a
 * started intent, and that intent builds the next screen. The main looper is then advanced so
 * playback can update the views before they are read and drawn to a PNG.
 */
package com.garsatia.munajat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app under Robolectric as a phone would, only when asked:
 * mvn -B test -Dtest=RunApp -Ddua=7
 * The Application comes from the manifest; the launcher's row is tapped, play is tapped, a few
 * seconds pass, and the screen is printed and saved as target/dua-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
  @Test
  public void run() throws Exception {
    // Integer.getInteger defaults to 1 when the property is absent or not a number; positions are
    // 1-based, so -Ddua=7 taps position 6.
    int dua = Integer.getInteger("dua", 1);
    // The host's part: every clip opens as a 95 s track.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95000, 0));

    Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The list must be the first child of the content view, or this cast fails.
    ListView rows = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    rows.performItemClick(null, dua - 1, dua - 1);
    // This takes the intent recorded by the click; it is null if nothing was started, which fails
    // on the next line.
    Intent intent = shadowOf(launcher).getNextStartedActivity();
    // The screen's class is loaded by name and built with the same intent, so its extras reach it.
    Activity screen = Robolectric.buildActivity(
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();

    screen.findViewById(R.id.playImage).performClick();
    // Runs main-looper tasks due within 3 seconds of simulated time, letting the 95 s clip's
    // timers advance.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

    System.out.println("rows: " + rows.getCount());
    System.out.println("title: " + ((Toolbar) screen.findViewById(R.id.toolbar_setting)).getTitle());
    System.out.println("elapsed: " + text(screen, R.id.tv_pass) + "  total: "
        + text(screen, R.id.tv_duration) + "  remaining: " + text(screen, R.id.tv_due));
    SeekBar seekBar = screen.findViewById(R.id.seek_bar);
    System.out.println("seek: " + seekBar.getProgress() + " / " + seekBar.getMax());

    View root = screen.getWindow().getDecorView();
    // The decor view already has its size from setup(), following the 360x640 dp xhdpi qualifiers.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String file = "target/dua-" + dua + ".png";
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + file);
  }

  /**
   * The id must name a TextView on the screen; otherwise the cast or getText() throws.
   */
  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }
}
