package app.support3
import catalog.CatalogApi
import com.bumptech.glide.load.engine.w_2
import com.bumptech.glide.load.resource.bitmap.d_2
import dates.DateParser
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.data.model.PlusBenefitResponse
import de.fenrorel.lounge.util.data.TimeFactory
import disposables.Disposable
import filters.FilterViewOwner
import kotlinx.coroutines.flow.MutableStateFlow
import flow.UserConsentSdk
import app.view.tree.ViewListener
import app.view.tree.WindowInsetsCompat2
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import motion.ArcSegment
import preferences.PreferencesStorage
import rx.CompletionObserver
import app.parcel.sizes.PdpUiModel
import subscribers.RxSubscriber
import tasks.TaskContext
import tasks.TaskListener
import widget.InsetsHolder

// Set aside from ObjectAdapter.kt. Only two constructions of ObjectAdapter exist: (PreferencesStorage)
// in AppComponent.createAdjustModule and () (the consent SDK) in CategoryTabViewModel.pendingEvents;
// neither is used as a ResourceTransformer, PdpUiModel, TaskListener or ViewListener, so these
// supertypes (the class line was
// `public class ObjectAdapter(adaptee: Any) : ResourceTransformer, PdpUiModel, TaskListener, ViewListener {`),
// their overrides, the constructors that nothing calls and the members of their targets wait here,
// out of the build; each returns once a caller builds its role.
abstract class ObjectAdapterPending(val target: Any) {
    constructor(compositeAdaptee: Any, modulationFactory: Any) : this(modulationFactory)

    constructor(timeFactory: TimeFactory, dateParser: DateParser) : this(dateParser)

    constructor(semitones: IntArray, pitches: FloatArray, bends: Array<FloatArray>) : this(segments(semitones, pitches, bends))

    public override fun transform(resource: w_2?, transformer: CatalogApi?): w_2? {
        // A null resource passes through as null without touching the target.
        return if (resource == null) null
            else d_2(target as Resources, resource)
    }

    public override fun release(ctx: TaskContext) {
        (target as CountDownLatch).countDown()
    }

    public override fun onApplyWindowInsets(result: WindowInsetsCompat2, view: View): WindowInsetsCompat2 {
        val left = result.left()
        val target = this.target as InsetsHolder
        target.insetLeft = left
        target.insetTop = result.top()
        target.insetRight = result.right()
        // Runs after left, top and right are stored. The bottom inset is not read.
        target.applyInsets()
        return result
    }

    public override fun onError(e: Throwable) {
        (target as CompletionObserver).onError(e)
    }

    public override fun onSubscribe(d: Disposable) {
        (target as CompletionObserver).onSubscribe(d)
    }

    /**
     * The success value is dropped and reported as plain completion.
     */
    public override fun onSuccess(o: Any?) {
        (target as CompletionObserver).onComplete()
    }

    fun notifyAutofillVisibility(view: View, virtualId: Int, visible: Boolean) {
        // The virtual-id overload of notifyViewVisibilityChanged needs API 27, so older devices do
        // nothing here.
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, visible)
        }
    }

    companion object {
        /**
         * Builds one row of arc segments per interval between consecutive [pitches];
         * mode 3 alternates between modes 1 and 2, unknown modes keep the previous one.
         */
        private fun segments(semitones: IntArray, pitches: FloatArray,
                             bends: Array<FloatArray>): Array<Array<ArcSegment>?> {
            // Builds one row per interval between consecutive pitches. bends needs at least
            // pitches.size rows and semitones at least nc entries.
            val nc = pitches.size - 1
            val result = arrayOfNulls<Array<ArcSegment>>(nc)
            var flipState = 1
            var primType = 1
            for (i in 0 until nc) {
                // Codes 0, 4 and 5 map to fixed primitives, 1 and 2 set the flip state, and
                // unknown codes reuse the previous primitive, which starts at 1.
                val primitive = when (semitones[i]) {
                    0 -> 3
                    1 -> {
                        flipState = 1
                        flipState
                    }
                    2 -> {
                        flipState = 2
                        flipState
                    }
                    3 -> {
                        // Alternates between 1 and 2. From the initial state, codes 3, 3, 3 give
                        // 2, 1, 2.
                        flipState = if (flipState != 1) 1 else 2
                        flipState
                    }
                    4 -> 4
                    5 -> 5
                    else -> primType
                }
                val knots_x: FloatArray = bends.get(i)
                val knots_y: FloatArray = bends.get(i + 1)
                val zNear = pitches.get(i)
                val zFar = pitches.get(i + 1)
                // Pairs consecutive knots: a row of 4 values gives 2 segments, from indices (0,1)
                // and (2,3). knots_y is read at the same indices.
                val nc_law = knots_x.size / 2
                result[i] = Array(nc_law) { j -> ArcSegment(primitive, zNear, zFar, knots_x[2 * j], knots_x[2 * j + 1], knots_y[2 * j], knots_y[2 * j + 1]) }
                primType = primitive
            }
            return result
        }
    }

    fun isActive(): Boolean {
        val value = (target as FilterViewOwner).host
        // Active only when a host exists and it is showing.
        return value != null && value.isShowing()
    }
}
