package app.consent

import kotlinx.coroutines.CoroutineScope

/**
 * The block AppRepository.loadConsentCopy runs on the IO dispatcher.
 */
class ConsentLoadTask(private val loader: ConsentLoader, private val language: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.load(language)
    }
}
