// Stand-in for an obfuscated Compose UI class: the composition local of the screen density, the
// same local as R0.r0_2.h (StandInContent provides the host's).
package platform

import androidx.compose.runtime.V0_2

object Locals {
    @JvmField
    val localDensity: V0_2 = R0.r0_2.h
}
