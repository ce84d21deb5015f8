// Stand-in for an obfuscated library type: a provider of instances (Dagger's Factory).
package S9;

public interface d_2<T> extends javax.inject.Provider<T> {
}
