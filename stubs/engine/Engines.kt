// Stand-in for the crypto library's engine types: a wrapper that gets a JCE engine of an algorithm
// from a provider (null: the system's choice), and a factory that gets a cipher by algorithm.
package engine

import java.security.Provider

interface EngineWrapper {
    fun getInstance(algorithm: String, provider: Provider?): Any?
}

interface EngineFactory {
    fun getCipher(algorithm: String): Any?
}
