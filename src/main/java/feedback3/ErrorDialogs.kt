package feedback3

/**
 * The category tab screens' error-dialog holder; its state lookup (getCurrentState), which no file
 * calls, waits in ErrorDialogsPending.kt.
 */
class ErrorDialogs
