package app.units

/**
 * A length in density-independent pixels: Compose's own.
 */
typealias Dimension = androidx.compose.ui.unit.Dp
