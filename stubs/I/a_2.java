// Stand-in for an obfuscated Compose helper: a failed argument check, thrown as Kotlin's require
// throws it.
package I;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
