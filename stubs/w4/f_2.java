// Stand-in for an obfuscated Glide class: argument checks and the two callback executors (a posts
// to the main thread, b runs on the calling thread).
package w4;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class f_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final Executor a = MAIN::post;
    public static final Executor b = Runnable::run;

    private f_2() {
    }

    /** value, or a NullPointerException with message when it is null. */
    public static <T> T c(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** value, or a NullPointerException when it is null. */
    public static <T> T b(T value) {
        return c("Argument must not be null", value);
    }
}
