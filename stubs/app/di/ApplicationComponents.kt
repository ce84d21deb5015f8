// Stand-in name for obfuscated Hilt code (an entry point accessor's first step): the generated component of the
// application, which the application hands out as a Hilt GeneratedComponentManager (LoungeApp's ComponentProvider).
package app.di

import android.content.Context
import dagger.hilt.internal.GeneratedComponentManager

object ApplicationComponents {
    @JvmStatic
    fun from(applicationContext: Context): Any = (applicationContext as GeneratedComponentManager<*>).generatedComponent()
}
