package app.categorytab

import de.fenrorel.lounge.tracking.ga.EventElement

/**
 * A tracked click of the home tab's sheets, with the element it reports (the unexpected error
 * sheet's primary button reports the checkout error's element, as the error page does).
 */
enum class ClickElement(val eventElement: EventElement) {
    UNEXPECTED_ERROR_PRIMARY(EventElement.CHECKOUT_UNEXPECTED_ERROR),
}
