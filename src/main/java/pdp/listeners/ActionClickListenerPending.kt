package pdp.listeners

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.catalog3.CatalogItemViewHolder
import app.catalog.binding.ProductDetailCareItemBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.ui.model.CategoriesAction
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsCustomView
import de.fenrorel.lounge.tracking.ga.DeselectFilterContentId
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.catalog.uimodel.EnergyLabelInfoUiModel
import filterevents.FilterDeselectedEvent
import filterevents.FilterSelectedEvent
import filterlist.FilterViewHolder
import filterlisteners.ColorFilterListener
import filterlisteners.MaterialFilterListener
import filter.ui.model.BrandUiModelData
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.ColorUiModel
import filter.ui.model.MaterialUiModelData
import filter.ui.model.SizeFilterValueListItem
import app.filters2.BrandFilterFragment
import app.filters2.CategoriesFilterFragment
import app.filters2.ColorFilterFragment
import filterscreens.FilterListFragment
import app.filters2.MaterialFilterFragment
import app.filters2.SizeFilterFragment
import kotlinx.coroutines.flow.update
import myfilter2.MyFilterValueUiModel
import myfilterlist.MyFilterValueHolder
import brisavel.PhoneCodeUiModel
import phonecodeui.PhoneCodeHolder
import recocampaigns.CampaignViewHolder
import app.lounge.support.RecommendedCampaignUiModel

// Kinds of ActionClickListener that nothing in the sources constructs (only 3, 9 and 10 are built: CatalogItemViewHolder,
// SelectableTextViewHolder, ConfirmPasswordFragment; 0, 1 and 2 belong to the product page and stay). Their branches name filter screens,
// phone codes and My Filter holders that exist nowhere; each returns to ActionClickListener
// once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ActionClickListenerPending(val header: Any, val key: Int, val target: Any) {

    // from: override fun onClick(view: View) {
    fun onClick(view: View) {
        when (key) {
            /**
             * Pdp campaign Click Listeners
             */
            4 -> {
                val holder = header as CampaignViewHolder
                PdpRecoCampaignsCustomView.onCampaignClick(
                    holder.parentView,
                    holder.campaignHandler,
                    target as RecommendedCampaignUiModel
                )
            }
            /**
             * Brand filter click Listeners
             */
            5 -> {
                header as BrandFilterFragment
                target as BrandUiModelData

                val brandFilterViewModel = header.viewModel
                val brandFilter = brandFilterViewModel.brandFilter
                // toMutableMap makes a new map, so the stored selection is not changed until the
                // copy is assigned back.
                val brandSelection = brandFilter.brandSelection.toMutableMap()

                // Toggle by brand code. A present code is removed; a missing one is added with its
                // name as the value.
                if (brandSelection.containsKey(target.brandCode)) {
                    brandSelection.remove(target.brandCode)
                } else {
                    brandSelection[target.brandCode] = target.brandName
                }
                brandFilterViewModel.brandFilter =
                    brandFilter.copy(brandSelection = brandSelection.toMap())

                // The flag is set from the clicked model's pre-click isSelected, not from the list
                // entry's own flag. A null list stays null.
                val updatedBrandModelDataList =
                    brandFilterViewModel.brandFilter.brandModelDataList?.map {
                        if (it.brandCode == target.brandCode) {
                            it.copy(
                                isSelected = !target.isSelected
                            )
                        } else {
                            it
                        }
                    }

                brandFilterViewModel.brandFilter =
                    brandFilterViewModel.brandFilter.copy(brandModelDataList = updatedBrandModelDataList)

                val brandFilterResponse = brandFilterViewModel.brandFilter
                val filterModel = brandFilterViewModel.filterModelData
                // filterModelData is changed in place, and render below receives this same object.
                filterModel.brandFilter = brandFilterResponse

                if (brandFilterViewModel.isFromSolnoMex) {
                    val trackerFactory = brandFilterViewModel.trackerFactory
                    // target.isSelected is still the pre-click value. false sends a selection
                    // event and true sends a deselection event, both with position 1.
                    if (!target.isSelected) {
                        trackerFactory.tracker.track(
                            FilterSelectedEvent(
                                ScreenNames.SOLNOMEX,
                                EventElement.BRAND_FILTER,
                                EventContext.CROSS_CAMPAIGN_BRAND,
                                1,
                                target.brandName
                            )
                        )
                    } else {
                        trackerFactory.tracker.track(
                            FilterDeselectedEvent(
                                ScreenNames.SOLNOMEX,
                                EventElement.BRAND_FILTER,
                                EventContext.CROSS_CAMPAIGN_BRAND,
                                1,
                                target.brandName,
                                DeselectFilterContentId.BRAND_CHECKBOX
                            )
                        )
                    }
                }

                // Flags are refreshed and the filter reloaded before rendering the updated model.
                brandFilterViewModel.updateSelectionFlags()
                brandFilterViewModel.loadOrRefreshBrandFilter()
                brandFilterViewModel.render(filterModel, 0L)
            }
            /***
             * Color Filter Item Click Listener
             */
            6 -> {
                // If header is not a ColorFilterListener, the click does nothing. The cast to
                // ColorFilterFragment still throws for any other listener type.
                val callbacks = header as? ColorFilterListener
                callbacks?.let {
                    target as ColorUiModel
                    val colorFilterViewModel = (it as ColorFilterFragment).viewModel
                    val colorFilter = colorFilterViewModel.colorFilter
                    // A null selection counts as empty, so the first click adds the colour.
                    val currentColorSelection =
                        colorFilter.colorSelection?.toMutableMap() ?: mutableMapOf()

                    if (currentColorSelection.containsKey(target.colorCode)) {
                        currentColorSelection.remove(target.colorCode)
                    } else {
                        currentColorSelection[target.colorCode] = target.colorName
                    }
                    colorFilterViewModel.colorFilter =
                        colorFilter.copy(colorSelection = currentColorSelection)

                    // As with brands, the entry takes the inverse of the clicked model's flag.
                    val updatedColorModelDataList =
                        colorFilterViewModel.colorFilter.colorModelDataList?.map {
                            if (it.colorCode == target.colorCode) {
                                it.copy(
                                    isSelected = !target.isSelected
                                )
                            } else {
                                it
                            }
                        }

                    colorFilterViewModel.colorFilter =
                        colorFilterViewModel.colorFilter.copy(colorModelDataList = updatedColorModelDataList)

                    val colorFilterResponse = colorFilterViewModel.colorFilter
                    val filterModel = colorFilterViewModel.filterModelData
                    filterModel.colorFilter = colorFilterResponse

                    // Unlike the brand branch, nothing is tracked here.
                    colorFilterViewModel.applyColorFilter()
                    colorFilterViewModel.render(filterModel, 0L)
                }
            }

            /**
             * Filter list item click
             */
            7 -> {
                (header as FilterViewHolder).item?.let {
                    // Reached only when the holder has a bound item; a null item makes the click a
                    // no-op.
                    val categories = target as FilterListFragment
                    categories.onCategoryClicked(it)
                }
            }
            /**
             * Material Filter Item Click Listener
             */
            8 -> {
                // Same rule as colours: other header types are ignored, and a non-fragment
                // listener throws.
                val callbacks = header as? MaterialFilterListener
                callbacks?.let {
                    target as MaterialUiModelData
                    val materialFilterViewModelLocal = (it as MaterialFilterFragment).filterViewModel
                    // Materials with a count of zero ignore clicks, and the state stays unchanged.
                    if (target.count != 0) {
                        val materialFilter = materialFilterViewModelLocal.materialFilter
                        val currentMaterialSelection =
                            materialFilter.materialSelection ?: emptyMap()

                        val newMaterialSelection: Map<String, String>
                        if (currentMaterialSelection.containsKey(target.materialCode)) {
                            // Map minus and plus return new maps; the stored selection is replaced
                            // only by the assignment below.
                            newMaterialSelection = currentMaterialSelection - target.materialCode
                        } else {
                            newMaterialSelection = currentMaterialSelection.plus(
                                target.materialCode to target.materialName
                            )
                        }
                        materialFilterViewModelLocal.materialFilter =
                            materialFilter.copy(materialSelection = newMaterialSelection)

                        val updatedMaterialModelDataList =
                            materialFilterViewModelLocal.materialFilter.materialModelDataList
                                ?.map {
                                    // Here the entry flips its own isSelected rather than the
                                    // clicked model's.
                                    if (it.materialCode == target.materialCode) {
                                        it.copy(
                                            isSelected = !it.isSelected
                                        )
                                    } else {
                                        it
                                    }
                                }

                        materialFilterViewModelLocal.materialFilter = materialFilterViewModelLocal.materialFilter.copy(
                            materialModelDataList = updatedMaterialModelDataList
                        )

                        val materialFilterResponse = materialFilterViewModelLocal.materialFilter
                        val filterModel = materialFilterViewModelLocal.filterModelData
                        filterModel.materialFilter = materialFilterResponse
                        materialFilterViewModelLocal.getFilterViewModelState()
                        materialFilterViewModelLocal.render(filterModel, 0L)
                    }
                }
            }
            /**
             * Categories Header Fragment Click Listener
             */
            11 -> {
                val categoryFilterFragment = header as CategoriesFilterFragment
                val viewModel = categoryFilterFragment.viewModel
                val item = target as CategoriesUiModelData

                // A level-0 click resets the headers only when there is neither a campaign nor a
                // search phrase. Otherwise it truncates like any other level.
                if (item.level == 0 && viewModel.campaignId == null && viewModel.searchPhrase == null) {
                    viewModel.resetHeaderList()
                } else {
                    // indexOf compares with equals. An item not in the list gives -1, and the
                    // click does nothing.
                    val index = viewModel.headerList.indexOf(item)
                    if (index >= 0) {
                        // The event is built before truncation. itemCount is the number of
                        // children under the clicked category in the current filter model.
                        val trackAppearanceData =
                            viewModel.catalogTracker.value.buildCategoryBundle(
                                category = item,
                                campaignId = viewModel.campaignId,
                                itemCount = viewModel.categoryHelper.selectByParent(
                                    parentList = viewModel.getCurrentFilterModel().categoriesFilter?.categoriesModelDataList,
                                    parent = item
                                ).size
                            )
                        viewModel.catalogTracker.value.sendEvent(
                            trackAppearanceData = trackAppearanceData,
                            eventName = "catalog_filterCategory_less|catalog|filter|Event - Catalog - Filter"
                        )
                        // This removes the clicked header and everything after it. For [A, B, C,
                        // D], clicking B at index 1 leaves [A]. The first header is always kept.
                        while (index < viewModel.headerList.size && viewModel.headerList.size > 1) {
                            viewModel.headerList.removeAt(index)
                        }
                        viewModel.emitHeaderAction(viewModel.headerList, CategoriesAction.REMOVE)
                        // Throws IllegalStateException if the current model has no categories
                        // filter.
                        val categoriesFilter =
                            requireNotNull(viewModel.getCurrentFilterModel().categoriesFilter)
                        // Every leaf is cleared, so no leaf stays selected after going back up the
                        // header path.
                        viewModel.mutableUiVM.update { currentState ->
                            val updatedLeaves =
                                categoriesFilter.categoriesModelDataList?.map { leaf ->
                                    leaf.copy(isSelectedLeaf = false)
                                }
                            currentState.copy(
                                currentFilter = currentState.currentFilter.copy(
                                    categoriesFilter = categoriesFilter.copy(
                                        categoriesModelDataList = updatedLeaves
                                    )
                                )
                            )
                        }
                        // At least one header remains, so last() always finds one. The new last
                        // header is selected again.
                        val head = viewModel.headerList.last()
                        viewModel.selectCategory(
                            head,
                            trackOutShot = false
                        )
                    }
                }
            }
            12 -> {
                val holder = header as PhoneCodeHolder
                target as PhoneCodeUiModel
                holder.onPhoneCodeSelected(target.phoneCode)
            }
            /**
             * My filter size value toggle
             */
            else -> {
                val myFilterFragment = (header as MyFilterValueHolder).fragment
                val myFilterValue = target as MyFilterValueUiModel
                val viewModel = myFilterFragment.viewModel

                // The new state is the inverse of the clicked value's pre-click flag.
                val sizeSelectionState = !myFilterValue.selected

                val mutableUiState = viewModel._mutableUiState
                val updatedGarmentList = mutableUiState.value.garments?.map { garmentUiModel ->

                    var updatedGarment = garmentUiModel

                    // The reference check (===) matches only the garment that holds this exact
                    // instance. An equal value in another garment is left alone.
                    val isSelectedEuPresent = garmentUiModel.sizes.any { myFilterValueUiModel ->
                        myFilterValueUiModel === myFilterValue
                    }

                    if (isSelectedEuPresent) {

                        updatedGarment = garmentUiModel.copy(
                            sizes = garmentUiModel.sizes.map { selectedSize ->
                                val isSelected = selectedSize.eu == myFilterValue.eu
                                if (isSelected) {
                                    selectedSize.copy(
                                        selected = sizeSelectionState
                                    )
                                } else {
                                    selectedSize
                                }
                            }
                        )
                    }
                    updatedGarment
                }
                // The list is saved under this key before it is published to the UI state.
                viewModel.tracker.save("MyFilterGarmentUiModel", updatedGarmentList)
                mutableUiState.update { currentState ->
                    currentState.copy(
                        garments = updatedGarmentList
                    )
                }
            }
        }
    }
}
