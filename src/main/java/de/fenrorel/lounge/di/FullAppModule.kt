/*
 * Binds AppInfoProvider to a FullAppInfoProvider built from the given Context.
 */
package de.fenrorel.lounge.di

import android.content.Context

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.FullAppInfoProvider

class FullAppModule {

    fun appInfoProvider(context: Context): AppInfoProvider = FullAppInfoProvider(context)
}
