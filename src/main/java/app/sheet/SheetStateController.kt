package app.sheet

/**
 * A bar or sheet whose state a click listener sets; for a banner, state 3 dismisses it as a manual
 * dismissal.
 */
interface SheetStateController {
    fun setState(state: Int)
}
