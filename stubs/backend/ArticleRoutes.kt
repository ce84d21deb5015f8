// Stand-in for the shop's article services (part of the backend stand-in, Backend.kt): details,
// similar articles, brand content and the stock of the sizes of the catalog's articles (CatalogRoutes), computed
// from the stock below less what the cart holds (CartRoutes), when an article arrives, its size guide and media, and the size advised for it (or the reference-item onboarding that the sizing service prompts for, and the reference item it stores). A size's simple SKU is "<sku>-<size>".
package backend

import backend.CatalogRoutes.Article

object ArticleRoutes : Routes {

    /** Units of each size in the warehouse; a test may change them. */
    class Stock {
        val units = mutableMapOf<String, Int>()
    }

    fun stock(backend: Backend): Stock = backend.state("stock") { Stock() }

    /** In how many days from today each article arrives, by SKU (2 to 4 unless set); a test may change them. */
    class Delivery {
        val days = mutableMapOf<String, IntRange>()
    }

    fun delivery(backend: Backend): Delivery = backend.state("delivery") { Delivery() }

    /**
     * The size the sizing service advises for each article, by SKU (none unless set), and where it has none, the key of
     * the reference-item onboarding that it prompts for instead; a test may change them.
     */
    class SizeAdvice {
        val sizes = mutableMapOf<String, String>()
        val onboardingKeys = mutableMapOf<String, String>()
        /** The size of the reference item that the customer gave, by the onboarding's size class (its key). */
        val referenceSizes = mutableMapOf<String, String>()
    }

    fun sizeAdvice(backend: Backend): SizeAdvice = backend.state("sizeAdvice") { SizeAdvice() }

    private fun inDays(days: Int) = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(days.toLong())
        .atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString()

    fun article(backend: Backend, sku: String): Article? = CatalogRoutes.catalog(backend).articles.firstOrNull { it.sku == sku }

    /** The article and size of a simple SKU. */
    fun simple(backend: Backend, simpleSku: String): Pair<Article, String>? =
        article(backend, simpleSku.substringBeforeLast('-'))?.let { a ->
            simpleSku.substringAfterLast('-').takeIf { it in a.sizes }?.let { a to it }
        }

    /** Units of a size that are neither sold nor held in the cart; a size starts with 0 to 3 units. */
    fun available(backend: Backend, simpleSku: String): Int {
        val stocked = stock(backend).units.getOrPut(simpleSku) { simpleSku.hashCode().mod(4) }
        return stocked - CartRoutes.reserved(backend, simpleSku)
    }

    private fun status(available: Int) = if (available > 0) "AVAILABLE" else "SOLD_OUT"

    fun json(backend: Backend, a: Article): Map<String, Any?> = mapOf(
        "sku" to a.sku,
        "campaignIdentifier" to a.campaign,
        "brand" to a.brandName,
        "brandCode" to a.brandCode,
        "nameShop" to a.name,
        "nameCategoryTag" to a.name.substringBefore(' '),
        "nameColor" to a.color,
        "price" to a.price,
        "specialPrice" to a.specialPrice,
        "stockStatus" to status(a.sizes.sumOf { available(backend, "${a.sku}-$it") }),
        "hasSimilar" to CatalogRoutes.catalog(backend).articles.any { it.campaign == a.campaign && it.sku != a.sku },
        // The front and the back of the article, and for brands whose code sorts first, a video (its path under the
        // config's video base).
        "media" to listOf("", "-back").map { mapOf("media_type" to "IMAGE", "path" to backend.url("/media/${a.sku}$it.png")) } +
            listOfNotNull(mapOf("media_type" to "VIDEO_HIGH", "path" to "${a.sku}.mp4", "preview_path" to "${a.sku}-poster.png")
                .takeIf { a.brandCode == CatalogRoutes.catalog(backend).brands.minOf { it.first } }),
        // The detail sections: what the article is and its colour, and its sizes.
        "description" to listOf(
            mapOf("headline" to "details", "elements" to listOf(a.name.substringBefore(' '), "Colour: ${a.color}")),
            mapOf("headline" to "measures", "elements" to listOf(a.sizes.joinToString(" / "))),
        ),
        // When it arrives: the days from today and the dates they give.
        "delivery_promise" to delivery(backend).days.getOrElse(a.sku) { 2..4 }.let {
            mapOf("begin_date" to inDays(it.first), "end_date" to inDays(it.last), "min_days" to it.first, "max_days" to it.last)
        },
        "simples" to a.sizes.map {
            mapOf("sku" to "${a.sku}-$it", "price" to a.price, "specialPrice" to a.specialPrice, "filterName" to "size",
                "filterValue" to it, "stockStatus" to status(available(backend, "${a.sku}-$it")))
        },
    )

    override fun register(backend: Backend) {
        fun detail(call: Call) = article(backend, call.param("sku"))
            ?.takeIf { it.campaign == call.param("campaignId") }
            ?.let { json(json(backend, it)) }
            ?: json(mapOf("message" to "no article ${call.param("sku")}"), 404)

        // Articles of the same campaign in the same colour or category word, nearest price first.
        fun similarTo(sku: String?) = article(backend, sku.orEmpty())?.let { a ->
            CatalogRoutes.catalog(backend).articles
                .filter { it.sku != a.sku && it.campaign == a.campaign && (it.color == a.color || it.name.substringBefore(' ') == a.name.substringBefore(' ')) }
                .sortedBy { kotlin.math.abs(it.specialPrice - a.specialPrice) }
                .map { json(backend, it) }
        }
        fun similar(call: Call) = similarTo(call.param("sku"))?.let { json(it) } ?: json(mapOf("message" to "no article ${call.param("sku")}"), 404)
        // The article's colour variants: the campaign's articles of its brand and kind in another colour (none for an unknown SKU).
        backend.on("GET", "/api/recommendation/recommendations") { call ->
            json(article(backend, call.query("sku").orEmpty())?.let { a ->
                CatalogRoutes.catalog(backend).articles.filter {
                    it.campaign == a.campaign && it.brandCode == a.brandCode && it.name.substringBefore(' ') == a.name.substringBefore(' ') && it.color != a.color
                }
                    .take(call.query("articleLimit")?.toIntOrNull() ?: 10).map { json(backend, it) }
            }.orEmpty())
        }
        // The sizing service's advice for an article: its advised size (RECO), else a prompt to onboard a reference
        // item (ONBOARDING_PROMPT with the onboarding's key), or 404 when it has neither.
        backend.on("GET", "/api/phoenix-api/sizing/sizing-advices/{sku}") { call ->
            val sku = call.param("sku")
            val article = article(backend, sku) ?: return@on json(mapOf("message" to "no article $sku"), 404)
            val advice = sizeAdvice(backend)
            advice.sizes[sku]?.takeIf { it in article.sizes }?.let { size ->
                return@on json(mapOf("type" to "RECO", "message" to "Size $size fits you best", "simple_sku" to "$sku-$size"))
            }
            // With a reference item given for the onboarding's size class, the article's simple in the reference's size.
            advice.onboardingKeys[sku]?.let { advice.referenceSizes[it] }?.takeIf { it in article.sizes }?.let { size ->
                return@on json(mapOf("type" to "ONBOARDING_RECO", "message" to "Size $size fits like your item", "simple_sku" to "$sku-$size"))
            }
            advice.onboardingKeys[sku]?.let { key ->
                return@on json(mapOf("type" to "ONBOARDING_PROMPT", "message" to "Find your size with an item you own", "key" to key))
            }
            json(mapOf("message" to "no size advice for $sku"), 404)
        }
        // The article's size guide (its title); 404 for an unknown SKU.
        backend.on("GET", "/api/phoenix-api/sizing/size-guides/{sku}") { call ->
            article(backend, call.param("sku"))?.let { json(mapOf("title" to "${it.brandName} sizes")) }
                ?: json(mapOf("message" to "no size guide ${call.param("sku")}"), 404)
        }
        // The reference-item onboarding's context for an onboarding key: the brands and sizes of the articles prompted
        // with that key, their sizes in one group, and the key as the size class; 404 for a key that no article has.
        backend.on("GET", "/api/phoenix-api/sizing/contexts/{key}") { call ->
            val key = call.param("key")
            val articles = sizeAdvice(backend).onboardingKeys.filterValues { it == key }.keys.mapNotNull { article(backend, it) }
            if (articles.isEmpty()) return@on json(mapOf("message" to "no onboarding context $key"), 404)
            val sizes = articles.flatMap { it.sizes }.distinct().map { mapOf("id" to it, "display" to it) }
            json(mapOf(
                "options" to mapOf(
                    "brands" to articles.map { mapOf("id" to it.brandCode, "display" to it.brandName) }.distinct(),
                    "sizes" to sizes, "size_groups" to listOf(mapOf("label" to key, "sizes" to sizes)),
                ),
                "size_class" to mapOf("key" to key, "label" to key),
            ))
        }
        // The customer's reference item for a size class (the onboarding's key): its brand and size are stored, and
        // the size is its display size.
        backend.on("PUT", "/api/phoenix-api/sizing/reference-sizes/{customer}/{sizeClass}") { call ->
            val body = call.body() as Map<*, *>
            val sizeClass = call.param("sizeClass")
            val size = body["size"] as String
            sizeAdvice(backend).referenceSizes[sizeClass] = size
            json(mapOf("size" to size, "brand_code" to body["brand_code"], "size_class" to mapOf("key" to sizeClass, "label" to sizeClass), "display_size" to size))
        }
        // The product page's similar-articles carousel, for the article of config_sku.
        backend.on("GET", "/api/search/carousels/pdp-carousel-01") { call ->
            similarTo(call.query("config_sku"))?.let { json(mapOf("title" to "Similar articles", "articles" to it)) }
                ?: json(mapOf("message" to "no article ${call.query("config_sku")}"), 404)
        }

        for (base in listOf("/catalog/catalog/events", "/api/campaign/events", "/api/catalog/events")) {
            backend.on("GET", "$base/{campaignId}/articles/{sku}") { detail(it) }
            backend.on("GET", "$base/{campaignId}/articles/{sku}/similar") { similar(it) }
        }
        // The brand's rich content for an article group (the article's SKU): a picture for every
        // article and, for brands whose code sorts first, a video too.
        backend.on("GET", "/others/contentful/rich-content-media/articles/{key}") { call ->
            val a = article(backend, call.param("key")) ?: return@on json(mapOf("message" to "no content"), 404)
            val media = backend.url("/media/${a.brandCode}")
            json(mapOf("sku" to a.sku, "locale" to "de-DE", "entities" to listOfNotNull(
                mapOf("id" to "${a.sku}-1", "title" to a.brandName, "description" to "${a.name} in ${a.color}",
                    "landscape_image_url" to "$media-landscape.png", "portrait_image_url" to "$media-portrait.png", "alt_text" to a.name),
                mapOf("id" to "${a.sku}-2", "title" to a.brandName, "description" to "${a.brandName} in motion",
                    "video_url" to "$media.mp4", "video_poster_url" to "$media-poster.png")
                    .takeIf { a.brandCode == CatalogRoutes.catalog(backend).brands.minOf { it.first } },
            )))
        }
        // The media that the answers above name: each picture (and video poster) a plain PNG of one colour, taken from its
        // name, so that the front and the back of an article differ; videos aren't served.
        for (base in listOf("/media", "/video")) {
            backend.on("GET", "$base/{name}") { call ->
                val name = call.param("name")
                if (!name.endsWith(".png")) return@on json(mapOf("message" to "no video $name"), 404)
                val image = java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply { color = java.awt.Color(name.hashCode() and 0xffffff); fillRect(0, 0, 60, 80); dispose() }
                val png = okio.Buffer().also { javax.imageio.ImageIO.write(image, "png", it.outputStream()) }
                okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png").setBody(png)
            }
        }
        // Stock of the asked sizes of one article (all of its sizes when none are named).
        for (path in listOf("/stockcart/articles", "/api/cart/articles", "/api/stockcart/articles")) {
            backend.on("POST", path) { call ->
                val body = call.body() as? Map<*, *> ?: emptyMap<String, Any>()
                val article = article(backend, body["configSku"].toString())
                    ?: return@on json(mapOf("message" to "no article ${body["configSku"]}"), 404)
                val asked = (body["simpleSkus"] as? List<*>)?.map { it.toString() }
                json(article.sizes.map { "${article.sku}-$it" }.filter { asked == null || it in asked }.map {
                    val available = available(backend, it).coerceAtLeast(0)
                    mapOf("simpleSku" to it, "quantity" to available, "stockStatus" to status(available))
                })
            }
        }
    }
}
