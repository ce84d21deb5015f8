/*
 * Handles fragment results for an AddToCartFragment, with the constructor's kind choosing which of
 * three handlers runs; resultKey is never read. Kind 0 opens item onboarding for the SKU in the
 * bundle, kind 1 handles what the onboarding returned, and any other kind handles a multi-size
 * selection result. Each handler reaches the fragment's addToCartPresenter, reads its inputs from
 * fixed bundle keys, and acts on the view the presenter returns from requireView, cast to
 * AddToCartFragment.
 */
package app.cart.addtocart

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import minonia.EmptyCartSuccess
import minonia.Error
import minonia.Interrupted
import minonia.MinoNiaResult
import minonia.Success
import app.util.compat.BundleCompat
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.cart.ui.AddToCartHost
import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as RecoFailedType
import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase
import de.fenrorel.lounge.tracking.ga.ScreenNames

class AddToCartResultListener(@JvmField val fragment: AddToCartFragment, @JvmField val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(
        resultKey: String,
        bundle: Bundle,
    ) {
        when (kind) {
            0 -> {
                // When ONBOARDING_KEY is absent, nothing happens. Otherwise the onboarding's opening
                // is tracked under the host's screen name before the onboarding opens.
                bundle.getString("ONBOARDING_KEY")?.also { selectedSku ->
                    val presenter = fragment.addToCartPresenter

                    // Used as an expression, so the when must cover every AddToCartHost value; a
                    // new host does not compile until it gets a screen name here.
                    val screenName = when (fragment.addToCartHost) {
                        AddToCartHost.CATALOG -> ScreenNames.CATALOG
                        AddToCartHost.PDP -> ScreenNames.PDP
                        AddToCartHost.LAST_SEEN -> ScreenNames.LAST_SEEN
                    }
                    presenter.dialogNavigator.trackOnboardingOpen(screenName, presenter.params.configSku)
                    (presenter.requireView() as AddToCartFragment).showItemOnboarding(selectedSku, false)
                }
            }
            1 -> {
                val presenter = fragment.addToCartPresenter

                val skuCode = bundle.getString("onboarding_item_sku")

                val itemSizeKey = bundle.getString("onboarding_item_size_key")

                // Above API 33 the value comes from BundleCompat, otherwise from getSerializable;
                // the nullable cast lets a missing value through as null.
                val failedType = (
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        BundleCompat.getOnboardingItemFailedType(bundle)
                    } else {
                        bundle.getSerializable("onboarding_item_failed_type")
                    }
                    ) as RecoFailedType?

                val conflict = bundle.getBoolean("is_size_conflict")

                if (bundle.getBoolean("is_item_onboarding_dismissed", false)) {
                    // A dismissed onboarding with a conflict falls back to the presenter's own fit
                    // info, fit case and size list; without a conflict the fragment just closes.
                    if (conflict) {
                        val selectedOption = presenter.getFitInfo()
                        val fitInfoCase = presenter.getMultiSizeFitInfoCase()
                        val sizeListOrDefault = presenter.getSizeListOrDefault(presenter.params.measureDescriptionElements)
                        presenter.showMultiSizeConflict(selectedOption, fitInfoCase, sizeListOrDefault)
                    } else {
                        (presenter.requireView() as AddToCartFragment).removeFromParent()
                    }
                } else if (!conflict) {
                    val view = presenter.requireView() as AddToCartFragment

                    // showSizePicker gets true only when onboarding returned a size key.
                    val sizeSelectionSuccess = itemSizeKey != null

                    view.showSizePicker(sizeSelectionSuccess)
                } else {
                    // Both the SKU and the size key are needed to build a preselected option; if
                    // either is missing, the conflict is shown with null as the selection.
                    val selectedSku = if (skuCode != null && itemSizeKey != null) {
                        presenter.fitInfoMapper.createSkuOption(skuCode, itemSizeKey)
                    } else {
                        null
                    }

                    // The failure type picks the fit case: a sold-out size and no recommendation
                    // each map to their own case, and a null type maps to RECOMMENDATION.
                    val minoNiaFitInfoCase = when (failedType) {
                        RecoFailedType.SOLD_OUT_SIZE -> MinoNiaFitInfoCase.RECOMMENDATION_OUT_OF_STOCK
                        RecoFailedType.NO_RECO_FOUND -> MinoNiaFitInfoCase.NO_RECOMMENDATION
                        null -> MinoNiaFitInfoCase.RECOMMENDATION
                    }

                    // Unlike the dismissal path, this passes params.measureDescriptionElements as is, without
                    // getSizeListOrDefault.
                    val sizeBracketList = presenter.params.measureDescriptionElements
                    presenter.showMultiSizeConflict(selectedSku, minoNiaFitInfoCase, sizeBracketList)
                }
            }
            else -> {
                val presenter = fragment.addToCartPresenter

                // Read the same way as the failure type: BundleCompat above API 33, else
                // getParcelable under MULTI_SIZE_SELECTION_RESULT, then cast to a nullable
                // MinoNiaResult.
                val minoNiaResult = (
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        BundleCompat.getMinoNiaResult(bundle) as Parcelable?
                    } else {
                        bundle.getParcelable<Parcelable>("MULTI_SIZE_SELECTION_RESULT")
                    }
                    ) as MinoNiaResult?

                when (minoNiaResult) {
                    is Error -> {
                        val view = presenter.requireView() as AddToCartFragment
                        val mappedErrorMessage = presenter.errorMessageMapper.errorMessage(minoNiaResult.error)
                        view.finishWithError(mappedErrorMessage)
                    }
                    Success -> {
                        val view = presenter.requireView() as AddToCartFragment
                        val successMessage = presenter.resourceProvider.getString(R.string.pdp_view_add_cart_success_and_keep_browsing)
                        view.finishWithWarning(successMessage)
                    }
                    Interrupted -> (presenter.requireView() as AddToCartFragment).removeFromParent()
                    // The banner is anchored to the fragment's root view and shown before the
                    // fragment removes itself.
                    EmptyCartSuccess -> {
                        val fragment = presenter.requireView() as AddToCartFragment
                        fragment.notifier.showSuccessBanner(
                            fragment.requireView(),
                            fragment.getString(R.string.cart_success_snackbar_message),
                        )
                        fragment.removeFromParent()
                    }
                    // With no result in the bundle, the fragment closes with no message, as for
                    // Interrupted.
                    null -> {
                        val fragment = presenter.requireView() as AddToCartFragment
                        fragment.removeFromParent()
                    }
                }.run { }
            }
        }
    }
}
