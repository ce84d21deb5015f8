// Stand-in for the shop's stock cart service (part of the backend stand-in, Backend.kt): one cart
// that reserves sizes of the catalog's articles (ArticleRoutes) for a lifetime it counts down; once
// it runs out, the reservation ends and the cart is empty again.
package backend

object CartRoutes : Routes {

    /** Conflict codes of the cart service, sent in the error body of a 409. */
    const val MAXIMUM_QUANTITY = "501"
    const val OUT_OF_STOCK = "503"
    const val SIZE_CONFLICT = "506"

    /** Units of one size that a cart may hold. */
    const val MAXIMUM_UNITS = 5

    class Cart {
        /** Reserved units by simple SKU, in the order they were added. */
        val units = linkedMapOf<String, Int>()
        var lifetimeSeconds = 20 * 60
        var expiresAt = 0L
        /** The service's clock; a test may move it. */
        var clock: () -> Long = System::currentTimeMillis

        fun remainingSeconds(): Int = ((expiresAt - clock()) / 1000).toInt()

        /** Ends the reservation once its time is up. */
        fun expire() { if (units.isNotEmpty() && remainingSeconds() <= 0) units.clear() }

        fun reserve() { expiresAt = clock() + lifetimeSeconds * 1000L }
    }

    fun cart(backend: Backend): Cart = backend.state("cart") { Cart() }

    /** Units of simpleSku that the cart holds. */
    fun reserved(backend: Backend, simpleSku: String): Int = cart(backend).also { it.expire() }.units[simpleSku] ?: 0

    private fun noContent() = okhttp3.mockwebserver.MockResponse().setResponseCode(204)

    private fun error(code: String, message: String) = json(mapOf("code" to code, "message" to message), 409)

    private fun cartJson(backend: Backend, cart: Cart): Map<String, Any?> {
        val entries = cart.units.flatMap { (sku, n) -> List(n) { sku to ArticleRoutes.simple(backend, sku)!! } }
        return mapOf(
            "items" to entries.map { (sku, simple) ->
                val (a, size) = simple
                mapOf(
                    "configSku" to a.sku, "simpleSku" to sku, "campaignCode" to a.campaign,
                    "price" to mapOf("grossRetailPrice" to a.specialPrice, "suggestedRetailPrice" to a.price),
                    "size" to size, "imageUrl" to backend.url("/media/${a.sku}.png"),
                    "nameCategoryTag" to a.name.substringBefore(' '), "nameColor" to a.color, "nameShop" to a.name,
                    "brand" to a.brandName, "brandCode" to a.brandCode, "eventName" to a.campaign,
                    "gender" to listOf(if (a.sku.hashCode() % 2 == 0) "FEMALE" else "MALE"), "status" to "AVAILABLE",
                )
            },
            "remainingLifetimeSeconds" to cart.remainingSeconds(),
            "price" to mapOf(
                "grossRetailPrice" to entries.sumOf { it.second.first.specialPrice },
                "suggestedRetailPrice" to entries.sumOf { it.second.first.price },
            ),
            "cartType" to "RESERVED",
        )
    }

    override fun register(backend: Backend) {
        val base = "/stockcart/cart"
        fun current() = cart(backend).also { it.expire() }

        // An empty cart (none reserved, or its time ran out) comes back without items.
        backend.on("GET", base) { _ -> json(cartJson(backend, current())) }
        backend.on("POST", "$base/items") { call ->
            val body = call.body() as? Map<*, *> ?: emptyMap<String, Any>()
            val cart = current()
            val sku = body["simpleSku"]?.toString() ?: return@on json(mapOf("message" to "no simpleSku"), 400)
            val (article, _) = ArticleRoutes.simple(backend, sku) ?: return@on json(mapOf("message" to "no size $sku"), 404)
            val quantity = (body["quantity"] as? Number)?.toInt() ?: 1
            val ignored = (body["ignoreExceptionCodes"] as? List<*>)?.map { (it as Number).toInt().toString() }.orEmpty()
            val otherSize = cart.units.keys.any { it != sku && ArticleRoutes.simple(backend, it)?.first == article }
            when {
                otherSize && SIZE_CONFLICT !in ignored -> error(SIZE_CONFLICT, "another size of ${article.sku} is in the cart")
                (cart.units[sku] ?: 0) + quantity > MAXIMUM_UNITS -> error(MAXIMUM_QUANTITY, "at most $MAXIMUM_UNITS of a size")
                ArticleRoutes.available(backend, sku) < quantity -> error(OUT_OF_STOCK, "$sku is sold out")
                else -> {
                    cart.units[sku] = (cart.units[sku] ?: 0) + quantity
                    cart.reserve()
                    json(cartJson(backend, cart))
                }
            }
        }
        // Every unit of one size.
        backend.on("DELETE", "$base/items/{sku}") { call ->
            if (current().units.remove(call.param("sku")) == null) json(mapOf("message" to "not in the cart"), 404)
            else noContent()
        }
        // One unit of one size.
        backend.on("DELETE", "$base/items/{sku}/one") { call ->
            val cart = current()
            val n = cart.units[call.param("sku")] ?: return@on json(mapOf("message" to "not in the cart"), 404)
            if (n > 1) cart.units[call.param("sku")] = n - 1 else cart.units.remove(call.param("sku"))
            noContent()
        }
        backend.on("DELETE", base) { _ -> current().units.clear(); noContent() }
        backend.on("PUT", "$base/reservation") { _ ->
            val cart = current()
            if (cart.units.isEmpty()) json(mapOf("message" to "cart is empty"), 404) else { cart.reserve(); noContent() }
        }
        // An unreserved cart is reserved again before checkout; the reserved cart comes back.
        backend.on("PUT", "$base/reserve") { _ ->
            val cart = current()
            if (cart.units.isEmpty()) json(mapOf("message" to "cart is empty"), 404) else { cart.reserve(); json(cartJson(backend, cart)) }
        }
    }
}
