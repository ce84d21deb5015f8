// Stand-in for the shop's catalog, filter, search and my-filter services (part of the backend
// stand-in, Backend.kt): campaign catalogs paged, sorted and filtered, filter counts, top picks, best deals, the
// semantic articles carousel, the category tabs' cross-campaign entries, search suggestions, product listing and suggested brands, and each
// gender's saved sizes, all computed from the articles and sizes held below.
package backend

object CatalogRoutes : Routes {

    class Article(
        val sku: String, val campaign: String, val name: String, val brandCode: String, val brandName: String,
        val color: String, val price: Int, val specialPrice: Int, val sizes: List<String>,
        val categoryId: Int, val material: String,
    )

    /** The colour families' codes that the colour filter sends (the app's colour table). */
    val colorFamilies = mapOf("black" to "800", "blue" to "500", "red" to "300", "white" to "0")
    /** The category tree under its root (id 1); an article's kind is its category. */
    val categories = listOf(11 to "Shirts", 12 to "Dresses", 13 to "Jeans", 14 to "Jackets")
    /** Material groups and their materials. */
    val materials = listOf("natural" to listOf("cotton", "linen"), "synthetic" to listOf("polyester", "viscose"))

    /** What the services know; a test may change it through catalog(backend). */
    class Catalog {
        val brands = listOf("ad" to "Adeno", "lu" to "Lumara", "no" to "Norvik", "ve" to "Velloro")
        val colors = listOf("black", "blue", "red", "white")
        val sizes = listOf("XS", "S", "M", "L", "XL")
        val articles = (0 until 60).map { i ->
            val (code, brand) = brands[i % brands.size]
            val price = 2000 + i * 150
            Article(
                "SKU$i", if (i < 40) "open-1" else "open-2", listOf("Shirt", "Dress", "Jeans", "Jacket")[i % 4] + " $i",
                code, brand, colors[i / 2 % colors.size], price, price - price * (i % 5) * 10 / 100,
                sizes.filterIndexed { s, _ -> (i + s) % 3 != 0 },
                categories[i % 4].first, materials.flatMap { it.second }[i / 4 % 4],
            )
        }

        /** Each gender's saved sizes: garment type -> metric -> sizes. */
        val myFilters = mutableMapOf<String, Map<String, Any?>>()
        val garmentTypes = listOf("tops", "pants")
    }

    fun catalog(backend: Backend): Catalog = backend.state("catalog") { Catalog() }

    /** The articles that the filters of the call (filters.*) and the phrase let through; the filters whose names
     * start with [except] (one facet's) are left out. */
    private fun matching(call: Call, articles: List<Article>, except: String = "-"): List<Article> {
        val query = { name: String -> call.query(name).takeUnless { name.startsWith(except) } }
        val list = { name: String -> query(name)?.split(',')?.filter { it.isNotBlank() }.orEmpty() }
        val brands = list("filters.brands")
        val colors = list("filters.color_families")
        val categories = list("filters.category_ids")
        val materials = list("filters.materials")
        val sizes = list("filters.sizes")
        val from = query("filters.prices.from")?.toIntOrNull()
        val to = query("filters.prices.to")?.toIntOrNull()
        val phrase = call.query("phrase")?.trim()?.lowercase().orEmpty()
        return articles.filter { a ->
            (brands.isEmpty() || a.brandCode in brands) && (colors.isEmpty() || colorFamilies[a.color] in colors) &&
                (categories.isEmpty() || "1" in categories || "${a.categoryId}" in categories) &&
                (materials.isEmpty() || a.material in materials) &&
                (sizes.isEmpty() || a.sizes.any { it in sizes }) &&
                (from == null || a.specialPrice >= from) && (to == null || a.specialPrice <= to) &&
                (phrase.isEmpty() || phrase in "${a.brandName} ${a.name}".lowercase())
        }
    }

    private fun sorted(sort: String?, articles: List<Article>) = when (sort?.lowercase()) {
        "price_asc" -> articles.sortedBy { it.specialPrice }
        "price_desc" -> articles.sortedByDescending { it.specialPrice }
        "availability" -> articles.sortedByDescending { it.sizes.size }
        "savings", "savings_desc" -> articles.sortedByDescending { it.price - it.specialPrice }
        "savings_asc" -> articles.sortedBy { it.price - it.specialPrice }
        else -> articles
    }

    private fun stock(a: Article) = if (a.sizes.isEmpty()) "SOLD_OUT" else "AVAILABLE"

    private fun catalogArticle(backend: Backend, a: Article) = mapOf(
        "sku" to a.sku, "campaignIdentifier" to a.campaign, "brand" to a.brandName, "brandCode" to a.brandCode,
        "images" to listOf("", "-back").map { backend.url("/media/${a.sku}$it.png") },
        "nameColor" to a.color, "nameShop" to a.name, "price" to a.price, "specialPrice" to a.specialPrice,
        "stockStatus" to stock(a),
        "simples" to a.sizes.map {
            mapOf("sku" to "${a.sku}-$it", "price" to a.price, "specialPrice" to a.specialPrice, "filterName" to "size",
                "filterValue" to it, "stockStatus" to "AVAILABLE")
        },
    )

    private fun searchArticle(backend: Backend, a: Article) = mapOf(
        "config_sku" to a.sku, "model_sku" to a.sku, "campaign_id" to a.campaign, "brand_code" to a.brandCode,
        "brand_name" to a.brandName, "color_name" to a.color, "price" to a.price, "special_price" to a.specialPrice,
        "savings" to a.price - a.specialPrice, "stock_status" to stock(a), "flags" to emptyList<String>(),
        "media" to listOf("", "-back").mapIndexed { i, it -> mapOf("media_type" to "IMAGE", "path" to backend.url("/media/${a.sku}$it.png"), "sort_key" to i) },
        "simples" to a.sizes.map {
            mapOf("simple_sku" to "${a.sku}-$it", "size" to it, "price" to a.price, "special_price" to a.specialPrice,
                "savings" to a.price - a.specialPrice, "stock_status" to "AVAILABLE")
        },
    )

    /** The count of the articles that the call's filters let through, and each facet's values and counts among the
     * articles that the other facets' filters let through (a facet's own selection doesn't narrow its list or range). */
    private fun filterCounts(call: Call, articles: List<Article>): Map<String, Any?> {
        val found = { facet: String -> matching(call, articles, "filters.$facet") }
        val sized = found("sizes")
        return mapOf(
            "count_filter" to matching(call, articles).size,
            "brand_filter" to found("brands").map { mapOf("brandCode" to it.brandCode, "brandName" to it.brandName) }.distinct(),
            "color_filter" to found("color_families").map { mapOf("value" to colorFamilies[it.color]) }.distinct(),
            "category_filter" to mapOf("id" to 1, "name" to "All", "categories" to categories.map { (id, name) ->
                mapOf("id" to id, "name" to name, "count" to found("category_ids").count { it.categoryId == id })
            }.filter { it["count"] != 0 }),
            "material_filter" to materials.map { (group, list) ->
                mapOf("materialGroupCode" to group, "materialGroupName" to group,
                    "material" to list.filter { m -> found("materials").any { it.material == m } }.map { mapOf("materialCode" to it, "materialName" to it) })
            },
            "size_filter" to mapOf("tops" to mapOf(
                "values" to sized.flatMap { it.sizes }.groupingBy { it }.eachCount().map { (v, n) -> mapOf("value" to v, "count" to n) },
                "count" to sized.size,
            )),
            "price_filter" to found("prices").let { mapOf("min" to it.minOfOrNull { a -> a.specialPrice }, "max" to it.maxOfOrNull { a -> a.specialPrice }) },
        )
    }

    override fun register(backend: Backend) {
        // A campaign's articles, page by page (page from 0, size per page).
        val articles = { call: Call ->
            val found = sorted(call.query("sort"), matching(call, catalog(backend).articles.filter { it.campaign == call.param("campaign") }))
            val size = call.query("size")?.toIntOrNull() ?: 24
            val page = call.query("page")?.toIntOrNull() ?: 0
            // The total travels in the content-range header ("articles first-last/total").
            json(found.drop(page * size).take(size).map { catalogArticle(backend, it) })
                .setHeader("Content-Range", "articles ${page * size}-${minOf((page + 1) * size, found.size) - 1}/${found.size}")
        }
        backend.on("GET", "/api/catalog/events/{campaign}/articles", articles)
        backend.on("GET", "/catalog/catalog/events/{campaign}/articles", articles)
        // The cross-campaign articles (all campaigns), one page after the body's cursor: the next
        // page's number, "" for the first.
        backend.on("POST", "/api/catalog/ccf/articles") { call ->
            val found = sorted(call.query("sort"), matching(call, catalog(backend).articles))
            val size = call.query("size")?.toIntOrNull() ?: 24
            val page = ((call.body() as? Map<*, *>)?.get("cursor") as? String)?.toIntOrNull() ?: 0
            val next = if ((page + 1) * size < found.size) "${page + 1}" else null
            json(mapOf("configs" to found.drop(page * size).take(size).map { catalogArticle(backend, it) }, "nextCursor" to next))
        }
        backend.on("GET", "/api/catalog/events/{campaign}/filter-counts") { call ->
            json(filterCounts(call, catalog(backend).articles.filter { it.campaign == call.param("campaign") }))
        }
        backend.on("GET", "/api/catalog/filter-counts") { call -> json(filterCounts(call, catalog(backend).articles)) }
        // The recommendation service's top sellers (home's popular-near-you carousel): the articles in stock, the
        // biggest savings first; the articles carry no gender, so each gender gets the same list.
        backend.on("GET", "/api/recommendation/topseller/{gender}") {
            json(sorted("savings", catalog(backend).articles.filter { it.sizes.isNotEmpty() }).take(12).map { catalogArticle(backend, it) })
        }

        // Top picks across the open campaigns: the first articles in the requested order (page 0 only).
        backend.on("GET", "/api/search/top-picks/articles") { call ->
            json(sorted(call.query("sort"), catalog(backend).articles).take(call.query("size")?.toIntOrNull() ?: 24).map { catalogArticle(backend, it) })
        }
        // The best deals (home's carousel): the articles in stock, the biggest savings first.
        backend.on("POST", "/api/catalog/best-deals/articles") {
            json(mapOf("configs" to sorted("savings", catalog(backend).articles.filter { it.sizes.isNotEmpty() }).take(12).map { catalogArticle(backend, it) }))
        }
        // The semantic articles carousel (home's and its catalog): one theme, the articles of one colour in stock,
        // up to the limit when one is given.
        backend.on("GET", "/api/search/carousels/sac") { call ->
            val found = catalog(backend).articles.filter { it.color == "blue" && it.sizes.isNotEmpty() }
            json(mapOf("title" to "In blue", "theme_id" to "blue", "total_count" to found.size,
                "articles" to found.take(call.query("limit")?.toIntOrNull() ?: found.size).map { catalogArticle(backend, it) }))
        }

        // The cross-campaign entries of each category tab: the categories of the articles that the tab's open campaigns sell.
        backend.on("GET", "/api/search/ccf-entries") {
            val campaigns = CampaignRoutes.campaigns(backend)
            json(mapOf("tabs" to campaigns.tabs.map { tab ->
                val open = campaigns.open().filter { tab.id in it.tabIds }.map { it.id }
                val sold = catalog(backend).articles.filter { it.campaign in open }.map { it.categoryId }.toSet()
                mapOf("tab_id" to tab.id, "elements" to categories.filter { it.first in sold }.map { (id, name) ->
                    mapOf("type" to "category", "id" to id, "name" to name, "icon_url" to null)
                })
            }))
        }

        val search = "/api/phoenix-api/smart-search"
        backend.on("GET", "$search/suggest") { call ->
            val phrase = call.query("phrase")?.trim()?.lowercase().orEmpty()
            val words = catalog(backend).articles.flatMap { listOf(it.brandName, it.name.substringBefore(' ')) }.distinct()
            json(mapOf("suggestions" to words.filter { phrase.isNotEmpty() && it.lowercase().startsWith(phrase) }.map { mapOf("phrase" to it) }))
        }
        // Search results: cursor is the index of the first article of the page.
        backend.on("GET", "$search/product-listing") { call ->
            val found = sorted(call.query("sort"), matching(call, catalog(backend).articles))
            val size = call.query("size")?.toIntOrNull() ?: 24
            val from = call.query("cursor")?.toIntOrNull() ?: 0
            json(mapOf(
                "results" to found.drop(from).take(size).map { searchArticle(backend, it) }, "total_count" to found.size,
                "next_cursor" to (from + size).takeIf { it < found.size }?.toString(),
                "flags" to if (found.any { call.query("phrase")?.lowercase() == it.brandName.lowercase() }) listOf("FOUND_BRAND") else emptyList(),
            ))
        }
        backend.on("GET", "$search/suggested-brands") { call ->
            val found = matching(call, catalog(backend).articles).groupBy { it.brandCode }
            json(mapOf("brands" to found.map { (code, list) ->
                mapOf("id" to code, "name" to list.first().brandName, "search_phrase" to list.first().brandName,
                    "count" to list.size, "articles" to list.take(3).map { mapOf("media" to listOf(mapOf("path" to backend.url("/media/${it.sku}.png")))) })
            }))
        }

        // My filter: the sizes saved per gender, and the size mappings of each garment type.
        val myFilter = "/www/mobile-api/myfilter"
        backend.on("GET", "$myFilter/gender/{gender}") { call -> json(catalog(backend).myFilters[call.param("gender")] ?: emptyMap<String, Any>()) }
        for (method in listOf("PUT", "POST")) {
            backend.on(method, "$myFilter/gender/{gender}") { call ->
                @Suppress("UNCHECKED_CAST")
                val saved = call.body() as Map<String, Any?>
                catalog(backend).myFilters[call.param("gender")] = saved
                json(saved)
            }
        }
        backend.on("GET", "$myFilter/mappings") {
            val catalog = catalog(backend)
            json(catalog.garmentTypes.flatMap { type ->
                catalog.sizes.mapIndexed { i, size ->
                    mapOf("attributeSet" to type, "initialMetric" to "EU", "initialValue" to size,
                        "targetMetric" to "US", "targetValue" to "${i * 2 + 2}", "gender" to "FEMALE")
                }
            })
        }
    }
}
