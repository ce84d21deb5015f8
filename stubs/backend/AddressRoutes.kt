// Stand-in for the customer service's address book (part of the backend stand-in, Backend.kt): each signed-in
// customer's addresses in memory, found by the session's token as AccountRoutes finds the account; create, edit and
// delete change them, default= marks the default billing/shipping address, and the address check normalises the
// spelling of street and city and refuses a post code that is not all digits.
package backend

import okhttp3.mockwebserver.MockResponse

object AddressRoutes : Routes {
    class Book {
        /** The addresses by id, in AddressResponse's JSON shape. */
        val addresses = LinkedHashMap<String, Map<String, Any?>>()
        var defaultBilling: String? = null
        var defaultShipping: String? = null
        var nextId = 1
    }

    /** The address book of an account (AccountRoutes.accounts). */
    fun book(backend: Backend, account: AccountRoutes.Account): Book =
        backend.state("addresses") { HashMap<AccountRoutes.Account, Book>() }.getOrPut(account) { Book() }

    private fun book(backend: Backend, call: Call): Book? =
        AccountRoutes.accounts(backend)[call.header("Authorization")?.removePrefix("Bearer ")]?.let { book(backend, it) }

    private val notSignedIn get() = json(mapOf("status" to "401", "message" to "not signed in"), 401)

    private fun Book.save(id: String, call: Call): MockResponse {
        val body = (call.body() as Map<*, *>).entries.associate { it.key.toString() to it.value }
        addresses[id] = body - "type" - "has_house_number" + ("id" to id)
        val defaults = call.request.requestUrl!!.queryParameterValues("default")
        if ("billing" in defaults) defaultBilling = id
        if ("shipping" in defaults) defaultShipping = id
        return MockResponse().setResponseCode(204)
    }

    private fun words(text: String) = text.trim().split(Regex("\\s+")).joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }

    override fun register(backend: Backend) {
        val base = "/api/customer/customers/self/addresses"
        // AddressesResponse: the addresses and the default ones.
        backend.on("GET", base) { call ->
            val book = book(backend, call) ?: return@on notSignedIn
            json(mapOf("addresses" to book.addresses.values.toList(), "default_billing_address" to book.addresses[book.defaultBilling],
                "default_shipping_address" to book.addresses[book.defaultShipping]))
        }
        backend.on("POST", base) { call ->
            val book = book(backend, call) ?: return@on notSignedIn
            book.save((book.nextId++).toString(), call)
        }
        backend.on("PUT", "$base/{id}") { call ->
            val book = book(backend, call) ?: return@on notSignedIn
            if (call.param("id") !in book.addresses) return@on json(mapOf("status" to "404", "message" to "no such address"), 404)
            book.save(call.param("id"), call)
        }
        backend.on("DELETE", "$base/{id}") { call ->
            val book = book(backend, call) ?: return@on notSignedIn
            book.addresses.remove(call.param("id")) ?: return@on json(mapOf("status" to "404", "message" to "no such address"), 404)
            if (book.defaultBilling == call.param("id")) book.defaultBilling = null
            if (book.defaultShipping == call.param("id")) book.defaultShipping = null
            MockResponse().setResponseCode(204)
        }
        // AddressValidationResponse: CORRECT as sent, NORMALIZED with the corrected spelling, NOT_CORRECTABLE for a bad post code.
        backend.on("POST", "$base/validate") { call ->
            book(backend, call) ?: return@on notSignedIn
            val body = call.body() as Map<*, *>
            val street = body["street"] as String
            val city = body["city"] as String
            val zip = (body["zip"] as String).trim()
            val status = when {
                zip.isEmpty() || !zip.all(Char::isDigit) -> "NOT_CORRECTABLE"
                words(street) == street && words(city) == city -> "CORRECT"
                else -> "NORMALIZED"
            }
            json(mapOf("address_check_status" to status, "street" to words(street), "city" to words(city), "zip" to zip,
                "country_code" to body["country_code"]))
        }
    }
}
