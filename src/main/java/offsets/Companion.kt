package offsets

/**
 * The companion of de.fenrorel.lounge.article.ui.model.RecommendedOffset; it declares no members.
 */
class Companion
