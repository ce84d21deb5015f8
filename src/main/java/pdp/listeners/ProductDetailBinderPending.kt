package pdp.listeners

import app.bottombar.ScreenActionFunction
import app.compose.util2.DelegatingFunctionReference
import app.account.ReferenceAction
import app.parcel.sizes.PdpUiModel
import android.view.View

// The init block of ProductDetailBinder (its rows' click listeners and the two layout listeners).
// Nothing in the sources constructs ProductDetailBinder (the product page builds no description
// binder: PdpProductDescriptionBinder.BINDER is used by nobody), and the block calls the listeners
// with arguments their joined types don't take and reads VisibleOnLayoutListener, FitInfoMapper,
// sizeHelperRow and detailsContainer, declared nowhere. It returns to the class once a caller builds
// it. Out of the build.
abstract class ProductDetailBinderPending(
    private val sizeHelperListener: DelegatingFunctionReference,
    private val materialListener: ScreenActionFunction,
    private val measurementsListener: ReferenceAction,
    private val careListener: DelegatingFunctionReference,
    private val safetyListener: ScreenActionFunction,
) {
    abstract val uiModel: PdpUiModel
    abstract val root: View
    abstract val pdpProductDetailItemBinding: Any
    abstract val productDetailMaterialItemBinding: Any
    abstract val pdpProductDetailMeasurementsItemBinding: Any
    abstract val pdpProductDetailCareItemBinding: Any
    abstract val pdpProductDetailSafetyItemBinding: Any
    abstract val highlightsItemBinding: Any

    /**
     * Listeners capture the property, not its current value, so a later reassignment of uiModel is
     * seen by every row without registering the listeners again.
     */
    init {
        productDetailMaterialItemBinding.run {
            materialRow.setOnClickListener { materialListener(uiModel) }
        }

        pdpProductDetailMeasurementsItemBinding.run {
            measurementsRow.setOnClickListener { measurementsListener(uiModel) }
        }

        pdpProductDetailItemBinding.run {
            sizeHelperRow.setOnClickListener {
                sizeHelperListener(uiModel.brandName, uiModel.articleSilhouette)
            }
        }

        pdpProductDetailCareItemBinding.run {
            careRow.setOnClickListener { careListener(uiModel) }
        }

        pdpProductDetailSafetyItemBinding.run {
            dropdownItem.setOnClickListener { safetyListener(uiModel) }
        }

        // The highlights item and the details container each get their own layout listener on
        // root, told apart only by the 0 and 1 passed to FitInfoMapper.
        val onLayoutListener = VisibleOnLayoutListener(
            highlightsItemBinding.highlightsItem,
            root,
            FitInfoMapper(this, 0),
        )
        root.viewTreeObserver.addOnGlobalLayoutListener(onLayoutListener)

        val onLayoutListener2 = VisibleOnLayoutListener(
            pdpProductDetailItemBinding.detailsContainer,
            root,
            FitInfoMapper(this, 1),
        )
        root.viewTreeObserver.addOnGlobalLayoutListener(onLayoutListener2)
    }

}
