package app.ui.compose

/**
 * An image that a composable shows: a drawable resource ([DrawableResource]) or one to load from
 * a [Url].
 */
interface ImageSource
