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

// Kinds 1, 2, 4, 5, 7, 8, 9, 10, 11, 12 of MyFilterCallback, which nothing in the sources constructs (only
// kinds 0 [MyFilterRepository], 3 [FilterPresenter] and 6 [BrisaVelFragment] are built). Their branches name members and classes that exist nowhere;
// they return to MyFilterCallback once a caller builds their kind.
class MyFilterCallbackPending(val kind: Int, val target: Any?) {

    fun invoke(vararg args: Any?): Any? {
        val o = args.firstOrNull()
        when (kind) {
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
