/*
 * Collects the view model's phoneCodes flow into a MyFilterUiStateCollector tied to the fragment,
 * suspending until the flow ends or the coroutine is cancelled.
 */
package brisavel

import kotlinx.coroutines.CoroutineScope
import myfilter2.MyFilterUiStateCollector

class PhoneCodeCollector(private val fragment: BrisaVelFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val myFilterUiStateCollector = MyFilterUiStateCollector(1, fragment)
        viewModel.phoneCodes.collect(myFilterUiStateCollector)
    }
}
