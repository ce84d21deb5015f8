/*
 * Acts as the recent-articles list's load-more callback, with value holding the
 * RecentArticlesFragment that both members work through. Each load-more call becomes one
 * LoadMoreArticles event on that fragment's view model. articleCount reports how many items the
 * fragment's articles adapter holds at that moment. Both members cast value on every call, so
 * value must already be the fragment whenever either runs, or a ClassCastException is thrown.
 * Neither member reads type.
 */
package app.libversion
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import app.gesture.ZoomImageHolder
import app.uistate.LoadMoreArticles
import collection.IntKeyMap
import color.ColorCodec
import com.facebook.internal.GamingAction
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.measurement.internal.B_2
import androidx.core.content.ContextCompat
import app.config2.ConfigoPreferences as RemoteConfigSource
import contentinfo.WrappedContentInfo
import crypto.EngineCreator
import crypto.ProviderPolicy
import de.fenrorel.lounge.config.FacebookConfig
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.lux.FlowToolbar
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import dimens.DimensionFactory
import executor.HandlerExecutor
import fbevents.EventsLoggerImpl
import com.facebook.FacebookSdk
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility
import http.HeaderList
import imageviewer.ImageScaleListener
import kotlinx.coroutines.flow.MutableStateFlow
import lazygrid.GridLayoutResult
import lazygrid.GridState
import measurement.MeasurementEventListener
import paging.LoadMoreCallback
import prefetch.LinePrefetchCallback
import de.fenrorel.lounge.config.SocialConfig as SocialLoginSource
import stream.CharsetStreamReader
import taskchain.ChainTicker
import taskchain.GlobalState
import taskchain.TaskChainConfig
import taskchain.TaskChainContext
import taskchain.TaskChainErrors
import taskchain.TaskChainState
import tasks.TaskContinuation
import tasks.TaskHandle
import tasks.TaskQueue
import com.google.android.gms.tasks.Tasks
import threading.WorkerThreadFactory
import toolbar.TitleSource
import toolbar.ToolbarIcons
import tracking.TableVersionCollector
import unit.LayoutConstraints
import unit.SizeUnits
import unit.UnitTypes
import zoomstate.ZoomState
import java.io.BufferedInputStream
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

// Set aside from TypedHolder.kt: its LoadMoreCallback role (the class line began
// `class TypedHolder : LoadMoreCallback, WrappedContentInfo, ...`), the recent-articles load-more
// callback, which no construction of TypedHolder builds (RecentArticlesFragment wires its own).
// Out of the build.
abstract class TypedHolderPending(val type: Int, var value: Any?) {
    /**
     * The page number is ignored; every call sends one LoadMoreArticles event.
     */
    override operator fun invoke(page: Int) {
        // The event carries no page or offset, so which articles load next depends on the view
        // model's own state. A call made while an earlier load is still running sends a second
        // event; nothing here suppresses it.
        RecentArticlesFragment.Companion
        (value as RecentArticlesFragment).getViewModel().onEvent(LoadMoreArticles)
    }

    /**
     * The getter is computed on each access and nothing is cached. It therefore follows the
     * adapter as items are added or removed between calls.
     */
    override val articleCount: Int
        get() {
            // This casts value to the fragment again, so it needs the same precondition as invoke.
            // The adapter is taken from the fragment on every read rather than kept.
            val adapter = (value as RecentArticlesFragment).articlesAdapter
            // The count is the size of the adapter's current items list. An adapter with no items
            // yields 0.
            return adapter.items.size
        }
}
