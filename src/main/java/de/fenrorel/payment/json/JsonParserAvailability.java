/*
 * The static initializer creates a Companion through its public int constructor, which ignores the
 * argument and calls the private one.
 */
package de.fenrorel.payment.json;

public final class JsonParserAvailability {
    static {
        new Companion(0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int unused) {
            this();
        }
    }
}
