package app.cart.addtocart
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.contextcompat.MainExecutors
import app.deps.Dependencies
import app.eventstore.PairDependencyFactory
import app.eventstore.SingleDependencyFactory
import executor.HandlerExecutor
import app.fontcompat.FontLoader
import app.fonts.PaintHolder
import fonts.ResourceFontSpec
import app.formatting.VariationSettingFormatter
import app.inject.CachingProvider
import app.mathutil.Ranges
import app.paint.PaintVariations
import app.scheduling.DefaultSchedulerFactory
import app.shared.ContextClock
import app.shared.DensityUtils
import tasks.PendingTask
import tasks.TaskContinuation
import app.taskutil.TaskFactory
import app.textjoin.ListJoiner
import app.timesync.AdaptedTimeClient
import app.timesync.CallbackDispatcher
import taskresults.TaskResults
import app.timesync.TimeClientCore
import app.timesync.TimeLogger
import app.timesync.TimeSource
import app.timesync.TimeSourceWrapper
import app.transport.ConfigFactory
import app.transport.ExecutorFactory
import app.transport.TransportComponent
import app.transport.TripleDependencyFactory
import app.upload.UploaderFactory
import app.upload.WorkInitializerFactory
import de.fenrorel.lounge.cart.data.ExpiredArticlesNotificationWorker
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.first

// Members of AppServices that nothing constructs or calls (session 5, cartc): the (Context, Int) and empty
// constructors, the Google transport runtime graph, the variable-font loader and the trusted-time task
// continuation (AppServices dropped its TaskContinuation supertype with it). Parked text, never compiled.
abstract class AppServicesPending {
	private var context: Context? = null

	/**
	 * Kind 2 keeps the application context, so this object never holds an Activity; any other kind
	 * stores the given context as is, even null.
	 */
	constructor(context: Context?, kind: Int) {
		when (kind) {
			2 -> this.context = context!!.applicationContext
			else -> this.context = context
		}
	}

	constructor()

	/**
	 * Throws IllegalStateException when no context is set. The one cached eventStoreProvider goes
	 * to the scheduler, uploader and work initializer, so all three share the same store.
	 */
	fun buildTransportComponent(): TransportComponent {
		val appContext = context
			?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
		val component = TransportComponent()
		component.executorProvider = CachingProvider.of(ExecutorFactory.INSTANCE)
		val contextFactory = SingleDependencyFactory(3, appContext)
		component.contextFactory = contextFactory
		val creationContextFactory = SingleDependencyFactory(0, contextFactory)
		component.backendRegistryProvider =
			CachingProvider.of(PairDependencyFactory(contextFactory, creationContextFactory, 0))
		val sharedContextFactory = component.contextFactory
		component.schemaFactory = SingleDependencyFactory(2, sharedContextFactory)
		val packageNameProvider = CachingProvider.of(SingleDependencyFactory(1, sharedContextFactory))
		val schemaFactory = component.schemaFactory
		val eventStoreProvider = CachingProvider.of(PairDependencyFactory(schemaFactory, packageNameProvider, 1))
		component.eventStoreProvider = eventStoreProvider
		val config = ConfigFactory(1)
		val contextFactoryForScheduler = component.contextFactory
		val workScheduler = TripleDependencyFactory(contextFactoryForScheduler, eventStoreProvider, config, 1)
		val executorProvider = component.executorProvider
		val backendRegistryProvider = component.backendRegistryProvider
		val scheduler = DefaultSchedulerFactory(
			executorProvider,
			backendRegistryProvider,
			workScheduler,
			eventStoreProvider,
			eventStoreProvider,
		)
		val uploader = UploaderFactory(
			contextFactoryForScheduler,
			backendRegistryProvider,
			eventStoreProvider,
			workScheduler,
			executorProvider,
			eventStoreProvider,
			eventStoreProvider,
		)
		val workInitializer = WorkInitializerFactory(executorProvider, eventStoreProvider, workScheduler, eventStoreProvider)
		component.runtimeProvider = CachingProvider.of(TripleDependencyFactory(scheduler, uploader, workInitializer, 0))
		return component
	}

	// Applies the font's variation settings through a shared Paint when there are any.
	fun loadTypeface(font: ResourceFontSpec?): Typeface? {
		var typeface: Typeface? = null
		if (font != null) {
			val appContext = context
			val loaded = FontLoader.load(appContext, font.resId)!!
			val variationSettings = font.variationSettings
			val sdk = Build.VERSION.SDK_INT
			if (sdk >= 26) {
				val settings = variationSettings.settings
				if (!settings.isEmpty()) {
					// The Paint comes from a shared cache, so it is prepared and given this
					// typeface before its variation settings change. The typeface returned is read
					// back from that Paint.
					val paintCache = PaintHolder.paintCache
					var paint = paintCache.get() as Paint?
					if (paint == null) {
						paint = Paint()
						paintCache.set(paint)
					}
					PaintVariations.prepare(paint)
					paint.typeface = loaded
					val density = DensityUtils.density(appContext)
					val fontWeightAdjustment =
						if (sdk >= 31 && appContext!!.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE) {
							appContext.resources.configuration.fontWeightAdjustment
						} else {
							0
						}
					val settingsText =
						if (fontWeightAdjustment == 0) {
							ListJoiner.join(settings, null, VariationSettingFormatter(density), 31)
						} else {
							// The weight is 400 plus the adjustment, kept within 1..1000. For
							// example, an adjustment of 300 gives 700.0.
							val weight = Ranges.coerce(fontWeightAdjustment + 400F, 1F, 1000F)
							ListJoiner.join(settings, null, VariationSettingFormatter(density), 31) +
								(if (!settings.isEmpty()) "," else "") + "'wght' " + weight
						}
					PaintVariations.setVariationSettings(paint, settingsText)
					return paint.typeface
				}
			}
			// Below API 26, or when there are no settings, the loaded typeface is returned
			// unchanged. A null font returns null.
			typeface = loaded
		}
		return typeface
	}

	/**
	 * A failed task has its failure forwarded. On success, callbacks are posted to the main
	 * thread: on API 28+ through MainExecutors, and below that through a Handler on the main
	 * looper.
	 */
	fun onComplete(task: PendingTask): Any? {
		if (task.isSuccessful()) {
			val source = task.getResult() as TimeSource
			val wrapper = TimeSourceWrapper(source)
			val sdk = Build.VERSION.SDK_INT
			val appContext = context
			val executor: Executor =
				if (sdk >= 28) {
					MainExecutors.of(appContext)
				} else {
					val mainLooper = appContext!!.mainLooper
					val handler = Handler(mainLooper)
					HandlerExecutor(handler, 1)
				}
			val logger = TimeLogger("TrustedTimeClientAdapter")
			val dispatcher = CallbackDispatcher(executor, logger, 1)
			val core = TimeClientCore(wrapper, dispatcher)
			val clock = ContextClock(appContext)
			return TaskFactory.completed(AdaptedTimeClient(core, clock))
		}
		return TaskResults.forwardFailure(task)
	}

}
