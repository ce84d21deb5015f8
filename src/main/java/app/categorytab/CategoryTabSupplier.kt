/*
 * Supplies one of several values the fragment needs, chosen by caseIndex. These are: selecting its
 * tab in the view model, the tab view height, a themed start margin, the list of view-holder
 * factories, the ConcatAdapter that joins three headers and the items, or a new Injector over the
 * fragment's delegates. Cases 4 and above read the values of the fragment's lazy holders and cast
 * them, so a wrong type throws there.
 */
package app.categorytab

import app.multiadapter.Injector
import app.multiadapter.InjectorCompanion
import app.multiadapter.ViewHolderFactory
import androidx.recyclerview.widget.ConcatAdapter
import blocks.buildBlockItems
import com.google.common.util.concurrent.b_2
import app.ui.recycler.FocusableHost as ComposeInteropConfig
import de.fenrorel.lounge.R
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import headers.DefaultContentScope
import catalog.item.text.UpcomingCampaignsHeaderFactory
import app.support2.AppHelpers

class CategoryTabSupplier(private val fragment: CategoryTabFragment, private val caseIndex: Int) : () -> Any {

    override operator fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                fragment.viewModel.selectTab(fragment.tabTag, isSelfLoad = false)
                Unit
            }
            1 -> {
                // getDimension gives pixels as a float, and toInt truncates, so 48.75 becomes 48.
                fragment.resources.getDimension(R.dimen.my_lounge_tab_view_height).toInt()
            }
            2 -> {
                AppHelpers.resolveAttributeData(fragment.requireContext(), R.attr.mlTabFirstItemStartMargin)
            }
            3 -> {
                with(fragment) {
                    val blockItems = buildBlockItems(itemContentScopes, viewModel::onEvent)
                    val type = SolnoMexBlockType.GLOBAL_RETAIL_EVENT_HEADER
                    // The retail event header factory and the upcoming campaigns header come
                    // first, ahead of the block items built from itemContentScopes.
                    listOf(
                        b_2.m(
                            type.ordinal,
                            false,
                            ComposeInteropConfig(type.isComposeInteropViewFocusable),
                            DefaultContentScope,
                            22
                        ),
                        UpcomingCampaignsHeaderFactory()
                    ) + blockItems
                }
            }
            4 -> {
                val config =
                    ConcatAdapter.Config.Builder().apply {
                        // With shared view types, holders can be recycled across the sub-adapters.
                        // This needs view-type ids that do not clash between them.
                        setIsolateViewTypes(false)
                        setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
                    }.build()

                with(fragment) {
                    // The argument order fixes positions: the three headers come first, then the
                    // items. The scroll listener maps positions against lazyItems, the last
                    // adapter.
                    ConcatAdapter(
                        config,
                        lazyFirstHeader.value as InjectorCompanion, lazySecondHeader.value as InjectorCompanion,
                        lazyThirdHeader.value as InjectorCompanion, lazyItems.value as InjectorCompanion
                    )
                }
            }
            // Every case from 5 upward builds the same thing: a new Injector on each call.
            5, 6, 7 -> Injector().create(fragment.lazyDelegates.value as List<ViewHolderFactory>)
            else -> Injector().create(fragment.lazyDelegates.value as List<ViewHolderFactory>)
        }
    }

}
