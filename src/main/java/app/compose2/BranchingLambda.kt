package app.compose2

import animation.AnimationGroup
import animation.AnimationSupport
import animation.ChildAnimation
import carousel.CarouselItem
import coroutines.TaskScope
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.RecommendedArticlesEventReceiver
import kotlin.jvm.internal.Ref
import listutil.Lists
import navigation.ArticleFlag
import navigation.ArticleHost
import navigation.ArticleParams

/**
 * One function class whose behaviour is chosen by kind. The types of first through fourth depend
 * on kind, and every branch casts them, so a mismatched construction fails only when invoke runs.
 */
class BranchingLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            4 -> {
                val fragment = input as androidx.fragment.app.F_2
                val carouselItem = second as CarouselItem
                val article = carouselItem.article
                val tabTag = (third as CategoryTabViewModel).tabTag
                val receiver = first as RecommendedArticlesEventReceiver
                val host = fragment as ArticleHost
                val tabIdentification = receiver.tabIdentification
                val carouselType = fourth as RecommendedArticlesCarouselTracker.RecommendationCarouselType
                val imageUrl = article.imageUrl()
                // This must list every carousel type. A new type fails to compile until it is
                // mapped here.
                val source = when (carouselType) {
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.BEST_DEALS -> ArticleSource.BEST_DEALS
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.POPULAR_NEAR_YOU -> ArticleSource.POPULAR_NEAR_YOU
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.SEMANTIC_ARTICLES -> ArticleSource.SEMANTIC_ARTICLES_CAROUSEL
                }
                val gender = (tabIdentification.identifier as CategoryTabIdentifierImpl).genderForTab(tabTag)
                val flag = article.flag()
                // Without a flag, null is what gets wrapped into the list.
                val articleFlag = if (flag != null) {
                    ArticleFlag(flag.key, flag.value)
                } else {
                    null
                }
                val params = ArticleParams(
                    article.sku,
                    article.brand,
                    article.name,
                    Lists.wrap(imageUrl),
                    article.campaignId,
                    source,
                    article.label,
                    article.details,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    false,
                    false,
                    gender,
                    Lists.wrap(articleFlag),
                    carouselItem.trackingId,
                    63488
                )
                receiver.navigator.openArticle(host, params)
                return Unit
            }

            else -> {
                val frameTimeNanos = input as Long
                val scaledTime = (second as androidx.compose.runtime.W_2).value as androidx.compose.runtime.U0_2?
                val playTime = if (scaledTime != null) (scaledTime.value as Number).toLong() else frameTimeNanos
                val group = third as AnimationGroup
                val startTime = group.startTimeNanos
                val animations = group.animations
                val durationScale = first as Ref.FloatRef
                val scope = fourth as TaskScope
                // Long.MIN_VALUE marks a group that has not yet seen a frame. That case, or a
                // change in duration scale, restarts every child from this frame.
                if (startTime == Long.MIN_VALUE || durationScale.element != AnimationSupport.durationScale(scope.coroutineContext)) {
                    group.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val count = animations.size
                    for (index in 0 until count) {
                        (content[index] as ChildAnimation).restart = true
                    }
                    durationScale.element = AnimationSupport.durationScale(scope.coroutineContext)
                }
                val scale = durationScale.element
                if (scale == 0.0f) {
                    // Without a duration scale every child jumps straight to its target
                    val content = animations.content
                    val count = animations.size
                    for (index in 0 until count) {
                        val child = content[index] as ChildAnimation
                        val target = child.animation.targetValue
                        child.valueState.value = target
                        child.restart = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 32,000,000 ns at scale 2
                    // gives 16,000,000 ns of play time.
                    val playTimeNanos = ((playTime - group.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val count = animations.size
                    var allFinished = true
                    for (index in 0 until count) {
                        val child = content[index] as ChildAnimation
                        if (!child.finished) {
                            child.group.needsUpdateState.value = false
                            if (child.restart) {
                                child.restart = false
                                // A restarted child measures its elapsed time from this frame's
                                // play time, not from the group start.
                                child.startOffsetNanos = playTimeNanos
                            }
                            val elapsed = playTimeNanos - child.startOffsetNanos
                            val value = child.animation.valueAt(elapsed)
                            child.valueState.value = value
                            child.finished = child.animation.isFinishedAt(elapsed)
                        }
                        if (!child.finished) {
                            allFinished = false
                        }
                    }
                    // runningState turns false only when every child has finished.
                    group.runningState.value = !allFinished
                }
                return Unit
            }
        }
    }
}
