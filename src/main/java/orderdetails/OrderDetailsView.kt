package orderdetails

/** The order details screen as its presenter talks to it (OrderDetailsFragment). */
interface OrderDetailsView {
    fun showMessage(message: String)
}
