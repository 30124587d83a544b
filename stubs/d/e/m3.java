// Stand-in for d.e.m3, the shrunk entry class of the push-messaging SDK, which can't run here (it
// needs Firebase and Play services). It keeps what the app hands it and sends no messages.
package d.e;

import android.content.Context;

public class m3 {
    /** Log levels, as the app names them. */
    public enum r { NONE, VERBOSE }

    public static r logLevel;
    public static r visualLevel;
    public static Context context;
    public static String appId;

    /** Sets the logcat and the on-screen log levels. */
    public static void Q(r logLevel, r visualLevel) {
        m3.logLevel = logLevel;
        m3.visualLevel = visualLevel;
    }

    /** Starts the SDK with the application's context. */
    public static void z(Context context) {
        m3.context = context.getApplicationContext();
    }

    /** Sets the app id that messages are sent for. */
    public static void O(String appId) {
        m3.appId = appId;
    }
}
