package app.lounge.support

import android.view.View
import app.catalog.binding.CheckboxItemBinding
import app.collections.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lounge.compose.util.ComposeUtils
import context.ContextUtils
import coordinator.CoordinatorLayoutParams
import coroutine.CoroutineBuilders
import coroutine.CoroutineHost
import app.customer.sync.CustomerPreferencesSync
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.ui.HardLoginEnforcerFragment
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment
import de.fenrorel.lounge.collapsingtopbar.NestedCoordinatorLayout
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel
import de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel
import de.fenrorel.lounge.filters.ui.SizeFilterViewModel
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.modalbottomsheet.ModalBottomSheetDragHandleView
import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import descriptors.SimpleDescriptor
import divider.DividerHandler
import app.filters2.FilterCommonFragment
import app.lounge.tracking.WatchdogExceptionHandler
import app.support2.AppHelpers
import java.util.Locale
import maps.MapUtils
import app.multi.MultiTypeHolder
import app.notification2.DeeplinkUriBuilder
import telemetry.PerformanceController
import serialization.DescriptorHashing
import app.session.SessionRepository
import app.internal.SharedTaskHolder
import app.tracing.SpanAttributeEnricher
import app.di3.EvaluationFactory
import view.NestedLayoutTree
import app.collections.ArrayUtils
import descriptors.DescriptorKind
import kotlinx.serialization.descriptors.SerialDescriptor
import net.openid.appauth.l_2
import text.StringUtils
import observer.StateObserver
import observer.Subscriber

// Kinds of SwitchSupplier that nothing in the sources constructs (only 4, 7, 9, 15 and 16 are built:
// PerformanceController, SessionRepository, FilterCommonFragment, SharedTaskHolder's day holders; kind 2, the snapshot observer's
// notification pass, is built only by androidx.compose.foundation.lazy.layout.ComposeLambda's kind 17,
// and nothing constructs that class). Their branches
// name classes that exist nowhere; they return to SwitchSupplier once a caller builds their kind.
@Suppress("UNCHECKED_CAST")
class SwitchSupplierPending(val selector: Int, val target: Any?) {

    fun invoke(): Any? {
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
            0 -> {
                val multiTypeHolder = target as MultiTypeHolder
                return MapUtils.mapOfPairs(arrayOf(Pair("productSku", multiTypeHolder.sku), Pair("campaign_level_1", multiTypeHolder.campaignLevel), Pair("productCampaign", multiTypeHolder.campaign)))
            }
            1 -> return if ((target as SpanAttributeEnricher).deviceInfo.isTablet()) "tablet" else "smartphone"
            3 -> {
                // Walks up the view ancestors to the first whose CoordinatorLayoutParams hold a
                // BottomSheetBehavior, and returns null if no ancestor does.
                val parent = (target as ModalBottomSheetDragHandleView).getParent()
                var view: View? = if (parent is View) parent else null
                while (view != null) {
                    val layoutParams = view.getLayoutParams()
                    val params = layoutParams as? CoordinatorLayoutParams
                    val behavior = params?.behavior
                    if (behavior is BottomSheetBehavior<*>) {
                        return behavior
                    }
                    val nextParent = view.getParent()
                    view = if (nextParent is View) nextParent else null
                }
                return null
            }
            5 -> return AppHelpers.loadThemeTypeface((target as CheckboxItemBinding).root.context)
            6 -> return (target as DeeplinkUriBuilder).factory.create(Source.PushNotification)
            8 -> {
                (target as HardLoginEnforcerFragment).exit(false)
                return Unit
            }
            10 -> {
                val viewModel = target as BrandFilterViewModel
                return viewModel.trackerFactory.create(viewModel.campaignId == null, viewModel.isFromBrandCatalog, viewModel.appliedFilter != null)
            }
            11 -> {
                val viewModel = target as CategoriesFilterViewModel
                return viewModel.filterTrackerFactory.create(viewModel.campaignId == null, viewModel.isFromBrandCatalog, viewModel.appliedFilter != null)
            }
            12 -> {
                val viewModel = target as SizeFilterViewModel
                return viewModel.trackerFactory.create(viewModel.campaignId == null, viewModel.isFromBrandCatalog, viewModel.appliedFilter != null)
            }
            13 -> return EvaluationFactory.createDefault((target as SortingFilterViewModel).trackerFactory, false, false, false, 62)
            14 -> {
                val viewModel = target as MyFilterViewModel
                // This tracker takes only the campaign and brand-catalog flags, with no
                // applied-filter flag.
                return viewModel.trackerFactory.create(viewModel.campaignId == null, viewModel.isFromBrandCatalog)
            }
            17 -> {
                // Each call builds its own scope on the background dispatcher, and failures go to
                // WatchdogExceptionHandler.
                val job = CoroutineBuilders.newJob()
                val customerPreferencesSync = target as CustomerPreferencesSync
                return CoroutineBuilders.scopeOf(ComposeUtils.plusContext(job, customerPreferencesSync.dispatchers.background).plus(WatchdogExceptionHandler(customerPreferencesSync)))
            }
            18 -> {
                val coroutineContext = (target as CoroutineHost).coroutineContext
                return ContextUtils.getJob(coroutineContext)
            }
            19 -> {
                (target as SignOnAuthFragment).getParentFragmentManager().R()
                return Unit
            }
            20 -> {
                (target as SsoTncOnboardingFragment).viewModel.dataSource.completeOnboarding()
                return Unit
            }
            21 -> {
                val descriptor = target as SimpleDescriptor
                return DescriptorHashing.computeHashCode(descriptor, descriptor.elementDescriptors)
            }
            22 -> return NestedLayoutTree(target as NestedCoordinatorLayout)
            23 -> return CollectionUtils.toList((target as DividerHandler).items)
        }
        return null
    }

    // session 5: the else branch (kotlinx.serialization's Unit descriptor), which nothing constructs (every construction: kinds 2, 4, 7, 9); SwitchSupplier's else now throws NoWhenBranchMatchedException, the decompiled files' form for an unmatched kind
            else -> {
                // This builds an OBJECT descriptor named kotlin.Unit with no elements; with these
                // constant inputs neither check below can throw.
                val kind = DescriptorKind.OBJECT
                val descriptors = arrayOf<SerialDescriptor>()
                if (StringUtils.isBlank("kotlin.Unit")) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == DescriptorKind.CLASS) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val builder = l_2("kotlin.Unit")
                return SimpleDescriptor("kotlin.Unit", kind, builder.a.size, ArrayUtils.asList(descriptors), builder)
            }
}
