// Stand-in for the shop's article services (part of the backend stand-in, Backend.kt): article
// details, similar articles and the stock of an article's sizes, computed from the articles below
// and from what the carts hold (CartRoutes).
package backend

object ArticleRoutes : Routes {

    class Simple(val sku: String, val size: String, var stock: Int)

    class Article(
        val sku: String,
        val campaignId: String,
        val brand: String,
        val brandCode: String,
        val name: String,
        val category: String,
        val color: String,
        val price: Int,
        val specialPrice: Int,
        val simples: List<Simple>,
    )

    /** The shop's articles by config SKU; a test may add or change some. */
    class Articles {
        val bySku = linkedMapOf<String, Article>()

        fun add(article: Article) { bySku[article.sku] = article }

        fun simple(simpleSku: String): Pair<Article, Simple>? =
            bySku.values.firstNotNullOfOrNull { a -> a.simples.firstOrNull { it.sku == simpleSku }?.let { a to it } }

        init {
            add(Article("SH1-CFG", "camp-1", "Brand One", "B1", "Sneaker", "Shoes", "white", 8999, 4999,
                listOf(Simple("SH1-40", "40", 3), Simple("SH1-41", "41", 1), Simple("SH1-42", "42", 0))))
            add(Article("TS2-CFG", "camp-1", "Brand Two", "B2", "T-shirt", "Shirts", "blue", 2999, 1499,
                listOf(Simple("TS2-S", "S", 5), Simple("TS2-M", "M", 2))))
        }
    }

    fun articles(backend: Backend): Articles = backend.state("articles") { Articles() }

    /** Units of a size that are neither sold nor held in a cart. */
    fun available(backend: Backend, simple: Simple): Int = simple.stock - CartRoutes.reserved(backend, simple.sku)

    private fun status(available: Int) = if (available > 0) "AVAILABLE" else "SOLD_OUT"

    fun json(backend: Backend, a: Article): Map<String, Any?> = mapOf(
        "sku" to a.sku,
        "campaignIdentifier" to a.campaignId,
        "brand" to a.brand,
        "brandCode" to a.brandCode,
        "nameShop" to a.name,
        "nameCategoryTag" to a.category,
        "nameColor" to a.color,
        "price" to a.price,
        "specialPrice" to a.specialPrice,
        "stockStatus" to status(a.simples.sumOf { available(backend, it) }),
        "hasSimilar" to (articles(backend).bySku.size > 1),
        "media" to listOf(mapOf("media_type" to "IMAGE", "path" to backend.url("/media/${a.sku}.png"))),
        "simples" to a.simples.map {
            mapOf("sku" to it.sku, "price" to a.price, "specialPrice" to a.specialPrice, "filterName" to "size",
                "filterValue" to it.size, "stockStatus" to status(available(backend, it)))
        },
    )

    override fun register(backend: Backend) {
        fun detail(call: Call) = articles(backend).bySku[call.param("sku")]
            ?.takeIf { it.campaignId == call.param("campaignId") }
            ?.let { json(json(backend, it)) }
            ?: json(mapOf("message" to "no article ${call.param("sku")}"), 404)

        fun similar(call: Call) = articles(backend).bySku[call.param("sku")]?.let { article ->
            json(articles(backend).bySku.values.filter { it.sku != article.sku && it.campaignId == article.campaignId }
                .map { json(backend, it) })
        } ?: json(mapOf("message" to "no article ${call.param("sku")}"), 404)

        for (base in listOf("/catalog/events", "/api/campaign/events")) {
            backend.on("GET", "$base/{campaignId}/articles/{sku}") { detail(it) }
            backend.on("GET", "$base/{campaignId}/articles/{sku}/similar") { similar(it) }
        }
        // Stock of the asked sizes of one article (all of its sizes when none are named).
        for (path in listOf("/stockcart/articles", "/api/cart/articles")) {
            backend.on("POST", path) { call ->
                val body = call.body() as? Map<*, *> ?: emptyMap<String, Any>()
                val article = articles(backend).bySku[body["configSku"]]
                    ?: return@on json(mapOf("message" to "no article ${body["configSku"]}"), 404)
                val asked = (body["simpleSkus"] as? List<*>)?.map { it.toString() }
                json(article.simples.filter { asked == null || it.sku in asked }.map {
                    val available = available(backend, it).coerceAtLeast(0)
                    mapOf("simpleSku" to it.sku, "quantity" to available, "stockStatus" to status(available))
                })
            }
        }
    }
}
