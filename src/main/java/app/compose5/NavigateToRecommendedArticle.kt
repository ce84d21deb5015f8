/*
 * Navigation event carrying the parameters needed to open a recommended article.
 */
package app.compose5

import pdp.listeners.PdpNavigationParams

data class NavigateToRecommendedArticle(val pdpNavigationParams: PdpNavigationParams) : NavigationEvent
