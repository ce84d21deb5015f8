package androidx.compose.runtime.tooling

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.runtime.b0
import article.ui.ArticleCardKt
import article.ui.ArticleScreen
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
import providers.ProvidedLocals
import app.queue.TaskQueue
import app.sizepicker.SizeSelectionFragment
import saveable.SaveableLocals
import saveable.SaveableStore
import java.lang.reflect.Method
import java.util.LinkedHashMap
import kotlin.jvm.internal.y_2
import kotlin.text.CharDirectionality

// Kinds of androidx.compose.runtime.tooling.c_2 that no file of the start's reach constructs (6 is
// SizeSelectorContent's, which nothing builds; only 20, PerformanceController's, 21, AuthSessionStore's, 22, LoungeApp's and 23, MultiTypeHolder's, are
// built). Their branches are library lazies and defaults that the decompiler merged in; they return
// to c_2 once a caller builds their kind.
internal class c_2Pending(@JvmField val a: Int) : Function0<Any?> {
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
