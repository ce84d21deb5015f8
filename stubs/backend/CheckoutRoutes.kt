// Stand-in for the shop's checkout (part of the backend stand-in, Backend.kt): a plain checkout
// page that opens a checkout session for the cart of CartRoutes, links that pay or leave it, its
// payment step, and the checkout service's calls on the last session left pending ("preliminary"); and the shop's
// other web pages that the config links to.
package backend

import okhttp3.mockwebserver.MockResponse

object CheckoutRoutes : Routes {

    class Session(val id: String, val units: Map<String, Int>, var status: String = "PRELIMINARY")

    class Checkout {
        val sessions = mutableListOf<Session>()
    }

    fun checkout(backend: Backend): Checkout = backend.state("checkout") { Checkout() }

    private fun page(body: String) =
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")

    override fun register(backend: Backend) {
        // The page sits where the config's checkout link points (ConfigRoutes: /shop/<country>/checkout); its
        // links end in the app's callback form, /checkout/callback/android/<result>.
        val web = "/shop/{country}/checkout"
        fun callback(call: Call, result: String) = "/shop/${call.param("country")}/checkout/callback/android/$result"
        // Opening the page starts a session for what the cart holds; it stays pending until paid or cancelled.
        backend.on("GET", web) { call ->
            val cart = CartRoutes.cart(backend).also { it.expire() }
            if (cart.units.isEmpty()) return@on page("<p>Your cart is empty.</p><a href=\"${callback(call, "cancel")}\">Back</a>")
            val session = Session("cs-${checkout(backend).sessions.size + 1}", cart.units.toMap())
            checkout(backend).sessions += session
            page(
                "<p>${session.units.values.sum()} article(s)</p>" +
                    "<a href=\"${callback(call, "success")}?session=${session.id}\">Pay</a> " +
                    "<a href=\"${callback(call, "cancel")}?session=${session.id}\">Back to the app</a>"
            ).addHeader("Set-Cookie", "_new_checkout_session=${session.id}; Path=/")
        }
        // The payment step, where the app sends a pending checkout to pay another way: the last pending session's pay link.
        backend.on("GET", "$web/payment/show") { call ->
            val session = checkout(backend).sessions.lastOrNull { it.status == "PRELIMINARY" }
                ?: return@on page("<p>No pending checkout.</p>").setResponseCode(404)
            page("<a href=\"${callback(call, "success")}?session=${session.id}\">Pay</a>")
                .addHeader("Set-Cookie", "_new_checkout_session=${session.id}; Path=/")
        }
        // Paying ends the pending session (the one named, else the last pending one) and empties the cart; leaving keeps it
        // pending. The same in the checkout page's own form, callback/<result>, which the pending-checkout dialog opens
        // when the user says it is already paid (callback/success?retry=true).
        for (path in listOf("$web/callback/android/{result}", "$web/callback/{result}")) backend.on("GET", path) { call ->
            if (call.param("result") != "success") return@on page("<p>${call.param("result")}</p>")
            val session = checkout(backend).sessions.lastOrNull { it.status == "PRELIMINARY" && (call.query("session") ?: it.id) == it.id }
                ?: return@on page("<p>No pending checkout.</p>").setResponseCode(404)
            session.status = "PAID"
            CartRoutes.cart(backend).units.clear()
            page("<p>Thank you for your order ${session.id}.</p>")
        }

        // The pages of the config's web links (ConfigRoutes) that the app opens in its web view: settings' legal pages, help,
        // the newsletter settings; and the Packstation pages of its dhl_packstation config, which the address form opens.
        for (name in listOf("help", "myaccount", "myaccount_newsletter", "impress", "terms", "contact", "privacy", "packstation_register", "packstation_finder")) {
            backend.on("GET", "/shop/{country}/$name") { call -> page("<h1>$name</h1><p>Shop ${call.param("country")}</p>") }
        }

        // The checkout service under the config's API root (apiUrls.checkout) and its older path.
        for (sessions in listOf("/checkout/checkout/checkout-sessions", "/api/checkout/checkout-sessions")) {
            backend.on("GET", "$sessions/last-preliminary") { _ ->
                val session = checkout(backend).sessions.lastOrNull { it.status == "PRELIMINARY" }
                    ?: return@on json(mapOf("message" to "no pending checkout"), 404)
                json(mapOf("checkout_session_id" to session.id))
            }
            backend.on("PUT", "$sessions/{id}/payment-results") { call ->
                val session = checkout(backend).sessions.firstOrNull { it.id == call.param("id") && it.status == "PRELIMINARY" }
                    ?: return@on json(mapOf("message" to "no pending checkout ${call.param("id")}"), 404)
                session.status = ((call.body() as? Map<*, *>)?.get("payment_result") ?: "CANCEL").toString()
                MockResponse().setResponseCode(204)
            }
        }
    }
}
