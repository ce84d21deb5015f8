// Stand-in for an obfuscated library interface (no registry serves it under this name): reads a
// string setting by key, with a default.
package app.extras;

public interface ExtrasSource {
    String d(String key, String defaultValue);
}
