/*
 * Carries the source of a GRE see-all tap for CarouselTracker.
 */
package app.tracking3

import de.fenrorel.lounge.solnomex.ui.compose.SeeAllSource

class SeeAllClick(val source: SeeAllSource) : AppModule
