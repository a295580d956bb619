// Stand-in for the crash-reporting tooling's start (c.a.a): logs uncaught exceptions, then hands them on.
package c.a.a;

import android.content.Context;
import android.util.Log;

public class a_2 {

    private static boolean installed;

    public static synchronized void a(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        final String app = context.getPackageName();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", app + " crashed in thread " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
