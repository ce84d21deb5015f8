package androidx.compose.runtime.tooling

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.runtime.b0
import article.ui.ArticleCardKt
import article.ui.ArticleScreen
import background.BackgroundWork
import consent2.ConsentBannerDialogFragment
import app.consent2.ConversionFunction
import de.fenrorel.lounge.lux.countdown.CountDownView
import de.fenrorel.lounge.catalog.ui.CatalogAutocompleteSuggestionsView
import de.fenrorel.lounge.catalog.ui.view.CatalogFiltersView
import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsCustomView
import de.fenrorel.lounge.ui.view.ErrorView
import fallback.FallbackDefaults
import fallback.FallbackLocals
import holders.DefaultViewHolderFactory
import app.multiadapter.Injector
import app.multiadapter.InjectorCompanion
import injection.ViewHolderFactory
import module.AppModule
import module.AppModuleDefaults
import app.parcel.sizes.PdpUiModel
import com.google.firebase.perf.FirebasePerformance as Performance
import com.google.firebase.FirebaseApp as AppContainer
import providers.ProvidedLocals
import app.queue.TaskQueue
import saveable.SaveableLocals
import saveable.SaveableStore
import app.sizepicker.SizeSelectionFragment
import java.lang.reflect.Method
import java.util.LinkedHashMap
import kotlin.jvm.internal.y_2
import kotlin.text.CharDirectionality

/**
 * A no-argument function whose result is selected by [a]. Branches that only read a static
 * field do so for its class initialization.
 */
internal class c_2(@JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                d_2.a
                null
            }
            1 -> {
                e_2.a
                null
            }
            // Any failure in the lookup or in setAccessible yields null instead of an exception.
            2 -> try {
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                    isAccessible = true
                }
            } catch (ignored: Throwable) {
                null
            }

            // Looks up the four-argument beginTransaction on the return type of the method held in
            // d. The result is null if d holds null or the lookup throws.
            3 -> try {
                (androidx.sqlite.db.framework.c_2.d.value as Method?)?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java,
                )
            } catch (ignored: Throwable) {
                null
            }

            4 -> CharDirectionality.a()
            5 -> {
                AppModule.local
                AppModuleDefaults.DEFAULT
            }
            6 -> {
                SizeSelectionFragment.logger
                Unit
            }
            7 -> {
                CatalogAutocompleteSuggestionsView.defaultLayoutId
                Unit
            }
            8 -> {
                ArticleCardKt.articleSpacing
                Unit
            }
            // The argument is passed as given; b0 is not shown.
            9 -> b0(0)
            10 -> {
                ArticleScreen.defaultIndex
                Unit
            }
            11 -> {
                CountDownView.defaultState
                Unit
            }
            12 -> {
                ErrorView.DEFAULT_STATE
                Unit
            }
            // This branch always throws IllegalStateException with this message.
            13 -> error("CompositionLocal LocalLifecycleOwner not present")
            14 -> androidx.compose.runtime.b_2.t("")

            15 -> {
                CatalogFiltersView.defaultState
                Unit
            }
            // Each call returns a new store backed by its own empty insertion-ordered map.
            16 -> SaveableStore(LinkedHashMap())
            17 -> {
                SaveableLocals.localStore
                null
            }
            18 -> {
                ProvidedLocals.local
                null
            }
            19 -> {
                PdpRecoCampaignsCustomView.defaultState
                // Reading the static field first forces its class to initialize before the
                // injector is built.
                Injector.create(InjectorCompanion.instance, arrayOf<ViewHolderFactory>(DefaultViewHolderFactory(1)), null, 14)
            }

            20 -> {
                // The cast throws if the container returns null or a non-Performance object.
                AppContainer.getInstance().get(Performance::class.java) as Performance
            }

            21 -> BackgroundWork()
            22 -> ConsentBannerDialogFragment()
            // Each value begins with its own key, followed by three more '|'-separated fields. For
            // example, "cart_expired" maps to the four fields cart_expired, cart, expire and
            // "Event - Cart - Expire". A new map is built on every call. mapOf keeps pair order,
            // and a repeated key would keep its last value.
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

            // initialize() runs before the model is returned, so callers never see it
            // uninitialized.
            24 -> PdpUiModel(ConversionFunction(13)).apply {
                initialize()
            }

            // This branch always throws IllegalStateException, naming the TaskQueue class in its
            // message.
            25 -> error("No ${y_2.a(TaskQueue::class.java).c()} implementation specified")
            else -> {
                // Every other value of a falls here, including negatives and anything above 25.
                FallbackLocals.local
                FallbackDefaults.DEFAULT
            }
        }
    }
}
