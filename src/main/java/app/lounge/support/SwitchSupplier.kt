package app.lounge.support

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import de.fenrorel.lounge.R
import app.filters2.FilterCommonFragment
import observer.StateObserver
import observer.Subscriber
import telemetry.PerformanceController
import app.session.SessionRepository

/**
 * One Function0 that picks its work by selector and casts target to the type that branch expects,
 * so a selector paired with the wrong target throws ClassCastException; a selector without a
 * branch here throws NoWhenBranchMatchedException.
 */
class SwitchSupplier(val selector: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (selector) {
            2 -> {
                val observer = target as StateObserver
                do {
                    synchronized(observer.lock) {
                        // A nested invoke on the same thread re-enters the lock, sees isNotifying
                        // and skips delivery; the outer pass handles it instead.
                        if (!observer.isNotifying) {
                            observer.isNotifying = true
                            try {
                                val subscribers = observer.subscribers
                                val items = subscribers.items
                                val size = subscribers.size
                                var i = 0
                                while (i < size) {
                                    val subscriber = items[i] as Subscriber
                                    val invalidated = subscriber.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // With fewer than two metadata words nothing is scanned, but
                                    // invalidated is still cleared below.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // each metadata word covers 8 slots; skip groups without any full slot
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // The count is 8 for every group but the last, which
                                                // yields 7: for an earlier group, with group 0 and
                                                // lastGroup 2, the difference is -2, inv gives 1 and
                                                // ushr 31 gives 0, so 8; for the last group the
                                                // difference is 0, inv gives -1 and ushr 31 gives 1,
                                                // so 7.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    // A low byte below 128 (high bit clear) marks a full
                                                    // slot, and only those slots reach onChanged.
                                                    if ((word and 0xffL) < 128L) {
                                                        // Slot j of group g maps to element index g * 8 + j.
                                                        subscriber.onChanged.invoke(elements[(group shl 3) + j])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Only the last group has fewer than 8 slots, so a
                                                // short count ends the scan.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Clearing after delivery reports each invalidated element
                                    // once per pass.
                                    invalidated.clear()
                                    i++
                                }
                            } finally {
                                // This is reset in finally, so a throwing onChanged does not block
                                // later passes.
                                observer.isNotifying = false
                            }
                        }
                    }
                } while (observer.processPending())
                return Unit
            }
            4 -> return (target as PerformanceController).lazyInstance.value
            7 -> {
                // Builds sign-in options from the defaults plus the e-mail scope and the web client
                // id taken from resources, for which a server auth code is requested.
                val clientId = (target as SessionRepository).resourceProvider.getString(R.string.default_web_client_id)
                return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestServerAuthCode(clientId)
                    .build()
            }
            9 -> {
                val fragment = target as FilterCommonFragment
                // The flags are: no campaign id, opened from the brand catalog, and a filter
                // currently applied.
                return fragment.trackerFactory.create(fragment.campaignId == null, fragment.isFromBrandCatalog, fragment.currentFilter() != null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
