package app.compose.util

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.compose.runtime.W_2
import app.coroutines.lambda.SaveableListFunction as EffectRestart
import insets.InsetsEffectTask
import insets.ViewEffectTask
import kotlinx.coroutines.CoroutineScope
import platform.AndroidLocals
import units.ScreenDensity
import viewstate.ViewAttachListener
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.b0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.lifecycle.F_2
import campaignlist.CampaignRowState
import catalog.HeaderCardLambdas
import app.ui.compose.SpacingTokens
import catalog.ScrollTask
import catalog.VisibleItemsTask
import checks.Preconditions
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import de.fenrorel.lounge.authentication.data.DataLambdas
import de.fenrorel.lounge.links.Source
import effects.LifecycleDisposable
import fonts.FontWeights
import futures.DeferredCompletion
import headerrestart.SectionHeaderRestart
import holder.Holder
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import lazygrid.GridState
import lazylist.ListStates
import lazyrow.LazyRows
import lifecyclecompose.LifecycleEffectRestart
import lifecyclecompose.LocalLifecycle
import lifecyclecompose.ResumeEffectScope
import lifecyclecompose.StartEffectScope
import lifecyclerestart.ResumeEffectRestart
import tortemex.com.google.protobuf.N2_2
import material.IconViews
import compose.sheet.internal.V1_2 as TextViews
import modifiers.ClearSemantics
import node.NodeOps
import paging.LoadMoreRestart
import paging.LoadMoreTask
import painters.PainterResources
import platform.Locals
import platform.NestedScrollInterop
import preconditions.Checks
import rowrestart.ScrollableContentRestart
import semantics.RoleValue
import semantics.SemanticsModifier as Semantics
import shapes.Shapes
import storage.DataUpdater
import storage.MigrationTask
import resources.StringResources
import support.SupportUtils
import tasks.DeferredTask
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTypography
import app.ui.theme.LuxTheme
import app.rx.Alignments
import app.rx.ModifierMaterializer
import app.rx.UiModifierCompanion
import visibilitystate.VisibilityTrackers

// Companion members of ComposeUiHelpers that no file names (no caller, none reached from the members
// that are called): library code and composables of other screens that the decompiler merged in
// (Glide module loading, Guava formatting, Unity messages, parcel and DataStore helpers, lifecycle
// and load-more effects, campaign rows). A member returns to ComposeUiHelpers' companion once a
// caller needs it.
object ComposeUiHelpersPending {
        @JvmStatic
        fun throwModuleInstantiationError(clazz: Class<*>, e: java.lang.ReflectiveOperationException): Nothing {
            throw java.lang.RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
        @JvmStatic
        fun loadGlideModule(className: String): OkHttpGlideModule {
            val clazz: Class<*>
            try {
                clazz = java.lang.Class.forName(className)
            } catch (e2: ClassNotFoundException) {
                throw java.lang.IllegalArgumentException("Unable to find GlideModule implementation", e2)
            }
            val module: Any = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e3: InstantiationException) {
                throwModuleInstantiationError(clazz, e3)
            } catch (e4: IllegalAccessException) {
                throwModuleInstantiationError(clazz, e4)
            } catch (e5: NoSuchMethodException) {
                throwModuleInstantiationError(clazz, e5)
            } catch (e6: InvocationTargetException) {
                throwModuleInstantiationError(clazz, e6)
            }
            if (module !is OkHttpGlideModule) {
                throw java.lang.RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The arguments are converted in place, like the caller's array.
            val null_converted = args as Array<Any?>
            val size = null_converted.size
            for (i in 0 until size) {
                val arg = null_converted[i]
                null_converted[i] = if (arg != null) {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // A toString that throws doesn't stop the formatting. The argument is
                        // shown as "<ClassName@hexIdentityHash threw ExceptionClassName>", and the
                        // exception is logged at WARNING under the logger name below.
                        val number = Integer.toHexString(java.lang.System.identityHashCode(arg))
                        val objToString = arg.javaClass.name + '@' + number
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        val level = Level.WARNING
                        logger.log(level, "Exception during lenientFormat for $objToString", e)
                        val class_converted = e.javaClass
                        "<$objToString threw ${class_converted.getName()}>"
                    }
                } else {
                    "null"
                }
            }
            // The starting capacity allows 16 characters per argument, so a 10-character template
            // with 3 arguments starts at 58. The builder still grows past that when needed.
            val builder = StringBuilder(template.length + 16 * null_converted.size)
            var templateStart = 0
            var i2 = 0
            // Each "%s" in the template takes the next argument in order, and any other format
            // sequence is copied literally. For example, ("a %s b %s", 1) gives "a 1 b %s", and
            // ("x=%s", 1, 2) gives "x=1 [2]".
            while (i2 < null_converted.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(null_converted[i2])
                templateStart = placeholderStart + 2
                i2++
            }
            builder.append(template, templateStart, template.length)
            // Arguments left over once the template has no more "%s" are appended in square
            // brackets, separated by commas, so no argument is ever dropped.
            if (i2 < null_converted.size) {
                builder.append(" [")
                builder.append(null_converted[i2])
                i2++
                while (i2 < null_converted.size) {
                    builder.append(", ")
                    builder.append(null_converted[i2])
                    i2++
                }
                builder.append(']')
            }
            return builder.toString()
        }
        @JvmStatic
        fun sendUnityMessage(message: String?, payloadType: String?) {
            try {
                // The class is looked up once and kept. If the lookup fails, the field stays
                // uninitialized and the next call tries again. The method is looked up on every
                // call.
                if (!::unityPlayerClass.isInitialized) {
                    unityPlayerClass = java.lang.Class.forName("com.unity3d.player.UnityPlayer")
                }
                val method = unityPlayerClass.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                method.invoke(unityPlayerClass, "UnityFacebookSDKPlugin", message, payloadType)
            } catch (e: Exception) {
                Log.e("G5.a", "Failed to send message to Unity", e)
            }
        }
        lateinit var unityPlayerClass: Class<*>
		@JvmStatic
        fun unmodifiableSetOf(vararg values: String): Set<String> {
            return if (values.isEmpty()) {
                Collections.emptySet()
            } else {
                // Duplicates collapse into one entry. An empty call returns the shared empty set
                // instead of a new one, and both results are read-only.
                Collections.unmodifiableSet(HashSet(Arrays.asList(*values)))
            }
        }
		@JvmStatic
        fun validateAdditionalParameters(
            additional: Map<String, String>?,
            reservedNames: Set<String>
        ): Map<String, String> {
            // A null map is accepted and treated as no extra parameters.
            if (additional == null) {
                return Collections.emptyMap()
            }
            // LinkedHashMap keeps the caller's iteration order in the result.
            val newAdditional: MutableMap<String, String> = LinkedHashMap()
            for ((key, value) in additional) {
                Checks.notNull("additional parameter keys cannot be null", key)
                Checks.notNull("additional parameter values cannot be null", value)
                // A key found in reservedNames fails the whole call with IllegalArgumentException,
                // and no partial map is returned.
                require(!reservedNames.contains(key)) {
                    "Parameter ${key} is directly supported via the authorization request builder, use the builder method instead"
                }
                newAdditional[key] = value
            }
            return Collections.unmodifiableMap(newAdditional)
        }

        const val NO_OP_FLAGS = 0
        const val DEFAULT_FLAGS = 0
        @JvmField
        var cachedHolder: Holder? = null

        /**
         * An int flag is read first. 0 means null, and nothing more is read. Any other value means
         * the object follows. The writer must write the same flag before the object, or later
         * reads start at the wrong position.
         */
        @JvmStatic
        fun <T> readNullableParcelable(
            parcel: Parcel,
            creator: Parcelable.Creator<T>
        ): T? = if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }

        // Runs the migrations in one update, then every collected clean-up; failures are
        // gathered as suppressed exceptions and the first one is rethrown at the end.
        @JvmStatic
        suspend fun forEachSuspending(migrations: List<*>, updater: DataUpdater) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // The clean-up list starts empty and is handed to the task. Whatever it holds once
            // update returns is run below, in list order. If update itself throws, no clean-up
            // runs.
            updater.update(MigrationTask(migrations, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun appendSourceParam(builder: Uri.Builder, source: Source): Uri.Builder {
            return source.addToUri(builder)
        }

        @JvmStatic
        fun asListenableFuture(deferred: DeferredTask): androidx.concurrent.futures.j {
            val holder = androidx.concurrent.futures.h_2()
            holder.c = androidx.concurrent.futures.k()
            val future = androidx.concurrent.futures.j(holder)
            holder.b = future
            holder.a = SupportUtils::class.java
            // If registering the completion callback throws, the exception is sent into the
            // returned future instead of propagating, so callers always get a future. The string
            // label is set only when registration succeeds.
            return try {
                deferred.onCompletion(DeferredCompletion(holder, 3, deferred))
                holder.a = "Deferred.asListenableFuture"
                future
            } catch (e: Exception) {
                future.b.k(e)
                future
            }
        }
		@JvmStatic
        fun checkNonNullEntry(key: Any?, value: Any?) {
            // The key is checked first, so an entry where both are null reports the null key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value != null) return
            throw NullPointerException("null value in entry: $key=null")
        }

        @JvmStatic
        fun ObserveLifecycleStart(
            key: Any?,
            lifecycleOwner: F_2?,
            effects: (Any?) -> Unit,
            composer: m_2,
            changed: Int
        ) {
            var owner = lifecycleOwner
            val composerImpl = composer as r_2
            composerImpl.W(1220373486)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(key)) 4 else 2) or changed
            } else {
                changed
            }
            // The owner slot is marked 16 without being compared, because the owner may be
            // replaced from LocalLifecycle.owner below.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(effects)) 256 else 128)
            }
            if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
                composerImpl.S()
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.Q()
                } else {
                    // The owner passed in is replaced here on every path, except when bit 0 of
                    // changed is set and x() returns false.
                    owner = composerImpl.j(LocalLifecycle.owner) as F_2
                }
                // The owner bits (0x70) are cleared and only the effects bits (0x380) are passed
                // on. Effects is the third parameter in both functions, so its bits keep the same
                // position. The Impl function compares owner and scope itself.
                val dirtyWithoutOwner = dirty and 0x70.inv()
                composerImpl.q()
                val inputsChanged = composerImpl.f(key) or composerImpl.f(owner)
                var scope = composerImpl.K()
                if (inputsChanged || scope == androidx.compose.runtime.l_2.a) {
                    // The non-null assertion throws if a null owner was passed and not replaced
                    // above. The scope is rebuilt whenever the key or the owner differs from the
                    // last call.
                    scope = StartEffectScope(owner!!.lifecycle)
                    composerImpl.f0(scope)
                }
                ObserveLifecycleStartImpl(owner, scope as StartEffectScope, effects, composerImpl, dirtyWithoutOwner and 0x380)
            } else {
                composerImpl.Q()
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = LifecycleEffectRestart(key, owner, effects, changed)
            }
        }

        @JvmStatic
        fun ObserveLifecycleStartImpl(
            lifecycleOwner: F_2?,
            scope: StartEffectScope,
            effects: (Any?) -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(912823238)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(lifecycleOwner)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(scope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(effects)) 256 else 128)
            }
            if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
                // The effect is rebuilt when the scope or owner instance differs, or when effects
                // is reported as changed ((dirty & 0x380) == 256).
                val inputsChanged = composerImpl.h(scope) or ((dirty and 0x380) == 256) or composerImpl.h(lifecycleOwner)
                var effect = composerImpl.K()
                if (inputsChanged || effect == androidx.compose.runtime.l_2.a) {
                    effect = LifecycleDisposable(lifecycleOwner, scope, effects, 6)
                    composerImpl.f0(effect)
                }
                androidx.compose.runtime.b_2.d(lifecycleOwner, scope, effect as (Any?) -> Unit, composerImpl)
            } else {
                composerImpl.Q()
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = LifecycleEffectRestart(lifecycleOwner, scope, effects, changed, 2)
            }
        }

        @JvmStatic
        fun ObserveLifecycleResume(
            lifecycleOwner: F_2?,
            effects: (Any?) -> Unit,
            composer: m_2,
            changed: Int
        ) {
            var owner = lifecycleOwner
            val composerImpl = composer as r_2
            composerImpl.W(-1408314671)
            // There is no key here. The owner slot is marked 16 unconditionally, and effects is
            // compared no matter what changed already says.
            val dirty = changed or 0x10 or (if (composerImpl.h(effects)) 256 else 128)
            if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
                composerImpl.S()
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.Q()
                } else {
                    owner = composerImpl.j(LocalLifecycle.owner) as F_2
                }
                val dirtyWithoutOwner = dirty and 0x70.inv()
                composerImpl.q()
                // Unit takes the place of the key used in the start variant, so only a change of
                // owner rebuilds the scope.
                val inputsChanged = composerImpl.f(Unit) or composerImpl.f(owner)
                var scope = composerImpl.K()
                if (inputsChanged || scope == androidx.compose.runtime.l_2.a) {
                    scope = ResumeEffectScope(owner!!.lifecycle)
                    composerImpl.f0(scope)
                }
                ObserveLifecycleResumeImpl(owner, scope as ResumeEffectScope, effects, composerImpl, dirtyWithoutOwner and 0x380)
            } else {
                composerImpl.Q()
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = ResumeEffectRestart(owner, effects, changed, 2)
            }
        }

        @JvmStatic
        fun ObserveLifecycleResumeImpl(
            lifecycleOwner: F_2?,
            scope: ResumeEffectScope,
            effects: (Any?) -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(228371534)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(lifecycleOwner)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(scope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(effects)) 256 else 128)
            }
            if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
                // The same rebuild rule applies as in the start variant: a different scope or
                // owner, or effects reported as changed.
                val inputsChanged = composerImpl.h(scope) or ((dirty and 0x380) == 256) or composerImpl.h(lifecycleOwner)
                var effect = composerImpl.K()
                if (inputsChanged || effect == androidx.compose.runtime.l_2.a) {
                    effect = LifecycleDisposable(lifecycleOwner, scope, effects, 5)
                    composerImpl.f0(effect)
                }
                androidx.compose.runtime.b_2.d(lifecycleOwner, scope, effect as (Any?) -> Unit, composerImpl)
            } else {
                composerImpl.Q()
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = LifecycleEffectRestart(lifecycleOwner, scope, effects, changed, 0)
            }
        }

        @JvmStatic
        fun LoadMoreEffect(
            lazyGridState: GridState,
            onLoadMore: (Any?) -> Unit,
            loadAheadRows: Int,
            totalCount: Int,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(-70248710)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(lazyGridState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onLoadMore)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.d(loadAheadRows)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.d(totalCount)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 plus the low bit of each of the four slots. 1170 = 2 + 16 + 128 +
            // 1024, meaning all four read as unchanged and bit 0 is clear.
            if ((dirty and 0x493) == 1170 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                composerImpl.V(5004770)
                val stateBits = dirty and 0xe
                val stateChanged = stateBits == 4
                var lastRequested = composerImpl.K()
                val empty = androidx.compose.runtime.l_2.a
                // The last requested count goes back to 0 whenever the grid state is reported as
                // changed, so a new grid state starts from 0.
                if (stateChanged || lastRequested == empty) {
                    lastRequested = b0(0)
                    composerImpl.f0(lastRequested)
                }
                val lastRequestedState = lastRequested as b0
                composerImpl.p(false)
                // Rows are turned into items with a factor of 5, so 2 rows gives 10 items.
                val loadAheadItems = loadAheadRows * 5
                val latestCount = androidx.compose.runtime.b_2.w(totalCount, composerImpl)
                composerImpl.V(-1224400529)
                // The task is rebuilt for a new grid state, a different look-ahead item count, an
                // onLoadMore reported as changed ((dirty & 0x70) == 32), or a different count
                // wrapper or last-requested state.
                val inputsChanged = (stateBits == 4) or composerImpl.f(latestCount) or composerImpl.d(loadAheadItems) or
                    ((dirty and 0x70) == 32) or composerImpl.f(lastRequestedState)
                var task = composerImpl.K()
                if (inputsChanged || task == empty) {
                    val loadMoreTask = LoadMoreTask(latestCount, lazyGridState, loadAheadItems, onLoadMore, lastRequestedState, null)
                    composerImpl.f0(loadMoreTask)
                    task = loadMoreTask
                }
                composerImpl.p(false)
                androidx.compose.runtime.b_2.f(task as (Any?, Any?) -> Unit, composerImpl, lazyGridState)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = LoadMoreRestart(lazyGridState, onLoadMore, loadAheadRows, totalCount, changed)
            }
        }

        fun ScrollableContent(
            state: CampaignRowState?,
            groups: (Any?, Any?) -> Unit,
            retryCallback: (Any?) -> Unit,
            scrollCallback: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(544527992)
            val dirty = changed or (if (composerImpl.f(state)) 4 else 2) or (if (composerImpl.h(groups)) 32 else 16) or
                (if (composerImpl.h(retryCallback)) 256 else 128) or (if (composerImpl.h(scrollCallback)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val nestedScrollConnection = NestedScrollInterop.rememberConnection(composerImpl)
                val listState = ListStates.remember(composerImpl)
                val visibilityTracker = VisibilityTrackers.remember(listState, composerImpl, 0)
                val latestState = androidx.compose.runtime.b_2.w(state, composerImpl)
                val arrangement = androidx.compose.foundation.layout.k.g(SpacingTokens.itemSpacing.value)
                val modifier = o0_2.c(
                    androidx.compose.ui.input.nestedscroll.a_2.a(UiModifierCompanion.instance, nestedScrollConnection, null),
                    1.0f
                )
                val contentPadding = d_2.d(2, SpacingTokens.horizontalPadding.value)
                composerImpl.V(-1633490746)
                // The row content is rebuilt when state (4) or groups (32) is reported as changed.
                // It captures state directly, not the latestState wrapper.
                val contentChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var content = composerImpl.K()
                val empty = androidx.compose.runtime.l_2.a
                if (contentChanged || content == empty) {
                    content = DataLambdas(state, 16, groups)
                    composerImpl.f0(content)
                }
                composerImpl.p(false)
                LazyRows.lazyRow(modifier, listState, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, composerImpl, 384, 488)
                composerImpl.V(-1746271574)
                // The visibility task is rebuilt for a new tracker, a new latest-state wrapper, or
                // a retryCallback reported as changed ((dirty & 0x380) == 256).
                val trackerChanged = composerImpl.f(visibilityTracker) or composerImpl.f(latestState) or ((dirty and 0x380) == 256)
                var visibleTask = composerImpl.K()
                if (trackerChanged || visibleTask == empty) {
                    visibleTask = VisibleItemsTask(visibilityTracker, latestState, retryCallback, null)
                    composerImpl.f0(visibleTask)
                }
                composerImpl.p(false)
                androidx.compose.runtime.b_2.f(visibleTask as (Any?, Any?) -> Unit, composerImpl, listState)
                composerImpl.V(-1633490746)
                // The scroll task is rebuilt for a new list state or a scrollCallback reported as
                // changed ((dirty & 0x1c00) == 2048). Both tasks are keyed on listState.
                val scrollChanged = composerImpl.f(listState) or ((dirty and 0x1c00) == 2048)
                var scrollTask = composerImpl.K()
                if (scrollChanged || scrollTask == empty) {
                    scrollTask = ScrollTask(listState, scrollCallback, null)
                    composerImpl.f0(scrollTask)
                }
                composerImpl.p(false)
                androidx.compose.runtime.b_2.f(scrollTask as (Any?, Any?) -> Unit, composerImpl, listState)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = ScrollableContentRestart(state, groups, retryCallback, scrollCallback, changed)
            }
        }
		@JvmStatic
        fun SectionHeader(
            changed: Int,
            onClick: () -> Unit,
            composer: m_2,
            modifier: UiModifierCompanion?
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(1207562105)
            val resultModifier: UiModifierCompanion?
            if (((changed or (if (composerImpl.h(onClick)) 4 else 2) or 0x30) and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
                resultModifier = modifier
            } else {
                resultModifier = UiModifierCompanion.instance
                val clickableModifier = androidx.compose.foundation.a_2.d(
                    d_2.y(o0_2.c(resultModifier, 1.0f), SpacingTokens.horizontalPadding.value, 0.0f, 2), false, null, null, onClick, 15
                )
                composerImpl.V(1849434622)
                var semanticsBlock = composerImpl.K()
                if (semanticsBlock == androidx.compose.runtime.l_2.a) {
                    semanticsBlock = ClearSemantics(6)
                    composerImpl.f0(semanticsBlock)
                }
                composerImpl.p(false)
                val semanticModifier = Semantics.semantics(clickableModifier, false, semanticsBlock as (Any?) -> Unit)
                val columnPolicy = u_2.a(androidx.compose.foundation.layout.k.c, Alignments.columnAlignment, composerImpl, 0)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = ModifierMaterializer.materialize(composerImpl, semanticModifier)
                val factory = NodeOps.constructor
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = NodeOps.setLocals
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, locals)
                val setKeyHash = NodeOps.setKeyHash
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, materialized)
                val spacing = SpacingTokens.sectionSpacing.value
                val shape = Shapes.rounded(spacing)
                val colorsLocal = LuxTheme.LocalLuxColors
                io.reactivex.exceptions.a_2.f(
                    null, shape, (composerImpl.j(colorsLocal) as AppThemeState).background, 0L, 0.0f, 0.0f,
                    HeaderCardLambdas.content, composerImpl, 12582912, 121
                )
                val rowModifier = d_2.A(o0_2.c(resultModifier, 1.0f), 0.0f, spacing, 0.0f, SpacingTokens.bottomPadding.value, 5)
                val rowAlignment = Alignments.rowAlignment
                val rowPolicy = androidx.compose.foundation.layout.k0_2.a(androidx.compose.foundation.layout.k.a, rowAlignment, composerImpl, 48)
                val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val rowLocals = composerImpl.l()
                val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, rowLocals)
                if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                    N2_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, rowMaterialized)
                val title = StringResources.string(composerImpl, 2131952373)
                val titleStyle = (composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography).titleSmall
                val titleColor = (composerImpl.j(colorsLocal) as AppThemeState).foreground
                val titleWeight = FontWeights.titleWeight
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                TextViews.text(
                    title, LayoutWeightElement(1.0f, true), titleColor, 0L, titleWeight, 0L, null, null, 0L, 3, false, 1, 0,
                    titleStyle, composerImpl, 196608, 3120, 55256
                )
                val iconPainter = PainterResources.painter(2131231052, 0, composerImpl)
                val iconDescription = StringResources.string(composerImpl, 2131952372)
                val iconColor = (composerImpl.j(colorsLocal) as AppThemeState).foreground
                composerImpl.V(-1171647011)
                // The icon size follows fontScale(): 24 at 1.0 and 31.2 at 1.3.
                val iconSize = (composerImpl.j(Locals.localDensity) as ScreenDensity).fontScale() * 24
                composerImpl.p(false)
                IconViews.icon(
                    iconPainter, iconDescription,
                    androidx.compose.foundation.a_2.d(o0_2.j(resultModifier, iconSize), false, null, RoleValue(0), onClick, 11),
                    iconColor, composerImpl, 0, 0
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = SectionHeaderRestart(onClick, resultModifier, changed, 1)
            }
        }

    // session 7: ContentWithInsets and ViewEffects: their one caller is their own restart (app/coroutines/lambda/
    // SaveableListFunction kinds 0 and 1), which only they construct. Text unchanged.
        @JvmStatic
        fun ContentWithInsets(block: (Any?, Any?) -> Unit, composer: m_2, changed: Int) {
            val composerImpl = composer as r_2
            composerImpl.W(-1460469824)
            // block sits in bits 4–5 (32 for changed, 16 for same). Masking with 0x13 and
            // expecting 18 (16 + 2) requires block to be unchanged, bit 1 to be set and bit 0 to
            // be clear.
            if ((((if (composerImpl.h(block)) 32 else 16) or changed) and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                var scope = composerImpl.K()
                val empty = androidx.compose.runtime.l_2.a
                if (scope == empty) {
                    scope = androidx.compose.runtime.b_2.l(composerImpl)
                    composerImpl.f0(scope)
                }
                val coroutineScope = scope as CoroutineScope
                val density = composerImpl.j(Locals.localDensity) as ScreenDensity
                val insets = androidx.compose.foundation.layout.c_2.e(composerImpl)
                val latestBlock = androidx.compose.runtime.b_2.w(block, composerImpl)
                composerImpl.V(-1224400529)
                val imeInsets = insets.c
                val inputsChanged = composerImpl.f(imeInsets) or composerImpl.f(density) or
                    composerImpl.h(coroutineScope) or composerImpl.f(latestBlock)
                var task = composerImpl.K()
                // The insets task is rebuilt when the IME insets, the density, the coroutine scope
                // or the latest-block wrapper differ from the previous call.
                if (inputsChanged || task == empty) {
                    task = InsetsEffectTask(imeInsets, density, coroutineScope, latestBlock, null)
                    composerImpl.f0(task)
                }
                composerImpl.p(false)
                androidx.compose.runtime.b_2.f(task as (Any?, Any?) -> Unit, composerImpl, Unit)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = EffectRestart(block, changed, 0)
            }
        }

        @JvmStatic
        fun ViewEffects(block: (Any?, Any?) -> Unit, composer: m_2, changed: Int) {
            val composerImpl = composer as r_2
            composerImpl.W(831744221)
            if ((((if (composerImpl.h(block)) 32 else 16) or changed) and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                composerImpl.V(1849434622)
                var attached = composerImpl.K()
                val empty = androidx.compose.runtime.l_2.a
                if (attached == empty) {
                    // The attached flag starts as false and is stored once, then reused on later
                    // calls.
                    attached = androidx.compose.runtime.b_2.t(false)
                    composerImpl.f0(attached)
                }
                val attachedState = attached as W_2<Any?>
                composerImpl.p(false)
                val view = composerImpl.j(AndroidLocals.localView) as View
                composerImpl.V(-1633490746)
                val viewChanged = composerImpl.h(view)
                var listener = composerImpl.K()
                if (viewChanged || listener == empty) {
                    // The listener is rebuilt for a new View and always writes into the same
                    // attached state.
                    listener = ViewAttachListener(view, 1, attachedState)
                    composerImpl.f0(listener)
                }
                composerImpl.p(false)
                androidx.compose.runtime.b_2.d(Unit, view, listener as (Any?) -> Unit, composerImpl)
                composerImpl.V(-1633490746)
                val blockChanged = composerImpl.h(block)
                var task = composerImpl.K()
                if (blockChanged || task == empty) {
                    // The task is rebuilt only when block changes, while its effect is keyed on
                    // both Unit and the view.
                    task = ViewEffectTask(null, block, attachedState)
                    composerImpl.f0(task)
                }
                composerImpl.p(false)
                androidx.compose.runtime.b_2.g(Unit, view, task as (Any?, Any?) -> Unit, composerImpl)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = EffectRestart(block, changed, 1)
            }
        }

}
