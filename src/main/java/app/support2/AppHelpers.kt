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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

abstract class AppHelpers {

    companion object {

        const val UNSET_MODE = 0
        const val UNSET_KIND = 0
        const val UNSET_STATE = 0

        @JvmField
        var cachedSettings: SignatureVerifier? = null

        @JvmField
        var allowedAppsProvider: AllowedAppsProvider? = null

        @JvmField
        var sessionStore: ImpressionTracker? = null

        @JvmField
        var errorLogger: SsoErrorCallback? = null

        @JvmField
        var httpClient: OkHttpClient? = null

        @JvmField
        var eventTracker: AppAuthLogger? = null

        @JvmField
        var ssoEnvironment: SsoEnvironment? = null

        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = listOf(element)

        @Composable
        @JvmStatic
        fun rememberOrientationHandler(carouselState: CarouselState, orientation: Orientation): OrientationHandler =
            remember(carouselState) { OrientationHandler(carouselState, orientation) }

        @JvmStatic
        fun preferencesDataStoreFile(context: Context, name: String): File {
            // For example, name "settings" maps to <filesDir>/datastore/settings.preferences_pb.
            // Going through applicationContext keeps the path the same whichever context is
            // passed.
            val dataStoreFilename = name + ".preferences_pb"
            return File(context.applicationContext.filesDir, "datastore/$dataStoreFilename")
        }

        @JvmStatic
        fun showErrorDialog(
            fragmentManager: FragmentManager,
            resources: ResourceText,
        ) {
            CatalogFilterView().apply {
                description = resources.getString(2131952671)
                positiveButtonResId = 2131952670
                negativeButtonResId = 2131952065
            }.show(fragmentManager, AppHelpers::class.java.simpleName)
        }

        /** Shrinks both halves of a packed float pair by [padding], never below zero. */
        @JvmStatic
        fun shrinkPackedSize(padding: Float, size: Long): Long {
            // The Long holds two Float bit patterns, width in the high 32 bits and height in the
            // low 32. For example, width 100f and height 40f with padding 10f give 90f and 30f. A
            // padding of 50f clamps the height to 0f instead of letting it go negative.
            val width = Float.fromBits((size shr 32).toInt())
            val height = Float.fromBits((size and 0xffffffffL).toInt())
            val newWidth = maxOf(0f, width - padding)
            val newHeight = maxOf(0f, height - padding)
            // The height bits are masked because toLong() sign-extends, and a set sign bit would
            // otherwise spill into the width half.
            return (newWidth.toRawBits().toLong() shl 32) or (newHeight.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        @Composable
        @JvmStatic
        fun rememberDefaultBorderStroke(
            upperBorderColor: Color = LocalLuxColors.current.outlineColor,
            lowerBorderColor: Color = LocalLuxColors.current.outlineColorVariant,
        ): BorderColors =
            BorderColors(upperBorderColor, upperBorderColor, lowerBorderColor, lowerBorderColor, lowerBorderColor)

        @JvmStatic
        fun LayoutCoordinates.measureRectInRoot(): Rect {
            val rect = boundsInRoot()
            // The corners of the clipped root bounds are mapped through windowToLocal, which
            // treats root coordinates as window coordinates.
            val topLeft = windowToLocal(rect.topLeft)
            val bottomRight = windowToLocal(rect.bottomRight)
            return Rect(topLeft, bottomRight)
        }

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
                    color = LocalLuxColors.current.dividerColor,
                )
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun CategoryTabRefreshBox(
            topInsetPx: Int,
            sections: ImmutableList<CategorySection>,
            listState: LazyListState,
            onSuccess: (Int) -> Unit,
            onError: (Throwable) -> Unit,
            onSwipeRefresh: () -> Unit,
            itemContentScopes: W_2,
            model: CategoryTabViewModel,
        ) {
            val pullToRefreshState = rememberPullToRefreshState()
            val scope = rememberCoroutineScope()
            val topInset = with(LocalDensity.current) { topInsetPx.toDp() }
            val uiState = model.uiState.collectAsState()
            // The callback is remembered on its inputs so PullToRefreshBox gets a stable lambda.
            // isRefreshing is always false, so the indicator is hidden right after the refresh
            // request and never stays in a refreshing state.
            val onRefresh: () -> Unit = remember(onSwipeRefresh, scope, pullToRefreshState) {
                {
                    onSwipeRefresh()
                    scope.launch { pullToRefreshState.animateToHidden() }
                }
            }
            PullToRefreshBox(
                isRefreshing = false,
                onRefresh = onRefresh,
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = false,
                        modifier = Modifier.align(Alignment.TopCenter),
                    )
                },
            ) {
                CategoryTabSections(
                    model,
                    sections,
                    itemContentScopes,
                    topInset,
                    listState,
                    uiState.value,
                    onSuccess,
                    onError,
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
            CategoryTabRefreshBox(
                topInsetPx,
                sections,
                listState,
                onSuccess,
                onError,
                onSwipeRefresh,
                itemContentScopes,
                model,
            )
        }

        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        @JvmStatic
        fun PlusLabel(
            text: String,
            modifier: Modifier = Modifier,
            isEmphasized: Boolean = false,
            size: PlusLabelSize = PlusLabelSize.SMALL,
            pillText: String? = null,
            pillIconRes: Int? = null,
        ) {
            val description = stringResource(2131951662, text)
            // Child semantics are cleared and replaced by one description built from text, so a
            // screen reader reads the label as a single node.
            FlowRow(
                modifier = modifier.wrapContentSize().clearAndSetSemantics { contentDescription = description },
                verticalArrangement = Arrangement.Center,
            ) {
                PlusPill(text = pillText, iconRes = pillIconRes, size = size)
                // The text is drawn only when emphasized, but it is always announced through the
                // description above.
                if (isEmphasized) {
                    Text(text = text, style = size.textStyle)
                }
            }
        }

        @Composable
        @JvmStatic
        fun PlusPill(
            modifier: Modifier = Modifier,
            text: String? = null,
            iconRes: Int? = null,
            size: PlusLabelSize,
        ) {
            val colors = LocalLuxColors.current
            Row(
                modifier = modifier
                    .height(size.pillHeight)
                    .background(colors.pillBackgroundColor, RoundedCornerShape(100))
                    .border(1.dp, colors.pillContentColor, RoundedCornerShape(100))
                    .padding(horizontal = size.pillHorizontalPadding),
            ) {
                val plusDescription = stringResource(2131951663)
                Icon(
                    painter = painterResource(2131231403),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = size.pillVerticalPadding)
                        .semantics { contentDescription = plusDescription },
                    tint = Color.Unspecified,
                )
                // The extra icon and text appear only when both are given. Either one alone shows
                // just the plus icon.
                if (text != null && iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(size.pillVerticalPadding)
                            .semantics { role = Role.Image },
                        tint = Color.Unspecified,
                    )
                    Text(
                        text = text,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .semantics { contentDescription = text },
                        maxLines = 1,
                        style = size.textStyle.copy(color = colors.pillContentColor),
                    )
                }
            }
        }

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
        fun asFlow(source: EventSource): Flow<Any?> = callbackFlow {
            val subscription = source.subscribe { trySend(it) }
            // The subscription is cancelled when the collector stops. trySend's result is ignored,
            // so events that arrive while the channel buffer is full are dropped instead of
            // suspending the source.
            awaitClose { subscription.cancel() }
        }

        @JvmStatic
        fun solidBorder(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier =
            modifier.then(BorderModifierNodeElement(width, SolidColor(color), shape))

        /**
         * Precondition: builder must be a ListBuilder, such as one from createListBuilder. Any
         * other MutableList throws ClassCastException.
         */
        @JvmStatic
        fun <E> build(builder: MutableList<E>): List<E> = (builder as ListBuilder<E>).build()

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
        fun rectContains(rect: Rect, offset: Offset): Boolean {
            val x = offset.x
            // All four edges are inclusive, so a point exactly on the right or bottom edge counts
            // as inside. Compose's Rect.contains excludes those two edges.
            if (rect.left <= x && x <= rect.right) {
                val y = offset.y
                if (rect.top <= y && y <= rect.bottom) {
                    return true
                }
            }
            return false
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

        @JvmStatic
        @Throws(JSONException::class)
        fun createAccessTokenFromJson(jsonObject: JSONObject): AccessToken {
            // Versions above 1 are rejected. A missing "version" key throws JSONException from
            // getInt.
            if (jsonObject.getInt("version") > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            // Stored timestamps are milliseconds since the epoch, which is what Date(long)
            // expects.
            val expiresAt = Date(jsonObject.getLong("expires_at"))
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            // expired_permissions, data_access_expiration_time and graph_domain are optional.
            // Every other field is required, and a missing one throws JSONException.
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = Date(jsonObject.getLong("last_refresh"))
            // A source name that is not an AccessTokenSource constant throws
            // IllegalArgumentException from valueOf.
            val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing expiration time becomes Date(0), the epoch.
            val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
            val graphDomain = jsonObject.optString("graph_domain", null)
            val permissions = Utility.jsonArrayToStringList(permissionsArray)
            val declinedPermissions = Utility.jsonArrayToStringList(declinedPermissionsArray)
            // A missing expired-permissions array yields an empty list, never null.
            val expiredPermissions = if (expiredPermissionsArray == null) {
                ArrayList()
            } else {
                Utility.jsonArrayToStringList(expiredPermissionsArray)
            }
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                expiresAt,
                lastRefresh,
                dataAccessExpirationTime,
                graphDomain,
            )
        }

        @JvmStatic
        fun <E> createListBuilder(): ListBuilder<E> = ListBuilder(10)

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

        @JvmStatic
        fun <E : Enum<E>> entriesOf(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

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
        fun resolveAttributeData(context: Context, attr: Int): Int {
            val value = TypedValue()
            // If the attribute is not set in the theme, value keeps its default data of 0, which
            // is what gets returned.
            context.theme.resolveAttribute(attr, value, true)
            return value.data
        }

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = AccessTokenManager.getInstance().currentAccessToken

        @JvmStatic
        fun resolveThemeFont(context: Context): Typeface? = runCatching {
            val value = TypedValue()
            context.theme.resolveAttribute(2130969404, value, true)
            ResourcesCompat.getFont(context, value.resourceId)
        }.getOrNull()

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

        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean {
            val accessToken = AccessTokenManager.getInstance().currentAccessToken
            // A token counts as active up to and including its expiry instant. It stops only once
            // the current time is strictly after expires.
            return accessToken != null && !Date().after(accessToken.expires)
        }

        @JvmStatic
        fun isProxyNotificationEnabled(context: Context): Boolean {
            // Below API 29 this always returns false. The debug line is written only when debug
            // logging is enabled for the tag.
            if (Build.VERSION.SDK_INT < 29) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
                    return false
                }
            } else {
                // The delegate is read only when the caller's uid is this app's own. A call
                // arriving through Binder from another uid gets false.
                if (Binder.getCallingUid() != context.applicationInfo.uid) {
                    Log.e(
                        "FirebaseMessaging",
                        "error retrieving notification delegate for package " + context.packageName,
                    )
                    return false
                }
                // Proxying counts as on only when the delegate is exactly the GMS package name.
                if ("com.google.android.gms" ==
                    context.getSystemService(NotificationManager::class.java).notificationDelegate
                ) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
            }
            return false
        }
    }
}
