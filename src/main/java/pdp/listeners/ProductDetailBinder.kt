/*
 * Holds the view binding for a product description, the tracker and the listeners for its
 * sections. It builds one binder for each section lazily from the binding's root view. uiModel
 * must be assigned from outside before anything reads it. The companion builds detail text into a
 * SpannableStringBuilder.
 */
package pdp.listeners

import android.text.SpannableStringBuilder
import app.bottombar.ScreenActionFunction
import app.catalog.binding.ViewOnlyBinding
import app.compose.util2.DelegatingFunctionReference
import app.order.status.OrderStatusFormatter
import app.parcel.sizes.PdpUiModel
import app.account.ReferenceAction
import app.pdp.tracking.PdpTracker
import app.helpers.SharedHelpers.Companion.appendBold
import app.ui.model2.ArticleDetailItem
import app.ui.model2.KeyValueAttributeUiModel
import app.ui.model2.SingleValueAttributeUiModel

class ProductDetailBinder(
    private val pdpProductDescriptionBinding: ViewOnlyBinding,
    val pdpTracker: PdpTracker,
    private val sizeRecommendationHelper: OrderStatusFormatter,
    private val sizeHelperListener: DelegatingFunctionReference,
    private val materialListener: ScreenActionFunction,
    private val measurementsListener: ReferenceAction,
    private val careListener: DelegatingFunctionReference,
    private val safetyListener: ScreenActionFunction,
    private val highlightsListener: DelegatingFunctionReference,
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var uiModel: PdpUiModel

    private val root = pdpProductDescriptionBinding.root

    /**
     * Each section binder is built on first access and then reused, so a section that is never
     * used is never bound.
     */
    private val pdpProductDetailItemBinding by
        lazy { PdpProductDetailItemBinder.binder(root) }
    private val productDetailMaterialItemBinding by
        lazy { PdpProductDetailMaterialItemBinder.binder(root) }
    private val pdpProductDetailMeasurementsItemBinding by
        lazy { PdpProductDetailMeasurementsItemBinder.binder(root) }
    private val pdpProductDetailCareItemBinding by
        lazy { PdpCareBinder(root) }
    private val pdpProductDetailSafetyItemBinding by
        lazy { PdpProductDetailSafetyItemBinder.binder(root) }
    private val highlightsItemBinding by
        lazy { PdpHighlightsBinder(root) }

    companion object {
        /**
         * Returns true if at least one argument is non-null; with no arguments it returns false.
         */
        fun isAnyNonNull(vararg values: Any?): Boolean {
            return values.any {
                it != null
            }
        }

        fun appendDetailItem(
            builder: SpannableStringBuilder,
            item: ArticleDetailItem,
            appendNewLine: Boolean
        ) {
            // The line break always comes first, so even the first item starts on a new line.
            // Items of any other subtype add only this break.
            builder.append('\n')
            when (item) {
                is SingleValueAttributeUiModel -> builder.append(item.value)
                is KeyValueAttributeUiModel -> {
                    // For key "Material", value "Cotton" and appendNewLine true, the builder gains
                    // "\nMaterial:\nCotton\n", with only "Material:" in bold.
                    builder.appendBold("${item.key}:")
                    builder.append('\n')
                    builder.append(item.value)
                }
            }

            if (appendNewLine) {
                builder.append('\n')
            }
        }
    }
}
