// Stand-in for the crypto library's engine types: one that gets a JCE engine of a transformation
// from a provider, and a policy that picks the provider and makes the cipher.
package crypto

import java.security.Provider

interface EngineCreator {
    fun getInstance(transformation: String, provider: Provider?): Any
}

interface ProviderPolicy {
    fun createCipher(transformation: String): Any
}
