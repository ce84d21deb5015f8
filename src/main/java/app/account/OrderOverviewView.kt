package app.account

/** The order overview screen as its presenter talks to it (OrderOverviewFragment). */
interface OrderOverviewView {
    fun showMessage(message: String)
}
