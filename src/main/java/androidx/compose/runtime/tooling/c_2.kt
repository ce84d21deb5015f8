/*
 * Acts as several distinct zero-argument factories in one class, with the constructor's integer
 * choosing which one runs. Calling invoke maps a to one result: 20 looks up a FirebasePerformance
 * component from the default FirebaseApp, 21 and 22 construct new objects, and 23 builds a map of
 * event names to descriptor strings. Any other value is accepted at construction and only fails
 * when invoke is called. No state beyond a is kept, so each call repeats the lookup or allocation,
 * and callers that need one shared instance must cache the result themselves.
 */
package androidx.compose.runtime.tooling

import com.facebook.internal.CallbackManagerImpl
import consent2.ConsentBannerDialogFragment
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.FirebaseApp

/**
 * A no-argument function whose result is selected by [a]. Branches that only read a static
 * field do so for its class initialization.
 */
internal class c_2(@JvmField val a: Int) : Function0<Any?> {
    /**
     * The result is typed Any?, so callers must cast it to the type their selector produces. a is
     * read again on every call, so one c_2 always yields the same kind of result.
     */
    override fun invoke(): Any? {
        // Only 20 through 23 are handled. For example, c_2(21).invoke() returns a new
        // CallbackManagerImpl, while c_2(24).invoke() reaches the else branch and throws
        // NoWhenBranchMatchedException.
        return when (a) {
            // FirebaseApp.getInstance() needs the default app to be initialized first; otherwise
            // it throws IllegalStateException before the lookup is reached.
            20 -> {
                // The cast throws if the container returns null or a non-FirebasePerformance object.
                FirebaseApp.getInstance().get(FirebasePerformance::class.java) as FirebasePerformance
            }

            // A new instance is built on every call, so two invocations return two distinct
            // objects, not one shared object.
            21 -> CallbackManagerImpl()
            // Built with its no-argument constructor on every call; nothing else is set on it
            // here, so any further setup is left to the caller.
            22 -> ConsentBannerDialogFragment()
            // A new read-only map is built on every call, and mapOf keeps the pairs' insertion
            // order when iterating. Each value starts with its own key, followed by three more
            // '|'-separated fields. For example, "cart_expired" maps to
            // "cart_expired|cart|expire|Event - Cart - Expire", and splitting that on '|' gives
            // four parts, the first equal to the key. The later fields cannot be worked out from
            // the key: checkout_confirm_editDelivery is filed under address, not confirm, and the
            // PHfeebanner entries are filed under settings. Any new entry must therefore be
            // written out in full.
            23 -> mapOf(
                Pair(
                    "checkout_address_selectCountry",
                    "checkout_address_selectCountry|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_pupSearch", "checkout_address_pupSearch|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_pupClick", "checkout_address_pupClick|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_pupHours", "checkout_address_pupHours|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_pupSelect", "checkout_address_pupSelect|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_deliveryHome", "checkout_address_deliveryHome|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_deliveryPup", "checkout_address_deliveryPup|checkout|address|Event - Checkout - Address"

                ),
                Pair(
                    "checkout_address_deliveryPackstation", "checkout_address_deliveryPackstation|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_pupEdit", "checkout_address_pupEdit|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_editDelivery", "checkout_address_editDelivery|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_editBilling", "checkout_address_editBilling|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_confirm_editDelivery", "checkout_confirm_editDelivery|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_confirm_editBilling", "checkout_confirm_editBilling|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_confirm_pupSwitch", "checkout_confirm_pupSwitch|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_confirm_pay_button_bottom", "checkout_confirm_pay_button_bottom|checkout|confirm|Event - Checkout Confirm Events"
                ),
                Pair(
                    "checkout_VAT_shown", "checkout_VAT_shown|checkout|VAT|Event - Checkout - VAT Message"
                ),
                Pair(
                    "checkout_confirm_removeItem", "checkout_confirm_removeItem|checkout|confirm|Event - Checkout Confirm Events"
                ),
                Pair(
                    "checkout_confirm_backCross", "checkout_confirm_backCross|checkout|confirm|Event - Checkout Confirm Events"
                ),
                Pair(
                    "checkout_confirm_findPup", "checkout_confirm_findPup|checkout|confirm|Event - Checkout Confirm Events"
                ),
                Pair(
                    "checkout_abandonment_removeItem_view", "checkout_abandonment_removeItem_view|checkout|abandonment|Event - Checkout Abandonment Events"
                ),
                Pair(
                    "checkout_abandonment_removeItem_remove", "checkout_abandonment_removeItem_remove|checkout|abandonment|Event - Checkout Abandonment Events"
                ),
                Pair(
                    "checkout_abandonment_removeItem_keep", "checkout_abandonment_removeItem_keep|checkout|abandonment|Event - Checkout Abandonment Events"
                ),
                Pair(
                    "checkout_abandonment_backCross_view", "checkout_abandonment_backCross_view|checkout|abandonment|Event - Checkout Abandonment Events"
                ),
                Pair(
                    "checkout_abandonment_backCross_back", "checkout_abandonment_backCross_back|checkout|abandonment|Event - Checkout Abandonment Events"
                ),
                Pair(
                    "checkout_abandonment_backCross_stay", "checkout_abandonment_backCross_stay|checkout|abandonment|Event - Checkout Abandonment Events"
                ),
                Pair(
                    "checkout_address_add_click", "checkout_address_add_click|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_edit_click", "checkout_address_edit_click|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_save", "checkout_address_save|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_suggestionShown", "checkout_address_suggestionShown|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_suggestionSave", "checkout_address_suggestionSave|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_newAddressSaved", "checkout_address_newAddressSaved|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_confirmShown", "checkout_address_confirmShown|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_confirmSave", "checkout_address_confirmSave|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "checkout_address_confirmCancel", "checkout_address_confirmCancel|checkout|address|Event - Checkout - Address"
                ),
                Pair(
                    "cart_expired", "cart_expired|cart|expire|Event - Cart - Expire"
                ),
                Pair(
                    "checkout_success_PHfeebanner_view", "checkout_success_PHfeebanner_view|settings|details|Event - Account and Personal Details"
                ),
                Pair(
                    "checkout_success_PHfeebanner_click", "checkout_success_PHfeebanner_click|settings|details|Event - Account and Personal Details"
                ),
                Pair(
                    "checkoutSuccess_cpj_banner_shown", "checkoutSuccess_cpj_banner_shown|Checkout Success|Cross Platform Journey|Event - Checkout Success - Cross Platform Journey"
                ),
                Pair(
                    "checkoutSuccess_cpj_banner_CTA_click", "checkoutSuccess_cpj_banner_CTA_click|Checkout Success|Cross Platform Journey|Event - Checkout Success - Cross Platform Journey"
                ),
                Pair(
                    "checkoutSuccess_cpj_modal_close", "checkoutSuccess_cpj_modal_close|Checkout Success|Cross Platform Journey|Event - Checkout Success - Cross Platform Journey"
                ),
                Pair(
                    "checkoutSuccess_cpj_modal_CTA_click", "checkoutSuccess_cpj_modal_CTA_click|Checkout Success|Cross Platform Journey|Event - Checkout Success - Cross Platform Journey"
                ),
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
