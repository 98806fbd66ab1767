/*
 * Filters log calls by level before passing them to android.util.Log. Each method writes only when
 * threshold is at most its level: 3 for debug, 4 for info, 5 for warn and 6 for error. getInstance
 * lazily builds one shared logger with threshold 3 under a lock. The static constants use mode 1,
 * so their toString prints their number.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger {
    public static final Object lock = new Object();
    public int threshold;
    public final int mode;
    public static volatile WorkLogger instance = null;
    public static final WorkLogger code100 = new WorkLogger(100, 1);
    public static final WorkLogger code101 = new WorkLogger(101, 1);
    public static final WorkLogger code202 = new WorkLogger(202, 1);
    public static final WorkLogger code300 = new WorkLogger(300, 1);
    public static final WorkLogger code301 = new WorkLogger(301, 1);
    public static final WorkLogger code302 = new WorkLogger(302, 1);
    public static final WorkLogger code303 = new WorkLogger(303, 1);
    public static final WorkLogger code403 = new WorkLogger(403, 1);
    public static final WorkLogger code405 = new WorkLogger(405, 1);
    public static final WorkLogger code600 = new WorkLogger(600, 1);
    public static final WorkLogger code900 = new WorkLogger(900, 1);

    /**
     * The no-argument constructor leaves threshold at 0, so every level is logged.
     */
    public WorkLogger() {
        this.mode = 3;
    }

    public WorkLogger(int threshold, int mode) {
        this.mode = mode;
        this.threshold = threshold;
    }

    public static WorkLogger getInstance() {
        synchronized (lock) {
            if (instance == null) {
                // The shared logger has threshold 3, so debug and every higher level print.
                instance = new WorkLogger(3, 0);
            }
        }
        return instance;
    }

    public static String createTag(String str) {
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Names of 20 or more characters are cut to their first 20, so a tag is at most 23
        // characters. For example, a 25-character name yields "WM-" plus its first 20 characters.
        if (str.length() >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    public void info(String str, String str2) {
        if (this.threshold <= 4) {
            Log.i(str, str2);
        }
    }

    public void warn(String str, String str2) {
        if (this.threshold <= 5) {
            Log.w(str, str2);
        }
    }

    public void error(String str, String str2) {
        if (this.threshold <= 6) {
            Log.e(str, str2);
        }
    }

    public void errorWithCause(String str, String str2, Throwable th) {
        if (this.threshold <= 6) {
            Log.e(str, str2, th);
        }
    }

    public void debug(String str, String str2) {
        if (this.threshold <= 3) {
            Log.d(str, str2);
        }
    }

    @Override
    public String toString() {
        // Mode 1 prints only the threshold, so code403 prints 403; modes 0 and 3 fall back to
        // Object's default text.
        switch (this.mode) {
            case 1:
                return "" + this.threshold;
            default:
                return super.toString();
        }
    }
}
