package localization

import app.coroutines3.LocaleProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hands the application's locale provider to code that is not injected, such as an activity's
 * configuration before injection runs.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LocaleEntryPoint {
    fun localeProvider(): LocaleProvider
}
