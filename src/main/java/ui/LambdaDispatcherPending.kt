package ui

import Aj.c_2
import Hi.o_2
import Hi.z_2
import L.b_2
import Y0.k
import Y0.v_2
import actions.FragmentAction
import app.article.ArticleInfo
import callbacks.FragmentCallback
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.mobile.consent.services.TrackersViewModel
import event.SingleEvent
import app.image.ImageTarget
import app.image.ImageTargetImpl
import overview.ArticleBasedThumbnail
import app.order.overview.ArticleThumbnail
import overview.KeyBasedThumbnail
import loyalty.catalog.domain.TabInsertion

// Cases of ui.LambdaDispatcher that no file constructs (only 24, LazyContentLambda's order key, is
// built). Their branches are library and screen callbacks that the decompiler merged in; they
// return to LambdaDispatcher once a caller builds their case.
class LambdaDispatcherPending(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * caseIndex is fixed at construction. Any index outside 0 to 28 falls to the last branch. A
     * value of the wrong type for its case throws ClassCastException.
     */
    override operator fun invoke(value: Any?): Any? {
        val unit = when (caseIndex) {
            0 -> {
                val receiver = value as k
                v_2.h(receiver, true)
                Unit
            }
            1 -> {
                val receiver = value as k
                v_2.i(receiver, 0.0f)
                v_2.h(receiver, true)
                Unit
            }
            2 -> {
                val receiver = value as k
                v_2.i(receiver, 1.0f)
                Unit
            }
            3 -> {
                val receiver = value as k
                v_2.i(receiver, 3.0f)
                Unit
            }
            4 -> {
                val receiver = value as k
                v_2.b(receiver)
                Unit
            }
            5 -> {
                val receiver = value as k
                v_2.b(receiver)
                Unit
            }
            6 -> {
                value as Int
                null
            }
            7 -> {
                val list = value as List<*>
                // The list must hold at least two Numbers. Fewer elements throw
                // IndexOutOfBoundsException.
                K.x_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            8 -> {
                value as Int
                z_2.a
            }
            9 -> {
                value as Int
                -1
            }
            10 -> (value as TabInsertion).priority
            // The position is negated, e.g. position 3 gives -3, so ascending order on this value
            // puts higher positions first.
            11 -> -(value as TabInsertion).position
            12 -> TrackersViewModel.instance(value as o2.c_2)
            13 -> {
                val list = value as List<*>
                val page = list[0] as Int
                val offset = list[1] as Float
                // list[0] must be an Int and list[1] a Float. The whole list is also passed to
                // o_2.
                b_2(page, offset, o_2(7, list))
            }
            14 -> {
                val target = value as ImageTarget
                (target as ImageTargetImpl).enabled = true
                Unit
            }
            15 -> {
                val builder = value as c_2
                builder.b = true
                Unit
            }
            16 -> {
                val builder = value as c_2
                builder.b = true
                builder.c = true
                Unit
            }
            17 -> (value as SingleEvent).content
            18 -> {
                value as Throwable
                Unit
            }
            // This is true only for 0.
            19 -> (value as Int) == 0
            20 -> {
                val receiver = value as k
                v_2.b(receiver)
                Unit
            }
            21 -> {
                val receiver = value as k
                v_2.h(receiver, true)
                Unit
            }
            22 -> when (val thumbnail = value as ArticleThumbnail) {
                is ArticleBasedThumbnail -> thumbnail.article.id ?: ""
                is KeyBasedThumbnail -> thumbnail.key
            }
            23 -> {
                val receiver = value as k
                v_2.b(receiver)
                Unit
            }
            25 -> {
                val info = value as ArticleInfo
                val sku = info.sku
                // A null stockStatus throws here. Sku "A1" with ordinal 2 gives "A1|2".
                val stockStatus = info.stockStatus!!
                sku + "|" + stockStatus.ordinal
            }
            26 -> {
                val fragment = value as AbstractCategoryTabFragment
                fragment.permissionsDelegate.requestPermission(FragmentCallback(25, fragment))
                Unit
            }
            27 -> {
                val fragment = value as AbstractCategoryTabFragment
                fragment.permissionsDelegate.checkPermission(FragmentAction(27, fragment))
                Unit
            }
            28 -> {
                value as app.functions.K_2
                Unit
            }
            else -> {
                value as f1.w_2
                Unit
            }
        }
        return unit
    }
}
