// Stand-in for an obfuscated copy of RxJava 2's undeliverable-error hook (RxJavaPlugins.onError)
// under a project package. Hands on to RxJava's own hook.
package app.errors;

import io.reactivex.plugins.RxJavaPlugins;

public final class SingleFactory {
    private SingleFactory() {
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
