/*
 * Callback contract for recommendation events: a click on a recommended article, one item being
 * shown, and a loaded list of items together with the section they belong to.
 */
package pdp.listeners;

import app.catalog.uimodel.EnergyLabelInfoUiModel;
import app.parcel.sizes.PdpRecoItemUiModel;
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection;

import java.util.ArrayList;

public interface RecommendationCallback {
    void onRecommendationClicked(EnergyLabelInfoUiModel article);

    void onRecommendationShown(PdpRecoItemUiModel item);

    void onRecommendedItemsLoaded(ArrayList<PdpRecoItemUiModel> recommendedItemList, ItemRecommendedSection pdpRecoSection);
}
