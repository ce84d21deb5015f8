package app.deeplink

/**
 * Takes the newsletter link hash (NewsletterAuthenticatorImpl's getNewsletterLinkHash); EmptyLinkHandler
 * is the implementation the graph hands in. Callers call no member of it.
 */
interface LinkHandler
