/*
 * Holds the title, link and text shown for one open source entry.
 */
package de.fenrorel.lounge.settings.ui.model

data class OpenSourceViewModel(val title: String,
                               val url: String,
                               val text: String)
