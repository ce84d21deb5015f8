// Stand-in for an obfuscated Compose UI class: the Android composition locals for the resources
// (the same local as R0.U_2.c, which the composer stand-in provides) and the view that hosts the composition.
package platform

import androidx.compose.runtime.V0_2

object AndroidLocals {
    @JvmField
    val localResources: V0_2 = R0.U_2.c

    @JvmField
    val localView = V0_2(null)
}
