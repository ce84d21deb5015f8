// Stand-in for the name that the project's composables give Compose's Density (the composition
// local of the screen density, R0.r0_2.h): a Density of the served Compose UI library.
package units

interface ScreenDensity : androidx.compose.ui.unit.Density
