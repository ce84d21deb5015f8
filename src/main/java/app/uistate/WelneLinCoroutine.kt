package app.uistate

import app.dispatch.MappingCollector
import app.support2.AppHelpers
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class WelneLinCoroutine(
    private val model: RecentArticlesViewModel
) {

    /**
     * Suspends for as long as the observed flow keeps emitting. Each item passes through
     * MappingCollector before it reaches onWelneLinItems.
     */
    suspend operator fun invoke() {
        AppHelpers.asFlow(
            model
                .welneLinController
                .observe(WelneLinType.RECENT_ARTICLES, true)
        ).collect(MappingCollector(FlowCollector { model.onWelneLinItems(it) }, 5))
    }

}
