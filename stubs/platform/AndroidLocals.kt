// Stand-in for an obfuscated Compose UI class: the Android composition locals for the resources
// and the view that hosts the composition (nothing provides them here, as nothing is shown).
package platform

import androidx.compose.runtime.V0_2

object AndroidLocals {
    @JvmField
    val localResources = V0_2(null)

    @JvmField
    val localView = V0_2(null)
}
