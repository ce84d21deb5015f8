package app.loyalty.ui

/**
 * The type that BenefitUiMapper declares. Its callers hold the mapper by its own class, so the
 * type has no members.
 */
interface ActivityOptions2
