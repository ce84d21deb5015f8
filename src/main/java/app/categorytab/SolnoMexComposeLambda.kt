/*
 * Supplies the composable content for a category tab page. For kind 0 it reads the page index,
 * padding, list state and view model from the fragment held in value, then renders
 * CategoryTabScreen.Content. Each callback handed to the screen is created in its own replace
 * group and cached in the composer, so recompositions reuse the same object instead of allocating
 * a new one. Any other kind draws nothing.
 */
package app.categorytab

import androidx.compose.runtime.Composer
import app.categorytab.screen.CategoryTabScreen
import app.handlers.FragmentEventHandler
import app.lambdas.FragmentAction
import app.references.BoundFunctionReference
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexHost

class SolnoMexComposeLambda(val kind: Int, val value: Any?) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        // Only the third argument is read. It must be the active Composer, or the cast throws.
        val composer = p2 as Composer
        when (kind) {
            0 -> {
                // For kind 0, value must be a CategoryTabComposeFragment. Its fields are read
                // again on every composition, and only the callbacks are cached.
                val fragment = value as CategoryTabComposeFragment
                val tabPosition = fragment.pageIndex
                val itemContentScopes = fragment.itemContentScopes
                // Each group brackets one remembered slot. Start and end calls must stay paired,
                // or later rememberedValue reads land on the wrong slot.
                composer.startReplaceGroup(5004770)
                // The cached callback is rebuilt only when the fragment instance differs from the
                // last composition or nothing is stored yet (Composer.Empty). On a recomposition
                // with the same fragment, the stored object is returned unchanged.
                val scrollChanged = composer.changedInstance(fragment)
                var onScroll = composer.rememberedValue()
                if (scrollChanged || onScroll == Composer.Empty) {
                    // This is a reference bound to this fragment's onScroll, which per the JVM
                    // signature takes a CategoryTabScrollParams and returns void.
                    onScroll = BoundFunctionReference(1, fragment, CategoryTabComposeFragment::class.java, "onScroll",
                        "onScroll(Lde/fenrorel/lounge/solnomex/ui/compose/CategoryTabScrollParams;)V", 0, 17)
                    composer.updateRememberedValue(onScroll)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val successChanged = composer.changedInstance(fragment)
                var showSuccess = composer.rememberedValue()
                if (successChanged || showSuccess == Composer.Empty) {
                    showSuccess = BoundFunctionReference(1, fragment, CategoryTabComposeFragment::class.java, "showSuccess",
                        "showSuccess(Ljava/lang/String;)V", 0, 18)
                    composer.updateRememberedValue(showSuccess)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val errorChanged = composer.changedInstance(fragment)
                var showError = composer.rememberedValue()
                if (errorChanged || showError == Composer.Empty) {
                    showError = BoundFunctionReference(1, fragment, CategoryTabComposeFragment::class.java, "showError",
                        "showError(Ljava/lang/String;)V", 0, 19)
                    composer.updateRememberedValue(showError)
                }
                composer.endReplaceGroup()
                val viewModel = fragment.viewModel
                composer.startReplaceGroup(5004770)
                val handlerChanged = composer.changedInstance(fragment)
                var onEvent = composer.rememberedValue()
                if (handlerChanged || onEvent == Composer.Empty) {
                    // The event and action handlers are wrapper objects around the fragment rather
                    // than bound references, but they are cached the same way.
                    onEvent = FragmentEventHandler(26, fragment)
                    composer.updateRememberedValue(onEvent)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val actionChanged = composer.changedInstance(fragment)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction == Composer.Empty) {
                    onAction = FragmentAction(28, fragment)
                    composer.updateRememberedValue(onAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val refreshChanged = composer.changedInstance(fragment)
                var onSwipeRefresh = composer.rememberedValue()
                // The parent fragment is cast to SolnoMexHost only when a refresh fires, not when
                // the lambda is cached. A parent of another type fails at that moment.
                if (refreshChanged || onSwipeRefresh == Composer.Empty) {
                    // As the list tab's pull to refresh (CallbackAdapter kind 16): the home reloads its tabs, then
                    // their pages, past the cache.
                    onSwipeRefresh = { (fragment.parentFragment as SolnoMexHost).refreshSolnoMex() }
                    composer.updateRememberedValue(onSwipeRefresh)
                }
                composer.endReplaceGroup()
                // Callbacks are passed in the order Content expects: event, scroll, success,
                // error, action, refresh.
                CategoryTabScreen.Content(
                    tabPosition,
                    fragment.topPadding,
                    fragment.listState,
                    onEvent as (Any?) -> Unit,
                    onScroll as (Any?) -> Unit,
                    showSuccess as (Any?) -> Unit,
                    showError as (Any?) -> Unit,
                    onAction as () -> Unit,
                    onSwipeRefresh as () -> Unit,
                    itemContentScopes,
                    viewModel,
                    composer,
                    0
                )
            }
        }
    }
}
