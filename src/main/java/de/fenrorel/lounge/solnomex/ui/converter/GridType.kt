/*
 * Grid layout variants for phone, tablet portrait and tablet landscape.
 */
package de.fenrorel.lounge.solnomex.ui.converter

enum class GridType { PHONE, TABLET_PORTRAIT, TABLET_LANDSCAPE }
