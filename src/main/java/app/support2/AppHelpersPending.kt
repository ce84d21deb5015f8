@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.util.Log
import android.util.TypedValue
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.provider.FontRequest
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h_2
import app.brands.BrandFilterContent
import app.brands.BrandItem
import app.carousel.fling.CarouselFlingBehavior
import app.carousel.snap.CarouselSnapPosition
import app.catalog.state.CarouselSnapDistance
import app.catalog.state.CarouselState
import app.catalog.state.OrientationHandler
import app.category.CategorySection
import app.category.CategoryTabSections
import app.category.ImpressionTrackingState
import app.category.model.TrailingSectionHeader
import app.common.NullChecks
import app.common.ValuePair
import app.emoji.EmojiFontConfig
import app.emoji.EmojiFontLoader
import app.emoji.SignatureHelperApi28
import app.events.EventSource
import app.security.ComposeHelpers
import app.helpers.ImpressionTracker
import app.io.ClosableHandle
import app.sdk.AndroidSdkVersion
import app.platform.ReflectiveMethods
import app.resources2.ResourceText
import app.sso.AllowedAppsCache
import app.sso.AllowedAppsProvider
import app.sso.ErrorReporter
import app.sso.SsoErrorCallback
import app.sso.SsoLogger
import app.sso2.SignatureVerifier
import app.tasks.ResultCallback
import app.tracking.TrackedItemsFlow
import app.ui.compose.SpacingTokens
import app.ui.effects.LaunchedOnce
import app.ui.filter.FilterHeaderCloseLabel
import app.ui.filter.FilterHeaderResetAllLabel
import app.ui.layout.TwoSlotLayout
import app.ui.material.BorderColors
import app.ui.theme.LocalLuxColors
import app.ui.theme.LocalLuxTypography
import appauth.AppAuthLogger
import com.bumptech.glide.c_2
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.measurement.internal.x_2
import com.google.common.collect.W_2
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.sso.SsoEnvironment
import io.reactivex.exceptions.a_2
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.collections.builders.ListBuilder
import enums.EnumEntryList as EnumEntriesList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

// Members of this class that no file calls under these names (and no kept member calls): mostly copies of
// library code that the decompiler merged in (WorkManager set-up, Compose text and selection internals,
// futures, the feedback SDK), the rest project code whose callers are not in the sources. They name classes
// that exist nowhere; each returns to its class once a caller needs it. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class AppHelpersPending {
        @Composable
        @JvmStatic
        fun rememberOrientationHandler(carouselState: CarouselState, orientation: Orientation): OrientationHandler =
            remember(carouselState, orientation) { OrientationHandler(carouselState, orientation) }

        @Composable
        @JvmStatic
        fun rememberDefaultBorderStroke(
            upperBorderColor: Color = LocalLuxColors.current.outlineColor,
            lowerBorderColor: Color = LocalLuxColors.current.outlineColorVariant,
        ): BorderColors =
            BorderColors(upperBorderColor, upperBorderColor, lowerBorderColor, lowerBorderColor, lowerBorderColor)

        @Composable
        @JvmStatic
        fun BrandFilterSheet(
            brands: ImmutableList<BrandItem>,
            selectedBrandName: String?,
            title: String?,
            onBrandSelected: (BrandItem) -> Unit,
        ) {
            val listState = rememberLazyListState()
            // The query survives configuration changes. An empty query shows the original list
            // instance, and otherwise matching is a case-insensitive substring test on the brand
            // name.
            val query = rememberSaveable { mutableStateOf("") }
            // This scrolls back to the top once, on first composition.
            LaunchedOnce { listState.scrollToItem(0) }
            val filteredBrands: ImmutableList<BrandItem> = if (query.value.isEmpty()) {
                brands
            } else {
                brands.filter { it.name.contains(query.value, ignoreCase = true) }.toPersistentList()
            }
            a_2.f {
                BrandFilterContent(listState, selectedBrandName, title, query, filteredBrands, onBrandSelected)
            }
        }

        @Composable
        @JvmStatic
        fun BrandSearchHeader(query: String, onQueryChange: (String) -> Unit) {
            val colors = LocalLuxColors.current
            Column(
                modifier = Modifier
                    .background(colors.outlineColor)
                    .padding(start = SpacingTokens.medium, top = SpacingTokens.small, end = SpacingTokens.medium),
            ) {
                Text(
                    text = stringResource(2131952695),
                    modifier = Modifier.semantics { heading() },
                    color = colors.outlineColorVariant,
                    fontWeight = FontWeight.Bold,
                    style = LocalLuxTypography.current.title,
                )
                A1_2.e(
                    query,
                    { onQueryChange(it) },
                    { onQueryChange("") },
                    Modifier.padding(top = SpacingTokens.medium, bottom = SpacingTokens.small),
                )
            }
        }

        @Composable
        @JvmStatic
        fun FilterHeader(onCloseClicked: () -> Unit, onResetAllClicked: () -> Unit) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onCloseClicked) { FilterHeaderCloseLabel() }
                TextButton(onClick = onResetAllClicked) { FilterHeaderResetAllLabel() }
            }
        }

        /** Looks up a system emoji font provider and builds a config for it, or returns null if there is none. */
        @JvmStatic
        fun createEmojiConfig(context: Context): EmojiFontConfig? {
            // API 28 and above use the dedicated signature helper, and older releases use the base
            // one.
            val helper: x_2 = if (Build.VERSION.SDK_INT >= 28) SignatureHelperApi28(12) else x_2(12)
            val packageManager = context.packageManager
            NullChecks.requireNotNull("Package manager required to locate emoji font provider", packageManager)
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, so only providers shipped in a system
                // app qualify. The first match wins and the rest are ignored.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest: FontRequest? = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = helper.c(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    // All signing certificates of the provider package go into one inner list, so
                    // the request carries a single certificate set.
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontRequest(authority, packageName, "emojicompat-emoji-font", listOf(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // A null result means no emoji font provider was found or usable, and callers get no
            // config.
            return if (fontRequest != null) EmojiFontConfig(EmojiFontLoader(context, fontRequest)) else null
        }

        @Composable
        @JvmStatic
        fun rememberCarouselFlingBehavior(state: CarouselState): CarouselFlingBehavior {
            val snapDistance = CarouselSnapDistance()
            val decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
            val snapAnimationSpec = spring<Float>(stiffness = 1f)
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            return remember(state, decayAnimationSpec, snapAnimationSpec, snapDistance, density, layoutDirection) {
                val snapPosition = CarouselSnapPosition(state, 1, layoutDirection)
                val layoutInfoProvider = ValuePair().apply {
                    first = state
                    second = snapPosition
                }
                CarouselFlingBehavior(layoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
            }
        }

        /** Returns the shared provider, recreating it when a different environment is requested. */
        @JvmStatic
        fun getAllowedAppsProvider(
            context: Context,
            timeoutMillis: Long,
            environment: SsoEnvironment?,
            errorReporter: ErrorReporter,
        ): AllowedAppsProvider {
            // A new provider is built only when none exists yet, or when a non-null environment is
            // passed that is not the same instance as the stored one. A null environment always
            // reuses the existing provider.
            if (allowedAppsProvider == null || environment != null && environment !== ssoEnvironment) {
                SsoLogger.debug("Creating AllowedAppsProvider instance")
                // An environment passed in wins over the stored one. With neither set, this throws
                // IllegalStateException.
                val currentEnvironment = environment
                    ?: ssoEnvironment
                    ?: throw IllegalStateException("SSO SDK is not initialized!")
                // The HTTP client is created once and then reused. timeoutMillis only applies to
                // that first creation, so later calls with other timeouts keep the old client.
                if (httpClient == null) {
                    httpClient = OkHttpClient.Builder()
                        .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .build()
                }
                val client = httpClient!!
                val baseUrl = currentEnvironment.uri.toHttpUrl()
                val api = ValuePair(client, baseUrl)
                val cacheDir = context.cacheDir
                // The package name is supplied lazily through the lambda and is not captured at
                // construction.
                val cache = AllowedAppsCache(cacheDir, errorReporter) { context.packageName }
                allowedAppsProvider = AllowedAppsProvider(api, cache, errorReporter)
            }
            return allowedAppsProvider!!
        }

        @JvmStatic
        fun initializeProxyNotifications(context: Context) {
            // All work is skipped once the preference flag reads true.
            if (!c_2.u(context).getBoolean("proxy_notification_initialized", false)) {
                // Delegation defaults to enabled. A missing package manager, application info or
                // meta-data key, or a failed lookup, all yield true. Only an explicit meta-data
                // value can turn it off.
                val enabled: Boolean = try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        val applicationInfo =
                            packageManager.getApplicationInfo(applicationContext.packageName, 128)
                        if (applicationInfo != null) {
                            val metaData = applicationInfo.metaData
                            if (metaData != null &&
                                metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                applicationInfo.metaData.getBoolean(
                                    "firebase_messaging_notification_delegation_enabled",
                                )
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    true
                }
                // The setting is applied only on API 29 and above. Older versions get an
                // already-completed task.
                if (Build.VERSION.SDK_INT >= 29) {
                    val completion = ResultCallback()
                    h_2(context, completion, enabled, 1).run()
                } else {
                    ComposeHelpers.completedTask(null)
                }
            }
        }

        /** Adds [exception] as suppressed, falling back to reflection where the platform API is missing. */
        @JvmStatic
        fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
            // A throwable cannot suppress itself, since Throwable.addSuppressed throws
            // IllegalArgumentException for that, so the same instance is skipped.
            if (throwable !== exception) {
                val sdkVersion = AndroidSdkVersion.value
                // An unknown SDK version is treated as new enough for the direct call.
                if (sdkVersion == null || sdkVersion >= 19) {
                    throwable.addSuppressed(exception)
                    return
                }
                // On older versions the method is looked up reflectively. If that lookup yields
                // null, the exception is dropped without a trace.
                val addSuppressed = ReflectiveMethods.addSuppressed
                addSuppressed?.invoke(throwable, exception)
            }
        }

        @JvmStatic
        fun closeFinally(closeable: ClosableHandle?, cause: Throwable?) {
            // This follows the use-block rules: a null closeable does nothing. With no primary
            // cause, a failure in close() propagates. With a cause, close failures are attached to
            // it as suppressed, so the original exception is never masked.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    addSuppressedCompat(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun <E> createListBuilder(): ListBuilder<E> = ListBuilder(10)

        @Composable
        @JvmStatic
        fun CtaSection(
            item: BrandItem,
            onClick: (BrandItem) -> Unit,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                TwoSlotLayout(
                    slot1 = { Text(text = item.name) },
                    modifier = Modifier.clickable(onClick = { onClick(item) }),
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = SpacingTokens.medium),
                    thickness = 0.5.dp,
                    color = Color(LocalLuxColors.current.divider.toULong()),
                )
            }
        }

        @Composable
        @JvmStatic
        fun CategoryTab(
            topInsetPx: Int,
            onLoading: (Boolean) -> Unit,
            onScroll: (Int) -> Unit,
            onSuccess: (Int) -> Unit,
            onError: (Throwable) -> Unit,
            onSwipeRefresh: () -> Unit,
            itemContentScopes: W_2,
            model: CategoryTabViewModel,
        ) {
            val uiState = model.uiState.collectAsState()
            val listState = rememberLazyListState()
            val tracker = ComposeHelpers.rememberVisibleItemsTracker(listState)
            val visibleItems: Flow<Int> = remember(tracker) { TrackedItemsFlow(tracker.visibleItems, 1) }
            val content = uiState.value.content
            // Up to three sections: the main one, the secondary one and an optional trailing one.
            val sections = remember(content) {
                // The secondary section is always present. It uses the preferred items when
                // non-empty and the regular ones otherwise. The main header is null when headers
                // is empty, and no content gives an empty list.
                uiState.value.content?.let { tabContent ->
                    listOfNotNull(
                        CategorySection(tabContent.headers.firstOrNull(), tabContent.primaryItems),
                        CategorySection(
                            null,
                            tabContent.preferredSecondaryItems.ifEmpty { null } ?: tabContent.secondaryItems,
                        ),
                        if (tabContent.trailingItems.isEmpty()) {
                            null
                        } else {
                            CategorySection(TrailingSectionHeader, tabContent.trailingItems)
                        },
                    ).toImmutableList()
                } ?: persistentListOf()
            }
            // The tracking state is rebuilt whenever sections, list state, flow or inset change.
            val impressionState = remember(sections, listState, visibleItems, topInsetPx) {
                derivedStateOf { ImpressionTrackingState(model, sections, listState, visibleItems, topInsetPx) }
            }
            // A null isLoading leaves the last reported loading state untouched.
            LaunchedEffect(uiState.value.isLoading, onLoading) {
                uiState.value.isLoading?.let(onLoading)
            }
            LaunchedEffect(listState, onScroll) {
                // The first visible index is reported each time visibleItems emits, not on every
                // scroll frame.
                visibleItems.collect { onScroll(listState.firstVisibleItemIndex) }
            }
            val trackingState = impressionState.value
            c_2.c(trackingState)
            c_2.m(trackingState)
            c_2.j(trackingState)
            // Its refresh box (AppHelpers.CategoryTabRefreshBox) is laid by the compose tab's screen (CategoryTabScreen).
        }

        @JvmStatic
        fun asFlow(source: EventSource): Flow<Any?> = callbackFlow {
            val subscription = source.subscribe { trySend(it) }
            // The subscription is cancelled when the collector stops. trySend's result is ignored,
            // so events that arrive while the channel buffer is full are dropped instead of
            // suspending the source.
            awaitClose { subscription.cancel() }
        }
}
