// Stand-in for an obfuscated library type: a value computed on first use (Dagger's Lazy).
package S9;

public interface a_2<T> extends dagger.Lazy<T> {
}
