package app.links

/**
 * A link in a text: a URL to open, or a clickable span.
 */
interface LinkItem
