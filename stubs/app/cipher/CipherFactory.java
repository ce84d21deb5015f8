// Stand-in for an obfuscated crypto library interface (no registry serves it under this name): makes
// a JCA engine, such as a Cipher, for an algorithm from a given provider or the default one.
package app.cipher;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface CipherFactory {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
