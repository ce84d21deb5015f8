package order.details.ui

/**
 * The state of the order details screen that OrderDetailsViewModel starts from; the screen's
 * content is shown by the account's OrderDetailsFragment.
 */
class OrderDetailsUiState
