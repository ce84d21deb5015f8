/*
 * Shows per-garment size filters, lets the user pick sizes, saves the picks and then applies them
 * to a shared filter model. attachView either reuses garments from a restored state or loads them
 * from the data source and maps each garment id to a view model. Toggling changes a size object in
 * place and re-sends the current state, while reset builds fresh copies. saveSelection turns the
 * picked sizes into one saved model per garment, stores them, applies them to filterModel and
 * closes the view; filterModel is lateinit, so init must run before saving.
 */
package de.fenrorel.lounge.myfilter.ui

import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.catalog.util.GarmentTypeResources
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier
import de.fenrorel.lounge.myfilter.domain.MyFilterDataSource
import de.fenrorel.lounge.myfilter.domain.MyFilterValueDomainModel
import de.fenrorel.lounge.ui.base.Presenter
import zloungex.notEmptyOrNull

class MyFilterPresenter(
    private val myFilterDataSource: MyFilterDataSource,
    private val myFilterApplier: MyFilterApplier,
) : Presenter<MyFilterView>() {

    private var state: MyFilterViewState? = null
    private lateinit var filterModel: FilterViewModel

    fun init(filterModel: FilterViewModel, state: MyFilterViewState?) {
        this.state = state
        this.filterModel = filterModel
    }

    override fun attachView(view: MyFilterView) {
        super.attachView(view)
        // Null garments means nothing was restored, so values are loaded with progress shown, and
        // a load error closes the view as failed.
        if (state?.garments == null) {
            view.enableProgress(true)
            subscribe(
                myFilterDataSource
                    .allFilterValues
                    .map { it.convertDomainToView() },
                { onModelLoaded(it) },
                { view.close(false, true) }
            )
        } else {
            // Restored garments are reused, so earlier picks survive without another load.
            onModelLoaded(state!!.garments!!)
        }
    }

    /**
     * Keys that GarmentType.byId cannot resolve give null and are dropped by mapNotNull.
     */
    private fun Map<String, List<MyFilterValueDomainModel>>.convertDomainToView() =
        mapNotNull { garmentAndValues ->
            val garment = GarmentType.byId(garmentAndValues.key)
            val values = garmentAndValues.value

            garment?.convertGarment(values)
        }

    private fun GarmentType.convertGarment(values: List<MyFilterValueDomainModel>) =
        MyFilterGarmentViewModel(
            garmentName = resourceProvider.getString(GarmentTypeResources.nameStringRes(this)),
            garmentId = id,
            garmentIconId = GarmentTypeResources.drawableRes(this),
            sizes = values.map {
                MyFilterValueViewModel(it.eu, it.us, it.special, it.bra, it.waesche, it.selected)
            }
        )

    private fun onModelLoaded(garments: List<MyFilterGarmentViewModel>) {
        // An existing state keeps its other fields through copy; without one, a new state is
        // created.
        state = state?.copy(garments = garments) ?: MyFilterViewState(garments)
        view.enableProgress(false)
        view.onStateChanged(state!!)
    }

    fun toggleSizeSelection(selectedValue: MyFilterValueViewModel) {
        // The object is changed in place and state is re-sent as is, so the change only shows if
        // this object is one held in state's garment lists.
        selectedValue.selected = !selectedValue.selected
        view.onStateChanged(state!!)
    }

    fun saveSelection(newSelection: List<MyFilterGarmentViewModel>) {
        // If two garments share a garmentId, associate keeps the last one.
        val newModels = newSelection.associate { garment ->
            val values = garment.sizes.filter { it.selected }
            val selectedValues = MyFilterSelectedValuesDataModel(
                euSizes = values.mapNotNull { it.eu }.notEmptyOrNull(),
                usSizes = values.mapNotNull { it.us }.notEmptyOrNull(),
                waescheSizes = values.mapNotNull { it.waesche }.notEmptyOrNull(),
                intSizes = values.mapNotNull { it.special }.notEmptyOrNull(),
                braSizes = values.mapNotNull { it.bra }.notEmptyOrNull()
            )
            garment.garmentId to selectedValues
        }

        view.enableProgress(true)

        subscribe(
            myFilterDataSource.saveFilter(newModels),
            {
                // The filter is applied only after the save succeeds; on failure the view closes
                // as failed and filterModel is left unchanged.
                myFilterApplier.apply(newModels, filterModel)
                view.close(true, false)
            },
            { view.close(false, true) }
        )
    }

    fun resetAllValues() {
        // Every size is copied with selected false; if state is null, nothing changes and the view
        // is not told.
        state = state?.run {
            copy(garments = garments?.map { garment -> garment.copy(sizes = garment.sizes.map { it.copy(selected = false)}) })
                .also { view.onStateChanged(it) }
        }
    }
}
