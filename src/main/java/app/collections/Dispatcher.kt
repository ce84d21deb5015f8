package app.collections

import app.categorytab.UnitValue
import app.compose3.ItemPagerView
import app.consent.ConsentManager
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.mobile.userconsent.data.Service
import java.util.Collections

/**
 * Each kind casts payload to its own type, so a payload of the wrong type for its kind throws
 * ClassCastException; any kind above 28 or below 0 was read as a CachedRequest (only ProviderThunk built
 * that kind, and nothing constructs ProviderThunk: the branch waits in DispatcherPending.kt).
 */
class Dispatcher(val kind: Int, val payload: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      3 -> {
        (payload as CategoryTabViewModel).onEvent(UnitValue)
        Unit
      }
      // True while the scroll position is at most 3, so positions 0 to 3 count.
      4 -> (payload as ItemPagerView).getScrollItemPosition() <= 3
      10 -> {
        val consentManager = payload as ConsentManager
        val serviceList: Iterable<Service> = consentManager.consentCopyRepository.services
        // Sizes the list exactly when the services form a Collection, else starts at 10.
        val arrayList = ArrayList<Service>(if (serviceList is Collection<*>) serviceList.size else 10)
        for (item in serviceList) {
          var copy = item
          // A stored choice for the same service name takes precedence over the copy's status
          val preferredServices = consentManager.preferences.savedServices()
          var boolean: Boolean
          if (preferredServices == null) {
            boolean = copy.status
          } else {
            // On duplicate names the first stored entry wins.
            val match = preferredServices
              .firstOrNull { it.name == copy.name }
            if (match != null) {
              boolean = match.status
            } else {
              boolean = copy.status
            }
          }
          // Copies only when the status changes, so unchanged services are added as the same
          // instances.
          if (boolean != copy.status) {
            copy = copy.copy(status = boolean)
          }
          arrayList.add(copy)
        }
        // Wraps a copy, so the result does not share storage with arrayList.
        Collections.synchronizedList(arrayList.toMutableList())
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
