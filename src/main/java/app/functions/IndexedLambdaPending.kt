package app.functions

import androidx.compose.foundation.lazy.layout.k0_2
import androidx.compose.ui.unit.LayoutDirection
import articles.CarouselArticle
import articles.CatalogArticle
import articles.FullSpanItem
import articles.SpannedItem
import de.fenrorel.lounge.catalog.ui.CatalogAutocompleteSuggestionsView
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView
import filters.ExposedFilter
import kotlin.jvm.functions.Function2
import miravio.MiraVioRowItem
import ui.miravio.MiraVioCampaignItem
import ui.miravio.MiraVioFooterItem
import ui.miravio.MiraVioItem

// Kinds of IndexedLambda that nothing in the sources constructs: the save halves of Compose's text
// savers (SaverScope p0.b_2; their restore halves and the savers D_2 exist nowhere). They return to
// IndexedLambda once a caller builds their kind. Out of the build. Nothing constructs IndexedLambda at all
// (compose3/DispatchingLambda only casts its target to it), so its other kinds (15, 17-28: layout, pager
// and list-key lambdas) wait here too (part1).
@Suppress("UNCHECKED_CAST")
class IndexedLambdaPending(@JvmField val index: Int) {

    fun invoke(o1: Any?, o2: Any?): Any? {
        return when (index) {
            0 ->
                {
                    val scope = o1 as p0.b_2
                    val value = o2 as m1.n_2?
                    val unspecified = m1.n_2.c
                    if ((value != null && m1.n_2.a(value.a, unspecified))) return false
                    return arrayListOf(m1.n_2.c(value!!.a), m1.o_2(m1.n_2.b(value.a)))
                }

            1 ->
                {
                    val scope = o1 as p0.b_2
                    val point = o2 as x0.b_2?
                    if ((point != null && x0.b_2.b(point.a, 9205357640488583168L))) return false
                    // The Long holds two Float bit patterns: the high 32 bits give the first value
                    // and the low 32 bits the second. For example, 0x3F80000040000000 yields 1.0f
                    // and 2.0f.
                    return arrayListOf(
                        Float.fromBits((point!!.a shr 32).toInt()),
                        Float.fromBits((point.a and 0xFFFFFFFFL).toInt())
                    )
                }

            2 ->
                {
                    val scope = o1 as p0.b_2
                    val locales = (o2 as h1.b_2).a
                    // The list is presized to the locale count, because exactly one entry is added
                    // per locale, in the same order.
                    val list = ArrayList<Any?>(locales.size)
                    val size = locales.size
                    var i = 0
                    while (i < size) {
                        list.add(app.functions.D_2.a(locales[i] as h1.a_2, app.functions.D_2.t, scope))
                        i += 1
                    }
                    return list
                }

            3 ->
                {
                    val scope = o1 as p0.b_2
                    return (o2 as h1.a_2).a.toLanguageTag()
                }

            4 ->
                {
                    val scope = o1 as p0.b_2
                    val style = o2 as l1.i_2
                    return arrayListOf(l1.f_2(style.a), l1.h_2(style.b), l1.g_2())
                }

            5 ->
                {
                    val scope = o1 as p0.b_2
                    val range = o2 as a1.e_2
                    // Any other type in range.a throws UnsupportedOperationException before the
                    // second dispatch runs.
                    val kind =
                        when (range.a) {
                            is a1.u_2 -> a1.i_2.Paragraph
                            is app.functions.F_2 -> a1.i_2.Span
                            is app.functions.S_2 -> a1.i_2.VerbatimTts
                            is app.functions.Q_2 -> a1.i_2.Url
                            is a1.m_2 -> a1.i_2.Link
                            is a1.l_2 -> a1.i_2.Clickable
                            is app.functions.H_2 -> a1.i_2.String
                            else -> throw UnsupportedOperationException()
                        }
                    val item = range.a
                    val obj =
                        when (kind.ordinal) {
                            0 -> app.functions.D_2.a(item as a1.u_2, app.functions.D_2.g, scope)
                            1 -> app.functions.D_2.a(item as app.functions.F_2, app.functions.D_2.h, scope)
                            2 -> app.functions.D_2.a(item as app.functions.S_2, app.functions.D_2.c, scope)
                            3 -> app.functions.D_2.a(item as app.functions.Q_2, app.functions.D_2.d, scope)
                            4 -> app.functions.D_2.a(item as a1.m_2, app.functions.D_2.e, scope)
                            5 -> app.functions.D_2.a(item as a1.l_2, app.functions.D_2.f, scope)
                            // A string item goes into the list as its raw value, without passing
                            // through D_2.a.
                            6 -> (item as app.functions.H_2).a
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // The list order is the kind, the converted item, then range.b, range.c and
                    // range.d.
                    return arrayListOf(kind, obj, range.b, range.c, range.d)
                }

            6 ->
                {
                    val scope = o1 as p0.b_2
                    val clickable = o2 as a1.l_2
                    return arrayListOf(clickable.a, app.functions.D_2.a(clickable.b, app.functions.D_2.i, scope))
                }

            7 ->
                {
                    val scope = o1 as p0.b_2
                    return (o2 as app.functions.S_2).a
                }

            8 ->
                {
                    val scope = o1 as p0.b_2
                    return (o2 as app.functions.Q_2).a
                }

            9 ->
                {
                    val scope = o1 as p0.b_2
                    val style = o2 as a1.u_2
                    l1.p_2.c
                    l1.i_2.c
                    return arrayListOf(
                        l1.j(style.a),
                        l1.l_2(style.b),
                        app.functions.D_2.a(m1.n_2(style.c), app.functions.D_2.q, scope),
                        app.functions.D_2.a(style.d, app.functions.D_2.l, scope),
                        app.functions.D_2.a(style.e, app.functions.E_2.a, scope),
                        app.functions.D_2.a(style.f, app.functions.D_2.u, scope),
                        app.functions.D_2.a(l1.e_2(style.g), app.functions.E_2.b, scope),
                        l1.d_2(style.h),
                        app.functions.D_2.a(style.i, app.functions.E_2.c, scope)
                    )
                }

            10 ->
                {
                    val scope = o1 as p0.b_2
                    val v = o2 as app.functions.F_2
                    e1.t_2.b
                    h1.b_2.c
                    y0.L_2.d
                    return arrayListOf(
                        app.functions.D_2.a(y0.s_2(v.a.b()), app.functions.D_2.p, scope),
                        app.functions.D_2.a(m1.n_2(v.b), app.functions.D_2.q, scope),
                        app.functions.D_2.a(v.c, app.functions.D_2.m, scope),
                        v.d,
                        v.e,
                        -1,
                        v.g,
                        app.functions.D_2.a(m1.n_2(v.h), app.functions.D_2.q, scope),
                        app.functions.D_2.a(v.i, app.functions.D_2.n, scope),
                        app.functions.D_2.a(v.j, app.functions.D_2.k, scope),
                        app.functions.D_2.a(v.k, app.functions.D_2.s, scope),
                        app.functions.D_2.a(y0.s_2(v.l), app.functions.D_2.p, scope),
                        app.functions.D_2.a(v.m, app.functions.D_2.j, scope),
                        app.functions.D_2.a(v.n, app.functions.D_2.o, scope)
                    )
                }

            11 ->
                {
                    val scope = o1 as p0.b_2
                    val linkStyles = o2 as app.functions.L_2
                    return arrayListOf(
                        app.functions.D_2.a(linkStyles.a, app.functions.D_2.h, scope),
                        app.functions.D_2.a(linkStyles.b, app.functions.D_2.h, scope),
                        app.functions.D_2.a(linkStyles.c, app.functions.D_2.h, scope),
                        app.functions.D_2.a(linkStyles.d, app.functions.D_2.h, scope)
                    )
                }

            12 ->
                {
                    val scope = o1 as p0.b_2
                    val value = (o2 as a1.w_2).a
                    app.functions.D_2.a
                    return arrayListOf(value, a1.k())
                }

            13 ->
                {
                    val scope = o1 as p0.b_2
                    return (o2 as l1.e_2).a
                }

            14 ->
                {
                    val scope = o1 as p0.b_2
                    val r = o2 as l1.r_2
                    val first = l1.q_2(r.a)
                    app.functions.D_2.a
                    return arrayListOf(first, r.b)
                }

            16 ->
                {
                    val scope = o1 as p0.b_2
                    val holder = o2 as k0_2
                    // An empty result becomes null, so callers get no value rather than an empty
                    // one.
                    return holder.b().takeIf({ it ->
                        it.isNotEmpty()
                    })
                }

            else -> Unit
        }
    }

    // from: override fun invoke(o1: Any?, o2: Any?): Any? {
    fun part1(o1: Any?, o2: Any?): Any? = when (index) {
            15 ->
                {
                    val intValue = o1 as Int
                    val layoutDirection = o2 as LayoutDirection
                    // With Ltr the factor is 1 + -1 = 0, so the result is always 0. Otherwise it
                    // is 1 + 1 = 2, which gives back intValue rounded. For example, 7 with Rtl
                    // gives round(2 * 3.5) = 7, and with Ltr it gives 0.
                    return Math.round(
                        (1 + (if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (intValue / 2.0f)
                    )
                }
            17 ->
                    {
                        val classParam = o2 as Unit
                        (o1 as Q0.F_2).D = true
                        return Unit
                    }
            18 ->
                    {
                        val classParam = o1 as String
                        o2 as Boolean
                        CatalogAutocompleteSuggestionsView.Companion
                        return Unit
                    }
            19 ->
                    {
                        val isScrollUp = o1 as Boolean
                        val isOnTop = o2 as Boolean
                        CatalogFragment.Companion
                        // The result is true when either flag is set.
                        return isScrollUp || isOnTop
                    }
            20 ->
                    {
                        val state = o2 as Int
                        CatalogFragment.Companion
                        val scrollState = o1 as Any
                        // The pair keeps argument order: o1 first, then the Int from o2.
                        return Pair(scrollState, state)
                    }
            21 ->
                    {
                        o1 as Int
                        val item = o2 as MiraVioRowItem
                        // The fixed prefix keeps these strings distinct from the other id-based
                        // strings here, even when ids coincide.
                        return "MiraVioLazyRow_" + item.id
                    }
            22 ->
                    {
                        o1 as Int
                        val item = o2 as MiraVioItem
                        // Every footer maps to the same fixed string, so the strings stay distinct
                        // only while there is one footer. Any other MiraVioItem subtype throws.
                        return when (item) {
                            is MiraVioCampaignItem -> "new_deals_campaign_" + item.campaign.id
                            is MiraVioFooterItem -> "new_deals_footer"
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
            23 ->
                    {
                        val composer = o1 as androidx.compose.runtime.m_2
                        o2 as Int
                        J4.g_2.e(composer, androidx.compose.runtime.b_2.B(1))
                        return Unit
                    }
            24 ->
                    {
                        o1 as Int
                        val article = o2 as CarouselArticle
                        SimilarArticlesCarouselView.Companion
                        return Unit
                    }
            25 ->
                    {
                        o1 as Int
                        val article = o2 as CarouselArticle
                        // The result depends only on the sku, so two carousel articles with the
                        // same sku produce equal strings.
                        return "ArticleRecommendationsCarousel_" + article.sku
                    }
            26 ->
                    {
                        val classParam = o1 as K.s_2
                        val item = o2 as FullSpanItem
                        // A full-span item ignores the item itself and takes its span from
                        // K.s_2.b.
                        return K.b_2(Qg.F_2.h(K.s_2.b))
                    }
            27 ->
                    {
                        o1 as Int
                        val article = o2 as CatalogArticle
                        // The result uses the article id alone; the Int index is cast but not
                        // used.
                        return "CatalogArticlesList_0_" + article.id
                    }
            28 ->
                    {
                        val classParam = o1 as K.s_2
                        val item = o2 as SpannedItem
                        // A spanned item takes its span from its own spanCount.
                        return K.b_2(Qg.F_2.h(item.spanCount))
                    }
        else -> Unit
    }

    // The else branch of IndexedLambda.invoke (the exposed-filters row key): nothing constructs IndexedLambda.
    private fun exposedFiltersRowKey(o1: Any?, o2: Any?): Any? {
        return when (index) {
            else ->
                    {
                        o1 as Int
                        val filter = o2 as ExposedFilter
                        // The result uses the filter id alone; the Int index is cast but not used.
                        return "ExposedFiltersRow_" + filter.id
                    }
        }
    }
}
