// Stand-in for Compose UI's context composition local under the name that the copied image code
// reads it by (LocalContext.local): the served androidx.compose.ui.platform.LocalContext; and the
// configuration local (LocalContext.configuration) of the same library.
package app.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

object LocalContext {
    @JvmField
    val local: ProvidableCompositionLocal<Context> = androidx.compose.ui.platform.LocalContext

    @JvmField
    val configuration: ProvidableCompositionLocal<android.content.res.Configuration> = androidx.compose.ui.platform.LocalConfiguration
}
