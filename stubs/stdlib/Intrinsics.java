// Stand-in for Kotlin's Intrinsics under the decompiled name that the Java Moshi adapters call: v checks a parameter and t an
// expression's value for null (the name or expression first). Hands on to Kotlin's own checks.
package stdlib;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void v(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void t(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
