/*
 * Pairs an image URL with optional alt text, used by ArticleViewedEvent.
 */
package app.events

data class Media(val imageUrl: String, val altText: String?)
