package app.account

/** The order cancellation screen as its presenter talks to it (OrderCancellationFragment). */
interface OrderCancellationView {
    fun showMessage(message: String)
}
