/*
 * Gathers static helpers for the app's Java and Kotlin callers: global service slots, file and
 * theme lookups, geometry math, Facebook token parsing and checks, a notification-proxy check, and
 * Compose pieces for a plus label and a pull-to-refresh block list. The companion's mutable fields
 * are process-wide shared state that stays null until some caller assigns it, so readers must
 * handle null. The composables run in order: PlusLabel draws PlusPill, and CategoryTabRefreshBox
 * hands each block to the renderer for its type. The suppression lets this file reference library
 * members that Kotlin visibility would otherwise hide, such as ListBuilder and
 * BorderModifierNodeElement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support2

import android.app.NotificationManager
import kotlinx.coroutines.rx2.asFlow
import android.content.Context
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import app.campaign.BlockUiModel
import app.helpers.ImpressionTracker
import app.resources2.ResourceText
import allowedapps.AllowedAppsProvider
import app.sso.SsoErrorCallback
import app.sso2.SignatureVerifier
import app.ui.screen.ScreenRenderer
import app.ui.theme.LuxTheme.LocalLuxColors
import appauth.AppAuthLogger
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.google.common.collect.ImmutableMap
import composition.StandInItem
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.sso.SsoEnvironment
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import kotlin.collections.builders.ListBuilder
import kotlinx.coroutines.launch
import enums.EnumEntryList as EnumEntriesList
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no instance state, and every member sits in the companion, so callers use it as a static
 * utility holder.
 */
abstract class AppHelpers {

    companion object {

        /**
         * Each of these three constants is 0.
         */
        const val UNSET_MODE = 0
        const val UNSET_KIND = 0
        const val UNSET_STATE = 0

        /**
         * Each JvmField below is a plain static field for Java callers, with no getter. It is read
         * and written without synchronization and stays null until assigned.
         */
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

        /**
         * Returns an immutable list holding exactly the given element.
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = listOf(element)

        /** An Rx source as a cold flow (kotlinx-coroutines-rx2). */
        @JvmStatic
        fun <T : Any> asFlow(source: io.reactivex.ObservableSource<T>): kotlinx.coroutines.flow.Flow<T> = source.asFlow()

        /**
         * Builds the path under the app's files directory, not the passed context's, so any
         * context gives the same file. For example, name "settings" gives
         * filesDir/datastore/settings.preferences_pb. It only builds the path and never creates
         * the file or folder.
         */
        @JvmStatic
        fun preferencesDataStoreFile(context: Context, name: String): File {
            val dataStoreFilename = name + ".preferences_pb"
            return File(context.applicationContext.filesDir, "datastore/$dataStoreFilename")
        }

        /**
         * Shows a CatalogFilterView with a description and two button labels from fixed resource
         * ids, tagged with this class's simple name in the fragment manager.
         */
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
            // The upper 32 bits hold the first float's raw bits and the lower 32 bits hold the
            // second's. For example, with width 10f, height 3f and padding 5f, the result packs 5f
            // and 0f, because the clamp stops 3 - 5 at zero.
            val width = Float.fromBits((size shr 32).toInt())
            val height = Float.fromBits((size and 0xffffffffL).toInt())
            val newWidth = maxOf(0f, width - padding)
            val newHeight = maxOf(0f, height - padding)
            // The mask keeps a negative-signed low float from sign-extending into the upper half.
            return (newWidth.toRawBits().toLong() shl 32) or (newHeight.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Returns the same text printStackTrace would print, including the causes, as a string.
         */
        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            // Makes sure everything written reaches the StringWriter before its text is read.
            pw.flush()
            return sw.toString()
        }

        /**
         * Takes this layout's bounds in root space, treats both corners as window positions, maps
         * them into this layout's own coordinates, and returns the rectangle they span.
         */
        @JvmStatic
        fun LayoutCoordinates.measureRectInRoot(): Rect {
            val rect = boundsInRoot()
            val topLeft = windowToLocal(rect.topLeft)
            val bottomRight = windowToLocal(rect.bottomRight)
            return Rect(topLeft, bottomRight)
        }

        /**
         * Replaces the semantics of everything inside with one content description, formatted from
         * a resource with the label text, so accessibility services read a single label. The pill
         * is always drawn, while the text appears only when isEmphasized is true.
         */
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
            FlowRow(
                modifier = modifier.wrapContentSize().clearAndSetSemantics { contentDescription = description },
                verticalArrangement = Arrangement.Center,
            ) {
                PlusPill(text = pillText, iconRes = pillIconRes, size = size)
                if (isEmphasized) {
                    Text(text = text, style = size.textStyle)
                }
            }
        }

        /**
         * Draws a capsule-shaped pill: RoundedCornerShape(100) is a percent of the corner size, so
         * the ends come out fully round. It has a surface fill and a one-dp foreground outline,
         * and its height and padding come from size.
         */
        @Composable
        @JvmStatic
        fun PlusPill(
            modifier: Modifier = Modifier,
            text: String? = null,
            iconRes: Int? = null,
            size: PlusLabelSize,
        ) {
            // The theme's color values are turned into packed color bits through toULong before
            // they become Compose colors.
            val colors = LocalLuxColors.current
            Row(
                modifier = modifier
                    .height(size.pillHeight)
                    .background(Color(colors.surface.toULong()), RoundedCornerShape(100))
                    .border(1.dp, Color(colors.foreground.toULong()), RoundedCornerShape(100))
                    .padding(horizontal = size.pillHorizontalPadding),
            ) {
                val plusDescription = stringResource(2131951663)
                // The leading icon is always drawn. Its empty contentDescription is overridden by
                // the semantics modifier, which sets the resource string as its label.
                Icon(
                    painter = painterResource(2131231403),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = size.pillVerticalPadding)
                        .semantics { contentDescription = plusDescription },
                    tint = Color.Unspecified,
                )
                // The second icon and the text appear together, and only when both are non-null.
                // If either is missing, the pill shows only the leading icon.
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
                        style = size.textStyle.copy(color = Color(colors.foreground.toULong())),
                    )
                }
            }
        }

        /**
         * Appends the border node element directly with a solid brush of the given color, in the
         * same way Modifier.border does.
         */
        @JvmStatic
        fun solidBorder(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier =
            modifier.then(BorderModifierNodeElement(width, SolidColor(color), shape))

        /**
         * Freezes a builder list made by the standard library's list builder. Any other
         * MutableList makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun <E> build(builder: MutableList<E>): List<E> = (builder as ListBuilder<E>).build()

        /**
         * Edges count as inside because both comparisons are inclusive. For example, a rect from
         * (0,0) to (10,10) contains (10,5) but not (10.1,5).
         */
        @JvmStatic
        fun rectContains(rect: Rect, offset: Offset): Boolean {
            val x = offset.x
            if (rect.left <= x && x <= rect.right) {
                val y = offset.y
                if (rect.top <= y && y <= rect.bottom) {
                    return true
                }
            }
            return false
        }

        /**
         * Rebuilds a Facebook AccessToken from its JSON form. A version above 1 throws
         * FacebookException, and a missing required key makes getX throw JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun createAccessTokenFromJson(jsonObject: JSONObject): AccessToken {
            if (jsonObject.getInt("version") > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expiresAt = Date(jsonObject.getLong("expires_at"))
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            // Expired permissions are optional: when the key is absent they become an empty list.
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = Date(jsonObject.getLong("last_refresh"))
            // valueOf throws IllegalArgumentException if the stored source name is not an
            // AccessTokenSource constant.
            val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing data-access expiry becomes Date(0), and a missing graph domain becomes
            // null.
            val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
            val graphDomain = jsonObject.optString("graph_domain", null)
            val permissions = Utility.jsonArrayToStringList(permissionsArray)
            val declinedPermissions = Utility.jsonArrayToStringList(declinedPermissionsArray)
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

        /**
         * Both factories wrap the given constant array in the same EnumEntriesList, so callers get
         * identical results from either one.
         */
        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

        @JvmStatic
        fun <E : Enum<E>> entriesOf(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

        /**
         * Follows references to the final value, since resolveRefs is true, and returns its raw
         * data word. If the attribute is not in the theme, this returns TypedValue's default of 0.
         */
        @JvmStatic
        fun resolveAttributeData(context: Context, attr: Int): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return value.data
        }

        /**
         * Reads the token held by the SDK's singleton token manager, which is null when no one is
         * logged in.
         */
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = AccessTokenManager.getInstance().currentAccessToken

        /**
         * Looks up a font resource through a fixed theme attribute. Any exception, including an
         * unresolved resource, yields null instead of propagating.
         */
        @JvmStatic
        fun resolveThemeFont(context: Context): Typeface? = runCatching {
            val value = TypedValue()
            context.theme.resolveAttribute(2130969404, value, true)
            ResourcesCompat.getFont(context, value.resourceId)
        }.getOrNull()

        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean {
            val accessToken = AccessTokenManager.getInstance().currentAccessToken
            // A token counts as active up to and including its exact expiry instant, because only
            // a time strictly after the expiry fails.
            return accessToken != null && !Date().after(accessToken.expires)
        }

        /**
         * Before Android Q this always returns false, and it logs only when debug logging is on.
         * From Q on it returns true only when the caller runs under this app's uid and the
         * notification delegate is the Google Play services package.
         */
        @JvmStatic
        fun isProxyNotificationEnabled(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
                    return false
                }
            } else {
                // A call arriving through Binder from another uid is rejected, and the error is
                // logged.
                if (Binder.getCallingUid() != context.applicationInfo.uid) {
                    Log.e(
                        "FirebaseMessaging",
                        "error retrieving notification delegate for package " + context.packageName,
                    )
                    return false
                }
                if ("com.google.android.gms" ==
                    context.getSystemService(NotificationManager::class.java).notificationDelegate
                ) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Shows the blocks of a tab in a lazy list wrapped in pull-to-refresh. isRefreshing is
         * always false, so after a pull the indicator is animated away right away, not held until
         * the reload finishes.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun CategoryTabRefreshBox(
            topInsetPx: Int,
            sections: List<BlockUiModel>,
            listState: LazyListState,
            onEvent: (Any?) -> Unit,
            onSwipeRefresh: () -> Unit,
            itemContentScopes: ImmutableMap<SolnoMexBlockType, ScreenRenderer>,
        ) {
            val pullToRefreshState = rememberPullToRefreshState()
            val scope = rememberCoroutineScope()
            // Converts the pixel inset with the current density. For example, 84 px at density
            // 2.625 gives 32 dp.
            val topInset = with(LocalDensity.current) { topInsetPx.toDp() }
            // The lambda is remembered against its inputs, so it is rebuilt only when the
            // callback, scope or state changes. It calls the caller's refresh first and then
            // launches the hide animation.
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
                // The tab's blocks, each drawn by its block type's renderer, below the tab strip's inset as the list
                // tab's padding (its items scroll on under the strip).
                LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(top = topInset)) {
                    // Using the block type as the content type lets the list reuse item
                    // compositions only between blocks of the same type. A block whose type has no
                    // renderer in the map renders nothing.
                    itemsIndexed(sections, contentType = { _, block -> block.properties.blockType }) { index, block ->
                        StandInItem(index, block) { composer ->
                            itemContentScopes[block.properties.blockType]?.render(block, onEvent, index, Modifier, composer, 0)
                        }
                    }
                }
            }
        }
    }
}
