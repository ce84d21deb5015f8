package app.solrelia

/**
 * Where the social sign-in terms screen goes next.
 */
sealed class NavigationEvent
