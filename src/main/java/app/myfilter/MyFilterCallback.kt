/*
 * Implements an integer-keyed callback, where `kind` decides how `target` and the argument `o` are
 * cast and what happens. Kind 0 turns size-mapping entries into a map from garment type to size
 * groups, keeping only entries for the user's gender in the EU metric. Kind 3 shows a load error
 * on the filter sheet. Kind 6 posts a picked phone code as a fragment result and closes the
 * fragment. Kind 0 returns the map; every other kind returns Unit, and an unknown kind does
 * nothing.
 */
package app.myfilter

import android.view.View
import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel
import de.fenrorel.lounge.myfilter.data.MyFilterMetric
import androidx.core.os.bundleOf
import app.filters2.CatalogFilterFragment
import app.filters2.FilterPresenter
import de.fenrorel.lounge.appdomain.model.PhoneCode
import androidx.fragment.app.setFragmentResult
import brisavel.BrisaVelFragment

class MyFilterCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // The server's size mappings (LoadMyFiltersAction), grouped per garment type.
                val entries = o as List<MyFilterMappingDataModel>
                val session = (target as MyFilterRepository).session
                // A sorted map, so garment-type keys come out in natural String order.
                val mapping = sortedMapOf<String, MutableList<MyFilterMappingGroup>>()
                // The user's gender enum name is compared case-insensitively. The sort compares
                // value Strings, so "10" comes before "9".
                entries.filter {
                    it.gender.equals(session.customerProfileStorage.getUserGenderOrDefault().name, ignoreCase = true) &&
                        it.metric == MyFilterMetric.EU
                }.sortedBy { it.value }
                    .forEach { entry ->
                        val key = entry.garmentType ?: return@forEach
                        // The first entry for a garment type creates its empty list.
                        val list = mapping.getOrPut(key) { mutableListOf() }

                        // Only EU entries pass the filter above, so this finds the groups that
                        // already hold the same EU size, ignoring case. It is computed before this
                        // entry adds anything, so groups copied below are not revisited for the
                        // same entry.
                        val similar = list.filter {
                            it[entry.metric]?.equals(entry.value, ignoreCase = true) ?: false
                        }

                        // With no group for this size yet, a new group holds just the entry's
                        // value and target value.
                        if (similar.isEmpty()) {
                            list += MyFilterMappingGroup().apply {
                                merge(entry)
                            }
                        } else {
                            // A free target slot is filled in place. A taken slot gets a copy with
                            // that slot overwritten. For example, EU 38→US 8 makes {eu=38, us=8};
                            // EU 38→SPECIAL M fills it to {38, 8, M}; EU 38→US 6 then adds the
                            // copy {38, 6, M}.
                            similar.forEach { item ->
                                if (item[entry.targetMetric] == null) {
                                    item.merge(entry)
                                } else {
                                    val new = MyFilterMappingGroup(item.eu, item.us, item.special, item.waesche, item.bra).apply {
                                        merge(entry)
                                    }
                                    // Data-class equality compares all five slots, so an identical
                                    // group is not added twice.
                                    if (new !in list) {
                                        list += new
                                    }
                                }
                            }
                        }
                    }
                return mapping
            }
            3 -> {
                // The filter sheet's load failed (FilterPresenter's error callback): the message is
                // shown, and the list and the reset action are hidden.
                val throwable = o as Throwable
                val presenter = target as FilterPresenter
                val fragment = presenter.requireView() as CatalogFilterFragment
                fragment.showError(presenter.errorMessageMapper.errorMessage(throwable))
                fragment.setLoading(false)
                fragment.baseBinding.toolbar.setActionTextVisible(false)
                fragment.binding.root.visibility = View.GONE
            }
            6 -> {
                val phoneCode = o as PhoneCode
                // Only the enum ordinal is sent, so the receiver must use the same PhoneCode order
                // to rebuild the value.
                val result = bundleOf("PHONE_CODE_ORDINAL" to phoneCode.ordinal)
                val fragment = target as BrisaVelFragment
                fragment.setFragmentResult("PHONE_CODE_PICKER_RESULT", result)
                fragment.dismiss()
            }
            // The other kinds (the serial descriptor's name lookup is kind 11) wait in
            // MyFilterCallbackPending.kt: nothing constructs them.
        }
        return Unit
    }
}
