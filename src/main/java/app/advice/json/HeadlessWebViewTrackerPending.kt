@file:Suppress("UNCHECKED_CAST")

package app.advice.json

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.recyclerview.widget.I0_2
import app.anr.BatchResponseCallback
import app.background.EmailUiState
import app.background.Preconditions
import app.bridge.CacheWrapper
import app.crypto.CipherFactory
import app.facebook.graph.CrashReport
import app.message.dialog.MessageDialogFragment
import app.network.ByteArrayRequest
import app.network.HttpRequest
import app.network.VolleyErrorListener
import app.selection.ListItemState
import app.sorting.ReportComparator
import app.ui.support.AvailabilityChecker
import app.ui.support.AvailabilityResult
import app.ui.support.LoungeUiUtils
import app.ui.support.MediaSourceProvider
import app.util2.AppUtils
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.o3
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.measurement.internal.I_2
import com.google.android.gms.measurement.internal.v_2
import com.lorrovia.sdk.ubform.net.http.CannotConvertRequestException
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import minonia.MinoNiaSizeUiModel
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import tortemex.com.google.protobuf.W0_2
import org.json.JSONArray

// Parts of HeadlessWebViewTracker that no file names or constructs (the companion's flag instances,
// toListItemStates, convertRequest, newMessageDialog, sendCrashReports, the interface roles): moved
// text unchanged out of the build.
/**
 * Each instance is fixed to one kind, and that kind picks the value zza returns.
 */
abstract class HeadlessWebViewTrackerPending(
    private val kind: Int,
) :
    CoroutineContext.Key<CoroutineContext.Element>,
    W0_2,
    MediaSourceProvider,
    CipherFactory,
    I0_2,
    VideoDecoder.MediaInitializer<ParcelFileDescriptor>,
    v_2 {

    /**
     * Flags use kinds 24 to 29. zza has no case for 29, so kind 29 and any unknown kind read
     * S2_2.z as a Long.
     */
    companion object {
        @JvmField
        val booleanFlag = HeadlessWebViewTracker(24)

        @JvmField
        val stringFlagA = HeadlessWebViewTracker(25)

        @JvmField
        val stringFlagB = HeadlessWebViewTracker(26)

        @JvmField
        val longFlagA = HeadlessWebViewTracker(27)

        @JvmField
        val longFlagB = HeadlessWebViewTracker(28)

        @JvmField
        val longFlagC = HeadlessWebViewTracker(29)

        @JvmStatic
        fun toListItemStates(
            items: List<MinoNiaSizeUiModel>,
            existedSize: ArrayList<MinoNiaSizeUiModel>,
        ): ArrayList<ListItemState> {

            // The result matches items in order and size. The action flag is true when any saved
            // size shares the item's sku, and the saved list is scanned once per item.
            return items.mapTo(ArrayList(items.size)) { item ->
                ListItemState(
                    value = item.sku,
                    itemIsSelected = item.isSelected,
                    savedItemsContainAction = existedSize.any { existingItem -> existingItem.sku == item.sku },
                )
            }
        }

        @JvmStatic
        @Throws(CannotConvertRequestException::class)
        fun convertRequest(
            req: HttpRequest,
            retryPolicy: CacheWrapper,
        ): ByteArrayRequest {
            // Matching is case-sensitive, so "get" throws. Only the codes 0 to 7 ever reach
            // ByteArrayRequest.
            val requestType = when (req.method) {
                "OPTIONS" -> 5
                "GET" -> 0
                "PUT" -> 2
                "HEAD" -> 4
                "POST" -> 1
                "PATCH" -> 7
                "TRACE" -> 6
                "DELETE" -> 3
                else -> throw CannotConvertRequestException("Could not convert method")
            }

            // Two separate listener objects wrap the same retryPolicy.
            return ByteArrayRequest(
                requestType,
                VolleyErrorListener(retryPolicy),
                VolleyErrorListener(retryPolicy),
                req,
                req.url,
            )
        }


        /**
         * tracker is never read. messageResId is stored as description text, not resolved.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newMessageDialog(
            tracker: HeadlessWebViewTracker,
            messageResId: String,
            titleResId: Int,
            defaultsMask: Int,
        ): MessageDialogFragment {
            // Each set bit in the mask leaves the matching button without a label (-1)
            val positiveButtonText = if ((defaultsMask and 4) != 0) -1 else 2131952079
            // For example, mask 0x0C blanks the positive and negative buttons but keeps the
            // neutral one.
            val negativeButtonText = if ((defaultsMask and 8) != 0) -1 else 2131952072
            val neutralButtonText = if ((defaultsMask and 0x10) == 0) 2131951742 else -1

            return MessageDialogFragment().apply {
                this.titleResId = titleResId
                this.description = messageResId
                this.positiveButtonResId = positiveButtonText
                this.negativeButtonResId = negativeButtonText
                this.neutralButtonResId = neutralButtonText
            }
        }

        @JvmStatic
        fun sendCrashReports() {
            // When restricted, nothing is read or sent.
            if (Preconditions.isRestricted()) {
                return
            }

            // A missing directory gives an empty list, and an empty array is still sent. Invalid
            // reports are dropped before sorting.
            val reports = AppUtils.instrumentsDir()?.listFiles(EmailUiState(1))
                .orEmpty()
                .mapTo(ArrayList(), LoungeUiUtils::readReport)
                .filterTo(ArrayList(), CrashReport::isValid)
                .sortedWith(ReportComparator(7))

            val data = JSONArray().apply {
                // At most 5 reports go into the payload, but the callback gets the full sorted
                // list. With 8 valid reports, 5 are sent and the callback holds all 8.
                for (i in 0 until min(reports.size, 5)) {
                    put(reports[i])
                }
            }

            AppUtils.sendInstruments("crash_reports", data, BatchResponseCallback(1, reports))
        }
    }

    /**
     * The remote check gets true only when there is no local version.
     */
    override fun selectModule(
        context: Context,
        availabilityType: String,
        availabilityChecker: AvailabilityChecker,
    ): AvailabilityResult = AvailabilityResult().apply {
        localStatus = availabilityChecker.localVersion(context, availabilityType)
        remoteStatus = if (localStatus != 0) {
            availabilityChecker.remoteVersion(context, availabilityType, false)
        } else {
            availabilityChecker.remoteVersion(context, availabilityType, true)
        }

        // 0 when neither side reports a version
        resolution = when {
            localStatus == 0 && remoteStatus == 0 -> 0
            // Ties favour local: 3 against 3 gives -1, and 0 against 2 gives 1.
            localStatus >= remoteStatus -> -1
            else -> 1
        }
    }

    @Throws(IOException::class)
    override fun initializeExtractor(
        mediaExtractor: MediaExtractor,
        source: ParcelFileDescriptor,
    ) {
        mediaExtractor.setDataSource(source.fileDescriptor)
    }

    /**
     * Returns -1 for every id.
     */
    override fun e(id: Long): Long = -1L

    override fun initialize(
        retriever: MediaMetadataRetriever,
        source: ParcelFileDescriptor,
    ) {
        retriever.setDataSource(source.fileDescriptor)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any = if (provider == null) {
        MessageDigest.getInstance(algorithm)
    } else {
        MessageDigest.getInstance(algorithm, provider)
    }

    /**
     * Earlier lines in each branch run only for their access, in this order. Only the last
     * expression is returned, and a cast to the wrong type throws ClassCastException.
     */
    override fun zza(): Any = when (kind) {
        24 -> {
            o3.b.a.a as p3_2
            q3_2.a.b() as Boolean
        }
        25 -> {
            I_2.a
            Q2_2.b.get()
            S2_2.l.b() as String
        }
        26 -> {
            I_2.a
            Q2_2.b.get()
            S2_2.n.b() as String
        }
        27 -> {
            I_2.a
            Q2_2.b.get()
            S2_2.L.b() as Long
        }
        28 -> {
            I_2.a
            Q2_2.b.get()
            S2_2.I.b() as Long
        }
        else -> {
            I_2.a
            Q2_2.b.get()
            S2_2.z.b() as Long
        }
    }
}
