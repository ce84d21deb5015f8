package app.campaign

/** A one-off message that a category tab's state shows in a snackbar: an error or a success. */
interface UiState
