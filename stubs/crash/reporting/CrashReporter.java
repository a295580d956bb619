// Stand-in for the crash-reporting tooling's start: logs uncaught exceptions, then hands them on.
package crash.reporting;

import android.content.Context;
import android.util.Log;

/**
 * Wraps the default uncaught-exception handler once per process, logging each crash before passing
 * it on.
 */
public class CrashReporter {

    private static boolean installed;

    public static synchronized void install(Context context) {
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
