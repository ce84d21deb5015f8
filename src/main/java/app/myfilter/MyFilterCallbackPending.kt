package app.myfilter

import E0.U_2
import Y0.k
import Y0.v_2
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.os.bundleOf
import de.fenrorel.lounge.appdomain.model.PhoneCode
import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel
import de.fenrorel.lounge.myfilter.data.MyFilterMetric
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartResponse
import filtermodel.FilterUiModelHolder
import app.filters2.CatalogFilterFragment
import app.filters2.FilterCommonFragment
import app.filters2.FilterPresenter
import filters.FilterView
import app.filters2.PriceFilterFragment
import app.filters2.SizeFilterFragment
import fragmentresult.FragmentResults
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.lifecycle.ObserverHolder
import brisavel.BrisaVelFragment
import app.queue.QueueTask
import screen.ScreenBindingHolder
import x.h0_2
import app.serial.d_2

// Kinds 0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12 of MyFilterCallback, which nothing in the sources constructs (only
// kind 6 [BrisaVelFragment] is built). Their branches name members and classes that exist nowhere;
// they return to MyFilterCallback once a caller builds their kind.
class MyFilterCallbackPending(val kind: Int, val target: Any?) {

    fun invoke(vararg args: Any?): Any? {
        when (kind) {
            0 -> {
                val entries = o as List<MyFilterMappingDataModel>
                val session = (target as MyFilterRepository).session
                val mapping = sortedMapOf<String, MutableList<MyFilterMappingGroup>>()
                // Only EU-source rows for the session's gender are used. Sorting by source value
                // is text order, so "10" comes before "9".
                entries.filter {
                    it.gender.equals(session.storage.gender.name, ignoreCase = true) &&
                        it.metric == MyFilterMetric.EU
                }.sortedBy { it.value }
                    .forEach { entry ->
                        val key = entry.garmentType ?: return@forEach
                        // Rows without a category were skipped. Each category keeps its own list
                        // of groups, and the sorted map orders categories by name.
                        val list = mapping.getOrPut(key) { mutableListOf() }

                        // Source values match case-insensitively.
                        val similar = list.filter {
                            it[entry.metric]?.equals(entry.value, ignoreCase = true) ?: false
                        }

                        // The first row for a source value starts a group holding both its source
                        // and target sizes.
                        if (similar.isEmpty()) {
                            list += MyFilterMappingGroup().apply {
                                merge(entry)
                            }
                        } else {
                            // If the group has no value yet for this target metric, it is filled
                            // in place. Otherwise a copy gets the new target, so eu=38,us=7 plus
                            // EU 38 -> US 8 adds eu=38,us=8.
                            similar.forEach { item ->
                                if (item[entry.targetMetric] == null) {
                                    item.merge(entry)
                                } else {
                                    val new = MyFilterMappingGroup(item.eu, item.us, item.special, item.waesche, item.bra).apply {
                                        merge(entry)
                                    }
                                    // Data class equality compares all five fields, so an
                                    // identical combination is never added twice.
                                    if (new !in list) {
                                        list += new
                                    }
                                }
                            }
                        }
                    }
                return mapping
            }
            1 -> {
                // Parses a "key=value" string into a pair.
                val s = o as String
                return if (s.contains("=")) {
                    // Empty pieces are dropped, so "=a" gives null, "a==b" gives a to b, and
                    // "a=b=c" ignores c.
                    val result = s.split("=").filter { it.isNotEmpty() }
                    if (result.size > 1) {
                        result[0] to result[1]
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            2 -> {
                val holder = target as ObserverHolder
                // The holder is cleared under its lock so other users of the lock never see it
                // half-reset.
                synchronized(holder.lock) {
                    holder.current = null
                }
            }
            3 -> {
                val throwable = o as Throwable
                val presenter = target as FilterPresenter
                val view = presenter.view as FilterView
                (view as FilterCommonFragment).showError(presenter.errorMessages.messageFor(throwable))
                // The error path assumes the view is a CatalogFilterFragment. It hides the list
                // and the toolbar action.
                val fragment = view as CatalogFilterFragment
                fragment.setLoading(false)
                fragment.toolbarBinding.toolbar.setActionTextVisible(false)
                fragment.binding.recyclerView.visibility = View.GONE
            }
            4 -> {
                if ((target as PriceFilterFragment).isRangeInputEnabled()) {
                    val vm = target.viewModel
                    val min = target.binding.minPriceField.text?.toIntOrNull()
                    val max = target.binding.maxPriceField.text?.toIntOrNull()
                    // If either field is empty or not an integer, the current range is set again
                    // and the typed input is ignored.
                    if (min == null || max == null) {
                        vm.setPriceRange(vm.priceRange.min, vm.priceRange.max)
                    } else {
                        vm.setPriceRange(min, max)
                    }
                }
            }
            5 -> {
                val query = o as String
                val tracker = (target as SizeFilterFragment).viewModel.tracker
                tracker.sendEvent(
                    bundleOf("component" to "search bar", "searchTerm" to query),
                    "catalog_filterSize_searchBarClear|catalog|filter|Event - Catalog - Filter",
                )
            }
            7 -> {
                v_2.d(o as k, (target as FilterUiModelHolder).semanticsLabel)
            }
            8 -> {
                val info = o as AccessibilityNodeInfo
                // Accessibility services get a checkable state that mirrors the label's selected
                // state.
                info.isCheckable = true
                info.isChecked = (target as ScreenBindingHolder).binding.label.isSelected
            }
            9 -> {
                return U_2(10, target as h0_2)
            }
            10 -> {
                // Tasks are equal when their ids match, whatever their other fields hold.
                return (o as QueueTask).id == (target as QueueTask).id
            }
            11 -> {
                val i = o as Int
                val descriptor = target as d_2
                return "${descriptor.e[i]}: ${descriptor.f[i].a()}"
            }
            12 -> {
                val customerId = o as String
                val response = target as PreliminaryCartResponse
                // The payment method is null when payment or its info is absent.
                return PreliminaryCartDataModel(customerId, response.payment?.info?.paymentMethod)
            }
            else -> null
        }
        return null
    }
}
