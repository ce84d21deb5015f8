/*
 * Builds the garment list for the my-filter screen from two server reads. The repository comes
 * from input.first and the text resource from input.second. The saved selection for the user's
 * gender and the converted, grouped filter mappings are each wrapped in SingleOperatorFactory
 * steps, then zipped and awaited as one result. That result is keyed by garment type id and
 * becomes one MyFilterGarmentUiModel per garment type that GarmentType.fromId resolves.
 */
package app.myfilter

import androidx.compose.runtime.d0_2
import app.consent2.ConversionFunction
import app.internal.SharedTaskHolder
import app.rx.SingleOperatorFactory
import app.rx.ApiCall
import kotlinx.coroutines.rx2.await
import app.resources2.ResourceText
import app.myfilter.MyFilterCallback as MyFilterMappingsConverter
import app.ui.content.GarmentIcons
import article.ui.MultiLambda
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel
import de.fenrorel.lounge.tracing.network.operations.FiltersTraceOp
import welnelin.DelegatingCallback
import kotlinx.coroutines.CoroutineScope
import myfilter2.MyFilterGarmentUiModel
import myfilter2.MyFilterValueUiModel
import de.fenrorel.lounge.myfilter.domain.MyFilterValueDomainModel as MyFilterMapping

class LoadMyFiltersAction(
    val input: SharedTaskHolder,
) : suspend (CoroutineScope) -> List<MyFilterGarmentUiModel> {
    override suspend fun invoke(scope: CoroutineScope): List<MyFilterGarmentUiModel> {
        val repository = input.first as MyFilterRepository
        val myFilter = SingleOperatorFactory(
            repository.loadMyFilter(repository.customerStorage.getUserGenderOrDefault().name),
            DelegatingCallback(20, ConversionFunction(repository)),
            1,
        )
        val api = repository.api
        // The endpoint is the API base URL joined with a fixed path, and the call carries a
        // filters trace operation.
        val mappingsCall: ApiCall<List<MyFilterMappingDataModel>> = api.api.getFilterMappings(
            d0_2.i(api.baseUrl, "/myfilter/mappings"),
            FiltersTraceOp.GET_MY_FILTERS_MAPPINGS,
        )
        val convertedMappings = SingleOperatorFactory(
            mappingsCall,
            DelegatingCallback(21, MyFilterMappingsConverter(0, repository)),
            1,
        )
        val groupedMappings = SingleOperatorFactory(
            convertedMappings,
            DelegatingCallback(22, ConversionFunction(3)),
            1,
        )
        val combiner = MyFilterSelectionCombiner()
        // The cast checks only that the value is a Map; its key and list element types are
        // assumed.
        @Suppress("UNCHECKED_CAST")
        val myFilterMappings = ApiCall.zip(myFilter, groupedMappings, DelegatingCallback(18, combiner))
            .await() as Map<String, List<MyFilterMapping>>
        // Ids that GarmentType.fromId cannot resolve are dropped, so the list can be shorter than
        // the map.
        return myFilterMappings.mapNotNull { (garmentTypeId, mappings) ->
            GarmentType.fromId(garmentTypeId)?.let { garmentType ->
                val garmentTitle = (input.second as ResourceText).getString(GarmentIcons.garmentTitles[garmentType]!!)
                MyFilterGarmentUiModel(
                    garmentIconId = GarmentIcons.garmentIcons[garmentType]!!,
                    garmentName = garmentTitle,
                    garmentId = garmentType.id,
                    sizes = mappings.map {
                        // Each mapping's five size values and its selected flag are copied in the
                        // same order.
                        MyFilterValueUiModel(
                            it.eu,
                            it.us,
                            it.special,
                            it.bra,
                            it.waesche,
                            it.selected,
                        )
                    },
                )
            }
        }
    }
}
