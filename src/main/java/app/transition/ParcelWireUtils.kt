/*
 * Reads fields from a safe-parcelable Parcel and also holds a few unrelated app helpers. In the
 * Parcel format, each field starts with an int header whose upper 16 bits give the field size, or
 * defer the size to the next int when those bits are all set. An object read starts with
 * validateObjectHeader, which returns the end position. Each field read then goes through
 * readFieldSize: fixed-width reads check the size first, and nullable reads jump to the field's
 * end afterwards. checkAtEnd confirms that the reads landed exactly on the end. The other helpers
 * schedule reminder work, draw a remote image in Compose, map colors to string resources and pick
 * parts out of URIs.
 */
@file:JvmName("ParcelWireUtils")

package app.transition

import app.ui.platform.LocalAppConfig
import app.ui.platform.LocalContext
import app.ui.lambdas.SwitchLambda2
import app.ui.lambdas.ImageRequestLambda
import androidx.compose.ui.graphics.ColorFilter
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.UiModifier
import androidx.compose.ui.Alignment
import app.rx.Alignments
import semantics.SemanticsModifier as Semantics
import loader.ContextUtils as CommonExt
import app.util.UriHosts
import androidx.compose.ui.layout.ContentScale
import app.image.ImageSizing
import app.image.ImageRequests
import app.image.ImageTargetImpl
import app.image.ImageDefaults
import app.image.ContextValueProvider
import androidx.compose.runtime.State
import app.image.AsyncImagePainter as ImagePainter
import app.image.RemoteImageRestart
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.work.ExistingWorkPolicy
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import de.fenrorel.lounge.article.domain.model.Color
import de.fenrorel.lounge.reminder.ReminderAlarmWorker
import de.fenrorel.lounge.reminder.Reminder
import java.util.Collections

const val DEFAULT_FLAGS_A: Int = 0

const val DEFAULT_FLAGS_B: Int = 0

const val DEFAULT_FLAGS_C: Int = 0

fun readBoolean(
    parcel: Parcel,
    header: Int
): Boolean {
    // A boolean is stored as a full 4-byte int, so the size must be 4 and any nonzero value reads
    // as true.
    validateFixedSize(parcel, header, 4)
    return parcel.readInt() != 0
}

fun readInt(
    parcel: Parcel,
    header: Int
): Int {
    validateFixedSize(parcel, header, 4)
    return parcel.readInt()
}

fun readLong(
    parcel: Parcel,
    header: Int
): Long {
    // A long must declare exactly 8 bytes, and the check throws before anything is read, so a
    // wrong width never consumes data.
    validateFixedSize(parcel, header, 8)
    return parcel.readLong()
}

/**
 * The size is stored in the upper 16 bits of the header, or in the following int
 * when those bits are all set.
 */
fun readFieldSize(
    parcel: Parcel,
    header: Int
): Int {
    // -65536 is the mask 0xFFFF0000. When the upper 16 bits are not all ones, they are the size: a
    // header of 0x00080002 gives 8. Otherwise the size comes from the next int, which advances the
    // parcel by 4.
    if ((header and -65536) != -65536) {
        return (header shr 16) and 65535
    }
    return parcel.readInt()
}

fun scheduleReminderWork(
    context: Context,
    reminderId: Int,
    reminder: Reminder
) {
    // Enqueues one ReminderAlarmWorker that carries the reminder's fields as input Data.
    val requestBuilder = OneTimeWorkRequest.Builder(ReminderAlarmWorker::class.java)
    requestBuilder.addTag("reminder")
    requestBuilder.addTag("notification")
    // Data.Builder.put rejects unsupported types with IllegalArgumentException, so the Uri goes in
    // as its string form and every other value must already be a primitive or a String.
    val entries = arrayOf(
        Pair("reminderId", reminder.reminderId),
        Pair("reminderName", reminder.reminderTitle),
        Pair("reminderMessage", reminder.reminderMessage),
        Pair("reminderUri", reminder.reminderUri.toString()),
        Pair("reminderTime", reminder.reminderTime),
        Pair("reminderChannel", reminder.reminderChannelId)
    )
    val dataBuilder = Data.Builder()
    // The bound 6 matches the size of the entries array, so adding an entry means raising it too.
    for (index in 0 until 6) {
        val entry = entries[index]
        dataBuilder.put(entry.first, entry.second)
    }
    val data = dataBuilder.build()
    requestBuilder.setInputData(data)
    val request = requestBuilder.build()
    val workManager = WorkManager.getInstance(context)
    // The unique name comes from the reminderId argument, and REPLACE means scheduling the same id
    // again replaces the pending work instead of adding a second worker.
    val uniqueName = "ReminderAlarmWorker-$reminderId"
    val policy = ExistingWorkPolicy.REPLACE
    val requests = Collections.singletonList(request)
    workManager.beginUniqueWork(uniqueName, policy, requests).enqueue()
}

fun skipField(
    parcel: Parcel,
    header: Int
) {
    // Skips a field of any type without decoding it; an extended header has already consumed its
    // extra int, so adding the size lands on the next header.
    val fieldSize = readFieldSize(parcel, header)
    parcel.setDataPosition(parcel.dataPosition() + fieldSize)
}

fun UiModifier.withTestTag(
    id: String
): UiModifier =
    androidx.compose.ui.platform.a_2.a(Semantics.semantics(this, false, SwitchLambda2(25)), id)

/**
 * Reads the safe-parcelable object header and returns the end position of the object.
 */
fun validateObjectHeader(parcel: Parcel): Int {
    val header = parcel.readInt()
    // The size is read before the marker check so that dataPosition is the first byte after the
    // header.
    val size = readFieldSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    // toChar keeps only the header's low 16 bits, which must equal one fixed marker value.
    if (header.toChar() != '\u4f45') {
        throw SafeParcelReader.ParseException(
            "Expected object header. Got 0x" + Integer.toHexString(header),
            parcel
        )
    }
    val end = size + dataPosition
    // The first test catches int overflow: a dataPosition of 100 plus a size of 0x7FFFFFF0 wraps
    // to a negative end. The second test rejects sizes that run past the parcel's data.
    if (end < dataPosition || end > parcel.dataSize()) {
        throw SafeParcelReader.ParseException(
            "Size read is invalid start=" + dataPosition + " end=" + end,
            parcel
        )
    }
    return end
}

fun validateFixedSize(
    parcel: Parcel,
    header: Int,
    expectedSize: Int
) {
    val fieldSize = readFieldSize(parcel, header)
    // Throws instead of reading, so a field written with another width cannot misalign later
    // reads. The message gives the size in decimal and hex.
    if (fieldSize != expectedSize) {
        throw SafeParcelReader.ParseException(
            "Expected size " + expectedSize + " got " + fieldSize + " (0x" + Integer.toHexString(fieldSize) + ")",
            parcel
        )
    }
}

/**
 * Draws a remote image. It builds a request from imageUrl, the placeholder and a remembered size
 * modifier, then keeps one painter across recompositions. Bits 8, 0x20 and 0x80 of defaults mark
 * placeholder, alignment and colorFilter as omitted.
 */
fun asyncImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: UiModifier,
    placeholder: Drawable?,
    alignment: Alignment?,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer as androidx.compose.runtime.r_2
    restartComposer.W(516884548)
    var dirty: Int
    // Each parameter owns a bit group in changed. When the caller left a group at zero, the
    // composer compares the value: the upper bit (4 for imageUrl) is set if it changed, and the
    // lower bit (2) if not.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.f(imageUrl)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.f(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.f(modifier)) 256 else 128)
    }
    val placeholderDefault = defaults and 8
    var placeholderValue = placeholder
    if (placeholderDefault != 0) {
        // An omitted parameter gets its whole group set, here 0xc00, so it counts as settled and
        // is never compared.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.h(placeholder)) 2048 else 1024)
    }
    var dirtyExtended = dirty or 0x6000
    val alignmentDefault = 0x20 and defaults
    var alignmentValue = alignment
    if (alignmentDefault != 0) {
        dirtyExtended = 0x36000 or dirty
    } else if ((0x30000 and changed) == 0) {
        dirtyExtended = dirtyExtended or (if (restartComposer.f(alignment)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirtyExtended = dirtyExtended or (if (restartComposer.f(contentScale)) 1048576 else 524288)
    }
    val colorFilterDefault = 0x80 and defaults
    var colorFilterValue = colorFilter
    if (colorFilterDefault != 0) {
        dirtyExtended = dirtyExtended or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirtyExtended = dirtyExtended or (if (restartComposer.f(colorFilter)) 8388608 else 4194304)
    }
    // 4793490 is 0x492492. Under the mask, bit 0 must be clear and the lower bit of every group
    // set, meaning nothing changed. Only then, and only if the composer allows skipping, is the
    // body skipped.
    if ((dirtyExtended and 0x492493) == 4793490 && restartComposer.z()) {
        restartComposer.Q()
    } else {
        // Defaults are substituted after the skip test, so a skipped pass keeps what was drawn
        // before.
        if (placeholderDefault != 0) {
            placeholderValue = null
        }
        if (alignmentDefault != 0) {
            alignmentValue = Alignments.defaultImageAlignment
        }
        if (colorFilterDefault != 0) {
            colorFilterValue = null
        }
        val sizeModifier = ImageSizing.rememberSizeModifier(restartComposer)
        restartComposer.V(-1746271574)
        // The builder is rebuilt when imageUrl changed ((dirty and 0xe) == 4) or when the
        // placeholder or size modifier differs from the stored one. Otherwise the cached lambda is
        // reused.
        val invalid = ((dirtyExtended and 0xe) == 4) or restartComposer.h(placeholderValue) or restartComposer.f(sizeModifier)
        var rememberedBuilder = restartComposer.K()
        val empty = androidx.compose.runtime.l_2.a
        // empty marks an unfilled slot, so the first composition always creates the value and
        // stores it with f0.
        if (invalid || rememberedBuilder == empty) {
            rememberedBuilder = ImageRequestLambda(imageUrl, placeholderValue, sizeModifier, 4)
            restartComposer.f0(rememberedBuilder)
        }
        val buildRequest = rememberedBuilder as (ImageTargetImpl) -> Unit
        restartComposer.p(false)
        val model = ImageRequests.buildImageRequest(buildRequest)
        val shiftedBy3 = dirtyExtended shr 3
        ImageDefaults.filterQuality
        restartComposer.V(350253426)
        val context = restartComposer.j(LocalContext.local) as Context
        restartComposer.V(1849434622)
        var rememberedCallback = restartComposer.K()
        // The drawable callback is created only when its slot is empty, so a later change of
        // context does not replace it.
        if (rememberedCallback == empty) {
            rememberedCallback = ContextValueProvider.ProviderConnectionDrawable(context)
            restartComposer.f0(rememberedCallback)
        }
        val contextCallback = rememberedCallback as () -> Drawable?
        restartComposer.p(false)
        // The model, alignment, scale and config are wrapped as updated states. The painter is
        // built once, so it reads their current values through these states.
        val modelState = androidx.compose.runtime.b_2.w(model, restartComposer)
        val alignmentState = androidx.compose.runtime.b_2.w(alignmentValue, restartComposer) as State<Alignment>
        val contentScaleState = androidx.compose.runtime.b_2.w(contentScale, restartComposer)
        val configState = androidx.compose.runtime.b_2.w(restartComposer.j(LocalAppConfig.local) as Boolean, restartComposer)
        restartComposer.V(1849434622)
        var rememberedPainter = restartComposer.K()
        if (rememberedPainter == empty) {
            // The painter is created only for an empty slot, so later passes reach it with new
            // values only through the state objects.
            rememberedPainter = ImagePainter(
                CommonExt.imageLoader(context),
                modelState,
                configState,
                alignmentState,
                contentScaleState,
                false,
                contextCallback
            )
            restartComposer.f0(rememberedPainter)
        }
        val painter = rememberedPainter as ImagePainter
        restartComposer.p(false)
        painter.onState = null
        restartComposer.p(false)
        val imageModifier = modifier.then(sizeModifier)
        val shiftedBy6 = dirtyExtended shr 6
        io.reactivex.exceptions.a_2.b(
            painter,
            contentDescription,
            imageModifier,
            alignmentValue,
            contentScale,
            0.0f,
            colorFilterValue,
            restartComposer,
            (dirtyExtended and 0x70) or (shiftedBy6 and 0x1c00) or (shiftedBy6 and 0xe000) or (0x380000 and shiftedBy3),
            32
        )
    }
    // When a restart scope exists, it stores the arguments along with changed and defaults, so the
    // function can run again with them. If the body ran, the omitted values have already been
    // replaced by their defaults.
    val scope = restartComposer.r()
    if (scope != null) {
        scope.d = RemoteImageRestart(
            imageUrl,
            contentDescription,
            modifier,
            placeholderValue,
            alignmentValue,
            contentScale,
            colorFilterValue,
            changed,
            defaults
        )
    }
}

fun readBundle(
    parcel: Parcel,
    header: Int
): Bundle? {
    val fieldSize = readFieldSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    // A size of zero means null was written. Otherwise the position jumps to the field's end, so
    // unread bytes inside the field are skipped.
    if (fieldSize == 0) {
        return null
    }
    val bundle = parcel.readBundle()
    parcel.setDataPosition(dataPosition + fieldSize)
    return bundle
}

fun <T : Parcelable> readParcelable(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<T>
): T? {
    val fieldSize = readFieldSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(parcel)
    // Repositions whatever the creator consumed: a start of 40 and a size of 24 always leave the
    // parcel at 64.
    parcel.setDataPosition(dataPosition + fieldSize)
    return parcelable
}

fun readString(
    parcel: Parcel,
    header: Int
): String? {
    val fieldSize = readFieldSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    // Uses the same null and repositioning rule as readBundle, with Parcel.readString decoding the
    // text.
    if (fieldSize == 0) {
        return null
    }
    val string = parcel.readString()
    parcel.setDataPosition(dataPosition + fieldSize)
    return string
}

fun checkAtEnd(
    parcel: Parcel,
    end: Int
) {
    // Expects the end returned by validateObjectHeader. Stopping short of end throws as well as
    // reading past it, even though the message speaks only of overreading.
    if (parcel.dataPosition() != end) {
        throw SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel)
    }
}

fun colorNameRes(color: Color): Int? =
    when (color) {
        Color.White -> 2131952045
        Color.Beige -> 2131952013
        Color.Grey -> 2131952046
        Color.Silver -> 2131952047
        Color.Yellow -> 2131952048
        Color.Gold -> 2131952049
        Color.Red -> 2131952050
        Color.Orange -> 2131952051
        Color.Purple -> 2131952052
        Color.Pink -> 2131952053
        Color.Blue -> 2131952015
        Color.Turquoise -> 2131952054
        Color.Green -> 2131952055
        Color.Olive -> 2131952056
        Color.Brown -> 2131952016
        Color.Petrol -> 2131952057
        Color.Black -> 2131952014
        Color.MultiColor -> 2131952017
        else -> null
    }

fun pathSegmentAfter(
    uri: Uri,
    segment: String?,
    includeHost: Boolean
): String? {
    // Returns the segment right after the first case-insensitive match, or null when nothing
    // matches or the match is last. For example, segments [product, 42] with "product" give "42",
    // and a null segment never matches.
    val host = uri.host
    val segments: List<String> = if (includeHost && host != null) {
        // Host segments come before the path segments, so a match on the host (zlounge://catalog/ID)
        // returns the first path segment.
        UriHosts.segments(host) + uri.pathSegments
    } else {
        uri.pathSegments
    }
    var matched = false
    for (pathSegment in segments) {
        if (matched) {
            return pathSegment
        }
        matched = pathSegment.equals(segment, ignoreCase = true)
    }
    return null
}

fun queryParameters(uri: Uri): Map<String, String> =
    uri.queryParameterNames
        .mapNotNull { name -> uri.getQueryParameter(name)?.let { value -> Pair(name, value) } }
        .toMap()

fun containsPathSegment(
    uri: Uri,
    segment: String?
): Boolean {
    val pathSegments = uri.pathSegments
    // The empty check returns the same false the loop would. Matching ignores case, and a null
    // segment matches nothing.
    if (pathSegments.isEmpty()) {
        return false
    }
    for (pathSegment in pathSegments) {
        if (pathSegment.equals(segment, ignoreCase = true)) {
            return true
        }
    }
    return false
}

/**
 * The plus upcoming campaign block in the compiled form that the block renderer calls it by (the
 * composer and change flags last): the campaign's reminder card, whose toggle hands the model and
 * the reminder's new state to onReminderToggle.
 */
fun upcomingCampaign(
    model: app.campaign.UpcomingCampaignSolnoMexUiModel,
    onReminderToggle: (Any?, Any?) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
) {
    // The toggle is a new lambda on each call and inverts isReminderEnabled as it reads at the
    // moment of the click.
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        app.compose3.MiniCampaignCard(model, { onReminderToggle(model, !model.isReminderEnabled) }, modifier)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
