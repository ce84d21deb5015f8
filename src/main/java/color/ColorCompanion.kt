package color

/**
 * The companion of the article colour enum (de.fenrorel.lounge.article.domain.model.Color); the
 * colour lookups live on the enum itself (colorMap).
 */
class ColorCompanion
