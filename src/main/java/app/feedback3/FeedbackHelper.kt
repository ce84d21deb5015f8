package app.feedback3

/**
 * The brand filter's configuration that the view-model graph hands to BrandFilterViewModel (kind
 * 6); the screen reads none of it.
 */
class FeedbackHelper
