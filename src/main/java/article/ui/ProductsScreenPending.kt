// Parked from ProductsScreen.kt: its preview sample list, which nothing reads; the models it
// builds exist nowhere in the tree.
package article.ui

import kotlinx.collections.immutable.persistentListOf

// Sample list content
private val SampleItems = persistentListOf(
    GridItem(
        title = "Oh no, no matches",
        text = "We get new stock every day, come back tomorrow!"
    ),
    SuggestedBrandEmptyResultsUiModel(
        0,
        SuggestedBrandUiModel("1", "Only", "", persistentListOf("url"))
    ),
    SuggestedBrandEmptyResultsUiModel(
        1,
        SuggestedBrandUiModel("2", "Nike", "", persistentListOf("url"))
    ),
    SuggestedBrandEmptyResultsUiModel(
        2,
        SuggestedBrandUiModel("3", "Adidas", "", persistentListOf("url"))
    ),
    SuggestedBrandEmptyResultsUiModel(
        3,
        SuggestedBrandUiModel("4", "Lee", "", persistentListOf("url"))
    ),
    OpenCampaignsCarouselUiModel(
        "Today’s top deals",
        persistentListOf(
            previewOpenCampaign("Sale: trendy shoes", "ZZL123"),
            previewOpenCampaign("Superdry", "ZZL124")
        )
    ),
    ComingTomorrowCarouselUiModel(
        "Coming tomorrow",
        persistentListOf(
            previewComingTomorrowCampaign(236, "ZL1", "Superdry"),
            previewComingTomorrowCampaign(244, "ZL2", "Liujo")
        )
    )
)
