/*
 * Pins down the TimeFormatter helpers with fixed inputs under Robolectric. One test covers the
 * number helpers and the other covers the string, view, parser and ad-error helpers, including
 * their side effects on the builders passed in.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Xml;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.AdError;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {
    /** The examples the comments give. */
    @Test
    public void arithmetic() {
        assertEquals(11f, TimeFormatter.scaleOffset(5, 1, 2, 3), 0f);
        // The position is fixed at 870 so that remainingSteps reads a known value.
        MediaPlayer at870 = new MediaPlayer() {
            @Override
            public int getCurrentPosition() {
                return 870;
            }
        };
        // The test expects 2 steps with an end of 1000 and a step size of 50. A step size of zero
        // must throw ArithmeticException, which is what integer division by zero raises.
        assertEquals(2, TimeFormatter.remainingSteps(at870, 1000, 50));
        assertThrows(ArithmeticException.class, () -> TimeFormatter.remainingSteps(at870, 1000, 0));
        // The expected 125 is 3725 less the 3600 seconds in one hour.
        assertEquals(Long.valueOf(125),
                TimeFormatter.secondsRemainder(TimeUnit.HOURS, 1, TimeUnit.MINUTES, 3725));
    }

    @Test
    public void stringHelpers() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        TextView tv = new TextView(c);
        TimeFormatter.setLabeledText("00:", 7, " s", tv);
        // The number is appended as is, with no zero padding, so 7 stays "7".
        assertEquals("00:7 s", tv.getText().toString());

        StringBuilder sb = new StringBuilder(">");
        TimeFormatter.appendWithSeparator(sb, "a", ':', "b");
        // Text is appended after what the builder already holds, so the leading ">" is kept.
        assertEquals(">a:b", sb.toString());
        RecyclerView rv = new RecyclerView(c);
        assertEquals(">a:b" + rv.A(), TimeFormatter.appendViewText(rv, sb));
        // The same text is both returned and left in sb, so the caller's builder is changed in
        // place.
        assertEquals(">a:b" + rv.A(), sb.toString());

        Fragment f = new Fragment();
        assertEquals("<" + f + ">", TimeFormatter.concatWithFragment("<", f, ">"));
        assertEquals("ab", TimeFormatter.concatTwo("a", "b"));
        assertEquals("abc", TimeFormatter.concatThree("a", "b", "c"));

        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader("<r/>"));
        // next() moves the parser onto the root tag, so its position description is the one the
        // helper must append.
        p.next();
        StringBuilder pb = new StringBuilder("at ");
        String at = "at " + p.getPositionDescription() + "!";
        assertEquals(at, TimeFormatter.appendParserPosition(p, pb, "!"));
        assertEquals(at, pb.toString());

        StringBuilder b = TimeFormatter.newBuilderWith("failed: ");
        assertEquals("failed: ", b.toString());
        TimeFormatter.logAdError(new AdError(-1, "boom"), b, "Tag");
        // Only the message "boom" is appended; the error code -1 does not appear.
        assertEquals("failed: boom", b.toString());
        // The full built line is logged under the given tag.
        assertEquals("failed: boom", ShadowLog.getLogsForTag("Tag").get(0).msg);
    }
}
