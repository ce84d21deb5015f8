// Stand-in for an obfuscated library type: a value computed on first use (Dagger's Lazy).
package lazy;

public interface Lazy<T> extends dagger.Lazy<T> {
}
