package app.di3

import android.content.Context
import app.coroutines3.LocaleProvider
import de.fenrorel.lounge.config.DeviceConfigProvider

/**
 * What the application component's localeProvider() hands out: the view models read it as the
 * device config, the activities' LocaleEntryPoint as the app's locale provider.
 */
class LocaleDeviceConfig(context: Context, localeProvider: LocaleProvider) :
    DeviceConfigProvider(context), LocaleProvider by localeProvider
