// Stand-in for an obfuscated copy of RxJava 2's null check (ObjectHelper.requireNonNull) under a
// project package; the message comes first here. Hands on to RxJava's own check.
package app.checks;

import io.reactivex.internal.functions.ObjectHelper;

public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(String message, T value) {
        return ObjectHelper.requireNonNull(value, message);
    }
}
