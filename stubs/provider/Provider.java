// Stand-in for an obfuscated library type: a provider of instances (javax.inject's Provider).
package provider;

public interface Provider<T> extends javax.inject.Provider<T> {
}
