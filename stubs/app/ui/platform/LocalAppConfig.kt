// Stand-in for Compose UI's inspection-mode composition local under the name that the copied image
// code reads it by (LocalAppConfig.local): whether the composable is drawn as a preview, which the
// image painter reads to load nothing (the served androidx.compose.ui.platform.LocalInspectionMode).
package app.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

object LocalAppConfig {
    @JvmField
    val local: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
