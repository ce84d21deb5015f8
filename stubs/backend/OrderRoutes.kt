// Stand-in for the shop's order and returns services (part of the backend stand-in, Backend.kt): each signed-in
// customer's orders in memory, found by the session's token as AccountRoutes finds the account; the overview
// filters them by creation date and pages them, a cancellation changes the articles' state, a return label is
// the order's label document.
package backend

import okhttp3.mockwebserver.MockResponse
import okio.Buffer

object OrderRoutes : Routes {
    class Article(val id: String, val name: String, var state: String = "INITIAL", var cancellable: Boolean = true, val size: String? = null)

    class Order(val number: String, val creationDate: String, val articles: List<Article>, var state: String = "PAYMENT_RECEIVED") {
        /** The return label's document, downloadable once the order has one. */
        var returnLabel: ByteArray? = null
    }

    /** The orders of each account (AccountRoutes.accounts), newest first as a test adds them. */
    fun orders(backend: Backend, account: AccountRoutes.Account): MutableList<Order> =
        backend.state("orders") { HashMap<AccountRoutes.Account, MutableList<Order>>() }.getOrPut(account) { mutableListOf() }

    private fun orders(backend: Backend, call: Call): MutableList<Order>? =
        AccountRoutes.accounts(backend)[call.header("Authorization")?.removePrefix("Bearer ")]?.let { orders(backend, it) }

    private val notSignedIn get() = json(mapOf("status" to "401", "message" to "not signed in"), 401)

    private fun articles(order: Order) = order.articles.map {
        mapOf("id" to it.id, "name" to it.name, "size" to it.size, "item_state" to it.state, "is_cancellable" to it.cancellable)
    }

    override fun register(backend: Backend) {
        // OrderOverviewResponse: the orders created in [created_since, created_until] (days), limit a page, the rest behind _links.next.
        backend.on("GET", "/api/order/orders") { call ->
            val orders = orders(backend, call) ?: return@on notSignedIn
            val since = call.query("created_since")
            val until = call.query("created_until")
            val matching = orders.filter { order ->
                val day = order.creationDate.take(10)
                (since == null || day >= since.take(10)) && (until == null || day <= until.take(10))
            }
            val offset = call.query("offset")?.toInt() ?: 0
            val limit = call.query("limit")?.toInt() ?: matching.size
            val page = matching.drop(offset).take(limit)
            val next = if (offset + limit < matching.size) {
                val url = call.request.requestUrl!!.newBuilder().setQueryParameter("offset", (offset + limit).toString()).build()
                mapOf("href" to url.toString())
            } else null
            json(mapOf("_links" to mapOf("next" to next), "results" to page.map { order ->
                mapOf("order_number" to order.number, "creation_date" to order.creationDate, "item_count" to order.articles.size,
                    "order_state" to order.state, "items" to articles(order), "is_order_returnable" to (order.returnLabel != null))
            }))
        }
        // OrderDetailsResponse of one order.
        backend.on("GET", "/api/order/orders/{number}") { call ->
            val orders = orders(backend, call) ?: return@on notSignedIn
            val order = orders.firstOrNull { it.number == call.param("number") }
                ?: return@on json(mapOf("status" to "404", "message" to "no such order"), 404)
            json(mapOf("order_number" to order.number, "sales_channel" to call.header("X-Sales-Channel"), "creation_date" to order.creationDate,
                "order_state" to order.state, "items" to articles(order), "is_label_downloadable" to (order.returnLabel != null),
                "is_order_returnable" to (order.returnLabel != null),
                "order_cancellability_state" to if (order.articles.any { it.cancellable }) "PARTIAL" else "NOT_CANCELABLE"))
        }
        // OrderCancellationResponse: each asked article still cancellable is cancelled; the others are refused.
        backend.on("POST", "/api/order/orders/{number}/cancellations") { call ->
            val orders = orders(backend, call) ?: return@on notSignedIn
            val order = orders.firstOrNull { it.number == call.param("number") }
                ?: return@on json(mapOf("status" to "404", "message" to "no such order"), 404)
            val ids = (call.body() as Map<*, *>)["item_ids"] as List<*>
            val results = ids.map { id ->
                val article = order.articles.firstOrNull { it.id == id && it.cancellable }
                article?.apply { state = "CANCELLED_BY_CUSTOMER"; cancellable = false }
                mapOf("id" to id, "accepted" to (article != null), "details" to if (article == null) "not cancellable" else null)
            }
            if (order.articles.all { it.state == "CANCELLED_BY_CUSTOMER" }) order.state = "CANCELED"
            json(mapOf("details" to null, "items" to results))
        }
        // The return label's document of an order (the returns service).
        backend.on("GET", "/api/return/labels/{number}") { call ->
            val orders = orders(backend, call) ?: return@on notSignedIn
            val label = orders.firstOrNull { it.number == call.param("number") }?.returnLabel
                ?: return@on json(mapOf("status" to "404", "message" to "no return label"), 404)
            MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(label))
        }
    }
}
