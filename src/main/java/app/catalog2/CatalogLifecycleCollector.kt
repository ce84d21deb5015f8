/*
 * Builds a Boolean from the app bar state changes and the fragment's expandable signal, joined
 * with logical AND, and feeds it to CatalogFragmentCollector case 0, which applies it to the app
 * bar.
 */
package app.catalog2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow

public class CatalogLifecycleCollector(
    public val fragment: CatalogFragment,
) {
    public suspend operator fun invoke() {
        val appBarChanges = fragment.appBarState.changes

        val appBarFlow = fragment.bindToView(appBarChanges.map(com.google.android.gms.measurement.internal.E_2())).asFlow()
        val expandableFlow = fragment.observeAppBarExpandable().asFlow()

        // the app bar is expanded while the fragment's view is resumed
        combine(appBarFlow, expandableFlow) { first, second -> first && second }
            .flowWithLifecycle(
                lifecycle = fragment.viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.RESUMED
            ).flowOn(Dispatchers.Main)
            .collect(CatalogFragmentCollector(fragment, 0))
    }
}
