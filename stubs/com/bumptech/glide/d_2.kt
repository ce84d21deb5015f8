// Stand-in for an obfuscated library class (the shrinker gathered Kotlin helpers in it; the app's
// set helpers extend it): q runs a coroutine block as an RxJava 2 Single in the given context
// (kotlinx-coroutines-rx2's rxSingle), for a suspend lambda or for a compiled suspend block; w is the
// list an article was opened from (recommendation's ArticleSource.eventContext()), v the tracked name of
// its recommendation section (recoSource); t is a joined filter selection's tracked value (app.tracking.toTrackingValue); o joins the sizes
// of an article's simples that can still be bought (the catalog tile's and tracking's size availability).
package com.bumptech.glide

import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.article.data.model.StockStatus
import app.article.Article
import de.fenrorel.lounge.tracking.ga.EventContext
import recommendation.eventContext
import recommendation.recommendationType
import app.tracking.toTrackingValue

open class d_2 {
    companion object {
        @JvmStatic
        fun t(value: String): String? = value.toTrackingValue()

        @JvmStatic
        fun w(source: ArticleSource): EventContext? = source.eventContext()

        @JvmStatic
        fun v(source: ArticleSource): String? = source.recommendationType()?.trackingValue

        @JvmStatic
        fun o(article: Article): String? = article.simples
            ?.filter { it.stockStatus == StockStatus.AVAILABLE || it.stockStatus == StockStatus.LIMITED }
            ?.mapNotNull { it.description }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(", ")

        @JvmStatic
        fun <T : Any> q(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Single<T> =
            rxSingle(context, block)

        @JvmStatic
        @JvmName("qCompiled")
        fun q(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any>, Any?>): Single<Any> =
            rxSingle(context) {
                val scope = this
                suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(scope, continuation) }
            }
    }
}
