/*
 * Stateless static helpers of three kinds: arithmetic on values, player positions and time units;
 * writing formatted text into a TextView; and building strings, often by appending to a caller's
 * StringBuilder. The ad listeners pair newBuilderWith with logAdError to log load failures.
 */
package app.util;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;

import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;

public class TimeFormatter {
    /**
     * Shifts by bias, then scales, then offsets; e.g. v=10, bias=2, scale=3, add=1 gives 25.
     */
    public static float scaleOffset(float v, float bias, float scale, float add) {
        return (v - bias) * scale + add;
    }

    /**
     * Integer division truncates; e.g. duration 10000, position 4000, step 50 gives 120, and a
     * stepMs of 0 throws ArithmeticException.
     */
    public static int remainingSteps(MediaPlayer mediaPlayer, int duration, int stepMs) {
        return (duration - mediaPlayer.getCurrentPosition()) / stepMs;
    }

    public static void setLabeledText(String prefix, int value, String suffix, TextView view) {
        // value is appended as its decimal text.
        view.setText(prefix + value + suffix);
    }

    /** Shows whole seconds as two-digit minutes and seconds; e.g. 95 reads 01:35. */
    public static void setMinutesSecondsText(int seconds, TextView view) {
        view.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Writes into the caller's buffer with nothing returned; e.g. "a", ':', "b" appends "a:b".
     */
    public static void appendWithSeparator(StringBuilder buffer, String first, char separator, String second) {
        buffer.append(first);
        buffer.append(separator);
        buffer.append(second);
    }

    /**
     * duration is cut to whole minutes with unit, and those minutes, read as seconds with
     * minuteUnit, are taken from seconds; e.g. MILLISECONDS, 125000, MINUTES, 125 returns 5.
     */
    public static Long secondsRemainder(TimeUnit unit, long duration, TimeUnit minuteUnit, long seconds) {
        return seconds - minuteUnit.toSeconds(unit.toMinutes(duration));
    }

    /**
     * Mutates the given builder, then returns all of its text, including what was there before.
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder value) {
        value.append(recyclerView.A());
        return value.toString();
    }

    /**
     * Concatenation uses the fragment's toString, and a null fragment reads "null".
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends the parser's position description before the suffix and returns the whole buffer.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Mutates the builder, so the logged line is the prefix followed by the error message, logged
     * at error level.
     */
    public static void logAdError(AdError adError, StringBuilder builder, String tag) {
        builder.append(adError.getErrorMessage());
        Log.e(tag, builder.toString());
    }
}
