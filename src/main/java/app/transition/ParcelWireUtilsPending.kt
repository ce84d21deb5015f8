package app.transition

import app.ui.compose.SpacingTokens
import app.functions.TextStyleOverride
import app.ui.lambdas.GroupRestartLambda
import compose.sheet.internal.Button2
import app.ui.ComposedModifiers
import app.ui.EmptyModifier
import app.solnomex.CampaignSectionUiModel
import app.lazy.ListStates
import app.lazy.LazyRows
import app.tracking.VisibilityTracker
import app.ui.theme.LuxTypography
import app.node.UiNodeSetters
import fonts.FontWeightSpec as FontWeights
import androidx.compose.foundation.layout.o0_2
import de.fenrorel.lounge.authentication.data.IndexedLambda
import tortemex.com.google.protobuf.N2_2
import app.flow.CatchingFlow
import app.dispatch.TransformingFlow
import app.coroutine.HttpErrorHandler
import app.flow.SourceBlock
import app.flow.collect.SuspendBlockFlow
import app.flow.FlowSource
import app.flow.FlowArgs
import app.util.CommonExt
import app.node.Nodes
import app.node.NodeCoordinator
import app.input.BoundsNode
import app.net.CachedRequest
import app.net.NetworkResponse
import app.net.Header
import app.net.NetLog
import app.net.BytePool
import app.net.PooledByteStream
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.UserManager
import android.text.TextUtils
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.measurement.C2_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.gms.internal.measurement.T1
import com.google.android.gms.internal.measurement.e2_2
import com.google.android.gms.internal.measurement.j2_2
import com.google.android.gms.internal.measurement.v2_2
import com.google.android.gms.internal.measurement.zzmq
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TreeSet
import app.ui.compose.ButtonTextStyles
import app.compose3.SwitchingInvoker
import app.compose3.LabelSectionLambda
import app.functions.ReminderButtonTextStyle
import app.reminder.ui.ReminderUiUtils
import app.graphics.ColorPaint
import app.graphics.ColorValue
import app.model.ReminderButtonColors
import app.ui.UiModifier
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.campaign.CampaignItem
import resources.StringResources
import app.runtime.ComposableLambdas
import com.google.android.gms.internal.measurement.z1_2
import de.fenrorel.lounge.solnomex.ui.compose.ReminderButtonStyle

// Top-level functions of ParcelWireUtils that no file calls (no import of them, no caller in their
// own package, none reached from the functions that are called): copies of library code that the
// decompiler merged in (protobuf's wire decoders, OkHttp's method and cache helpers, Compose's packed
// offsets, SafeParcelReader's IBinder and typed-array readers). A function returns to ParcelWireUtils
// once a caller needs it.

/**
 * False only for exactly "GET" and "HEAD". The comparison is case-sensitive, so "get" counts as
 * having a body.
 */
fun hasRequestBody(method: String): Boolean =
    method != "GET" && method != "HEAD"

/**
 * Adds a packed integer offset (two 32-bit ints) to a packed float offset (two float bit patterns).
 */
fun addPackedFloats(
    offset: Long,
    intOffset: Long
): Long {
    // The int parts are added to the floats as whole numbers. For example, (1.5f, 2.0f) plus (3,
    // -1) gives (4.5f, 1.0f).
    val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
    val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) + (intOffset and 0xFFFFFFFFL).toInt()
    // The low half is masked so that a negative bit pattern does not sign-extend over x.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

fun readIBinder(
    parcel: Parcel,
    header: Int
): IBinder? {
    val fieldSize = readFieldSize(parcel, header)
    // Taken after readFieldSize, so the field start excludes any extended size int.
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val binder = parcel.readStrongBinder()
    // Jumps to the end declared in the header, not to where the read stopped, so the next field
    // starts in the right place.
    parcel.setDataPosition(dataPosition + fieldSize)
    return binder
}

/**
 * Each half is stored as a rounded int, not as a float bit pattern. For example, (1.5f, -2.5f)
 * packs 2 and -2.
 */
fun roundPackedFloats(packed: Long): Long {
    val x = Math.round(Float.fromBits((packed shr 32).toInt()))
    return (Math.round(Float.fromBits((packed and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL) or
        (x.toLong() shl 32)
}

fun createCombinedFlow(
    source: SuspendBlockFlow,
    transform: (Any?) -> Any?,
    onError: (Any?) -> Any?
): CatchingFlow {
    val transformingFlow = TransformingFlow(source, transform, onError)
    val errorHandler = HttpErrorHandler(null, onError, 0)
    return CatchingFlow(transformingFlow, errorHandler)
}

fun resolveThemeResourceId(
    context: Context,
    attr: Int
): Int {
    // Attributes are read from the Animation_Activity style resource, not from the context's
    // theme. -1 means no resource. The array is recycled before returning.
    val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    val resourceId = typedArray.getResourceId(0, -1)
    typedArray.recycle()
    return resourceId
}

/**
 * One-byte values 0..127 finish here. A negative byte means the top bit is set, and the remaining
 * bytes go to the tail reader. The return value is the position after the varint.
 */
fun readVarint32(
    bytes: ByteArray,
    offset: Int,
    registers: P1_2
): Int {
    val position = offset + 1
    val first = bytes[offset].toInt()
    if (first >= 0) {
        registers.a = first
        return position
    }
    return readVarint32Tail(first, bytes, position, registers)
}

fun checkSize(
    parcel: Parcel,
    actualSize: Int,
    expectedSize: Int
) {
    if (actualSize != expectedSize) {
        throw SafeParcelReader.ParseException(
            "Expected size " + expectedSize + " got " + actualSize + " (0x" + Integer.toHexString(actualSize) + ")",
            parcel
        )
    }
}

fun readVarint32Tail(
    firstByte: Int,
    bytes: ByteArray,
    offset: Int,
    registers: P1_2
): Int {
    var position = offset
    // Seven bits per byte, lowest group first. For example, bytes 0xAC 0x02 give 0x2C or (2 shl 7)
    // = 300.
    var result = firstByte and 127
    var current = bytes[position++].toInt()
    if (current >= 0) {
        registers.a = result or (current shl 7)
        return position
    }
    result = result or ((current and 127) shl 7)
    current = bytes[position++].toInt()
    if (current >= 0) {
        registers.a = result or (current shl 14)
        return position
    }
    result = result or ((current and 127) shl 14)
    current = bytes[position++].toInt()
    if (current >= 0) {
        registers.a = result or (current shl 21)
        return position
    }
    result = result or ((current and 127) shl 21)
    current = bytes[position++].toInt()
    if (current >= 0) {
        registers.a = result or (current shl 28)
        return position
    }
    result = result or ((current and 127) shl 28)
    // Bytes beyond 32 bits are skipped.
    while (true) {
        // A negative int32 is written in ten bytes, so up to five more bytes with the top bit set
        // can follow here.
        val next = position + 1
        if (bytes[position] >= 0) {
            registers.a = result
            return next
        }
        position = next
    }
}

fun readVarint64(
    bytes: ByteArray,
    offset: Int,
    registers: P1_2
): Int {
    val first = bytes[offset].toLong()
    val next = offset + 1
    if (first >= 0L) {
        registers.b = first
        return next
    }
    // The second byte is read unconditionally because the first had its top bit set, so scanning
    // resumes after it.
    var position = offset + 2
    var current = bytes[next]
    var result = (first and 127L) or ((current.toInt() and 127).toLong() shl 7)
    var shift = 7
    while (current < 0) {
        current = bytes[position]
        shift += 7
        // The tenth byte lands at shift 63, so only its lowest bit survives.
        result = result or ((current.toInt() and 127).toLong() shl shift)
        position++
    }
    registers.b = result
    return position
}

/**
 * Little-endian: bytes 01 02 03 04 give 0x04030201.
 */
fun readFixed32(
    offset: Int,
    bytes: ByteArray
): Int {
    val byte0 = bytes[offset].toInt() and 255
    val byte1 = bytes[offset + 1].toInt() and 255
    val byte2 = bytes[offset + 2].toInt() and 255
    return ((bytes[offset + 3].toInt() and 255) shl 24) or ((byte1 shl 8) or byte0 or (byte2 shl 16))
}

fun readFixed64(
    offset: Int,
    bytes: ByteArray
): Long {
    return (bytes[offset].toLong() and 255L) or
        ((bytes[offset + 1].toLong() and 255L) shl 8) or
        ((bytes[offset + 2].toLong() and 255L) shl 16) or
        ((bytes[offset + 3].toLong() and 255L) shl 24) or
        ((bytes[offset + 4].toLong() and 255L) shl 32) or
        ((bytes[offset + 5].toLong() and 255L) shl 40) or
        ((bytes[offset + 6].toLong() and 255L) shl 48) or
        ((bytes[offset + 7].toLong() and 255L) shl 56)
}

@Throws(zzmq::class)
fun readUtf8String(
    bytes: ByteArray,
    offset: Int,
    registers: P1_2
): Int {
    var position = readVarint32(bytes, offset, registers)
    val size = registers.a
    if (size < 0) {
        throw zzmq("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
    }
    if (size == 0) {
        registers.c = ""
        return position
    }
    M2_2.a
    val length = bytes.size
    // OR-ing the three values gives a negative result if any one is negative. So this single test
    // rejects a negative position, a negative size, and position + size past the array end.
    if ((length - position - size or (position or size)) < 0) {
        throw ArrayIndexOutOfBoundsException(
            String.format("buffer length=%d, index=%d, size=%d", length, position, size)
        )
    }
    val limit = position + size
    // size bytes decode to at most size chars, since a four-byte sequence yields two chars, so
    // this buffer cannot overflow.
    val chars = CharArray(size)
    var count = 0
    // ASCII fast path.
    while (position < limit) {
        val current = bytes[position]
        if (current < 0) {
            break
        }
        position++
        chars[count] = current.toInt().toChar()
        count++
    }
    while (position < limit) {
        val next = position + 1
        val lead = bytes[position].toInt()
        if (lead >= 0) {
            chars[count] = lead.toChar()
            count++
            position = next
            while (position < limit) {
                val current = bytes[position]
                if (current < 0) {
                    break
                }
                position++
                chars[count] = current.toInt().toChar()
                count++
            }
            continue
        }
        // Signed lead bytes: anything below -32 (0xE0) starts a two-byte sequence. -62 (0xC2) is
        // the lowest valid lead, because 0xC0 and 0xC1 would encode ASCII in overlong form.
        if (lead < -32) {
            // Two-byte sequence.
            if (next >= limit) {
                throw zzmq("Protocol message had invalid UTF-8.")
            }
            position += 2
            val second = bytes[next]
            if (lead < -62 || CommonExt.isNotTrailingByte(second)) {
                throw zzmq("Protocol message had invalid UTF-8.")
            }
            chars[count] = ((second.toInt() and 0x3f) or ((lead and 0x1f) shl 6)).toChar()
            count++
            continue
        }
        if (lead < -16) {
            // Three-byte sequence.
            if (next >= limit - 1) {
                throw zzmq("Protocol message had invalid UTF-8.")
            }
            val second = bytes[next]
            val third = bytes[position + 2]
            position += 3
            // After an 0xE0 lead the second byte must be at least 0xA0, or the form is overlong.
            // After 0xED it must be below 0xA0, or it would encode a surrogate.
            if (CommonExt.isNotTrailingByte(second) ||
                (lead == -32 && second < -96) ||
                (lead == -19 && second >= -96) ||
                CommonExt.isNotTrailingByte(third)
            ) {
                throw zzmq("Protocol message had invalid UTF-8.")
            }
            chars[count] = (((second.toInt() and 0x3f) shl 6) or ((lead and 0xf) shl 12) or (third.toInt() and 0x3f)).toChar()
            count++
            continue
        }
        // Four-byte sequence, written as a surrogate pair.
        if (next >= limit - 2) {
            throw zzmq("Protocol message had invalid UTF-8.")
        }
        val second = bytes[next]
        val third = bytes[position + 2]
        val fourth = bytes[position + 3]
        position += 4
        // Accepts only lead bytes 0xF0..0xF4. A 0xF0 lead needs a second byte of at least 0x90,
        // and a 0xF4 lead needs one below 0x90. Any other lead (0xF5..0xFF) makes the shifted sum
        // leave the range [0, 2^30).
        if (CommonExt.isNotTrailingByte(second) ||
            ((second + 112 + (lead shl 28)) shr 30) != 0 ||
            CommonExt.isNotTrailingByte(third) ||
            CommonExt.isNotTrailingByte(fourth)
        ) {
            throw zzmq("Protocol message had invalid UTF-8.")
        }
        val codePoint = ((second.toInt() and 0x3f) shl 12) or ((lead and 7) shl 18) or
            ((third.toInt() and 0x3f) shl 6) or (fourth.toInt() and 0x3f)
        // High surrogate is (cp ushr 10) + 0xD7C0, which equals 0xD800 + ((cp - 0x10000) ushr 10).
        // For example, U+1F600 gives 0xD83D and then 0xDE00.
        chars[count] = ((codePoint ushr 10) + 55232).toChar()
        chars[count + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        count += 2
    }
    registers.c = String(chars, 0, count)
    // Every branch stays within the checked bounds, so position equals limit here.
    return limit
}

@Throws(zzmq::class)
fun readByteString(
    bytes: ByteArray,
    offset: Int,
    registers: P1_2
): Int {
    val position = readVarint32(bytes, offset, registers)
    val size = registers.a
    if (size < 0) {
        throw zzmq("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
    }
    if (size > bytes.size - position) {
        throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    }
    if (size == 0) {
        registers.c = T1.c
        return position
    }
    registers.c = T1.i(bytes, position, size)
    return position + size
}

@Throws(zzmq::class)
fun readNestedMessage(
    message: Any,
    schema: C2_2,
    bytes: ByteArray,
    offset: Int,
    limit: Int,
    registers: P1_2
): Int {
    var position = offset + 1
    var size = bytes[offset].toInt()
    if (size < 0) {
        position = readVarint32Tail(size, bytes, position, registers)
        size = registers.a
    }
    // Written as size > limit - position so that position + size cannot overflow.
    if (size < 0 || size > limit - position) {
        throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    }
    // The count is raised before the nested parse and lowered after it returns, so sibling
    // messages do not accumulate depth.
    if (++registers.d >= 100) {
        throw zzmq("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
    }
    val end = position + size
    schema.g(message, bytes, position, end, registers)
    registers.d--
    registers.c = message
    return end
}

@Throws(zzmq::class)
fun readGroup(
    message: Any,
    schema: C2_2,
    bytes: ByteArray,
    offset: Int,
    limit: Int,
    endTag: Int,
    registers: P1_2
): Int {
    val messageSchema = schema as v2_2
    if (++registers.d >= 100) {
        throw zzmq("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
    }
    // A group has no length prefix. Parsing runs until endTag, and the position after it is
    // returned.
    val position = messageSchema.s(message, bytes, offset, limit, endTag, registers)
    registers.d--
    registers.c = message
    return position
}

/**
 * The first element is read at offset, with its tag already consumed. The loop continues while the
 * next tag equals tag. On a different tag it returns the position before that tag, so the caller
 * reads the tag again.
 */
fun readRepeatedVarint(
    tag: Int,
    bytes: ByteArray,
    offset: Int,
    limit: Int,
    list: j2_2<*>,
    registers: P1_2
): Int {
    val intList = list as e2_2
    var position = readVarint32(bytes, offset, registers)
    intList.i(registers.a)
    while (position < limit) {
        val next = readVarint32(bytes, position, registers)
        if (tag != registers.a) {
            break
        }
        position = readVarint32(bytes, next, registers)
        intList.i(registers.a)
    }
    return position
}

@Throws(zzmq::class)
fun readPackedVarint(
    bytes: ByteArray,
    offset: Int,
    list: j2_2<*>,
    registers: P1_2
): Int {
    val intList = list as e2_2
    var position = readVarint32(bytes, offset, registers)
    // The prefix is the byte length of the packed values, not an element count.
    val end = registers.a + position
    while (position < end) {
        position = readVarint32(bytes, position, registers)
        intList.i(registers.a)
    }
    // A last varint that runs past end leaves position beyond it, and that is reported as
    // truncation.
    if (position != end) {
        throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    }
    return position
}

@Throws(zzmq::class)
fun readRepeatedMessage(
    schema: C2_2,
    tag: Int,
    bytes: ByteArray,
    offset: Int,
    limit: Int,
    list: j2_2<Any?>,
    registers: P1_2
): Int {
    // Each element is a fresh instance. Like readRepeatedVarint, the loop stops at the first
    // differing tag without consuming it.
    val message = schema.zza()
    var position = readNestedMessage(message, schema, bytes, offset, limit, registers)
    schema.e(message)
    registers.c = message
    list.add(message)
    while (position < limit) {
        val next = readVarint32(bytes, position, registers)
        if (tag != registers.a) {
            break
        }
        val nextMessage = schema.zza()
        position = readNestedMessage(nextMessage, schema, bytes, next, limit, registers)
        schema.e(nextMessage)
        registers.c = nextMessage
        list.add(nextMessage)
    }
    return position
}

/**
 * Checks whether a packed window position lies inside the bounds of the attached node.
 */
fun isInBounds(
    boundsNode: BoundsNode,
    position: Long
): Boolean {
    // If either the node or the outer coordinator's tail is not attached, the result is false.
    if (boundsNode.node.attached) {
        val coordinator = Nodes.layoutNodeOf(boundsNode).chain.outer as NodeCoordinator
        if (coordinator.tail.attached) {
            // The origin comes back as two floats (x high, y low). The size is packed as two ints
            // (width high, height low).
            val origin = coordinator.toWindow(0L)
            val left = Float.fromBits((origin shr 32).toInt())
            val top = Float.fromBits((origin and 0xFFFFFFFFL).toInt())
            val size = boundsNode.size
            val bottom = (size and 0xFFFFFFFFL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            // Edges are inclusive. For example, origin (10, 20) with size 100x50 accepts x in
            // 10..110 and y in 20..70.
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

@Throws(zzmq::class)
fun readUnknownFieldInto(
    tag: Int,
    bytes: ByteArray,
    offset: Int,
    limit: Int,
    unknownFields: G2_2,
    registers: P1_2
): Int {
    if (tag ushr 3 == 0) {
        throw zzmq("Protocol message contained an invalid tag (zero).")
    }
    // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 5 fixed32. Types 4, 6
    // and 7 are refused, with the same message as a zero tag.
    val wireType = tag and 7
    if (wireType != 0) {
        if (wireType != 1) {
            if (wireType != 2) {
                if (wireType != 3) {
                    if (wireType != 5) {
                        throw zzmq("Protocol message contained an invalid tag (zero).")
                    }
                    unknownFields.d(tag, readFixed32(offset, bytes))
                    return offset + 4
                }
                // The end tag keeps the field number and sets wire type 4. For example, 0x0B
                // (field 1, start group) ends at 0x0C.
                val endTag = tag and 7.inv() or 4
                val group = G2_2.a()
                if (++registers.d >= 100) {
                    throw zzmq("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                }
                var position = offset
                var fieldTag = 0
                while (position < limit) {
                    position = readVarint32(bytes, position, registers)
                    fieldTag = registers.a
                    if (fieldTag == endTag) {
                        break
                    }
                    position = readUnknownFieldInto(fieldTag, bytes, position, limit, group, registers)
                }
                registers.d--
                if (position > limit || fieldTag != endTag) {
                    throw zzmq("Failed to parse the message.")
                }
                unknownFields.d(tag, group)
                return position
            }
            val position = readVarint32(bytes, offset, registers)
            val size = registers.a
            if (size < 0) {
                throw zzmq("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
            }
            if (size > bytes.size - position) {
                throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
            }
            if (size == 0) {
                unknownFields.d(tag, T1.c)
            } else {
                unknownFields.d(tag, T1.i(bytes, position, size))
            }
            return position + size
        }
        unknownFields.d(tag, readFixed64(offset, bytes))
        return offset + 8
    }
    // Varints here are kept as 64-bit, so large values are not truncated to int.
    val position = readVarint64(bytes, offset, registers)
    unknownFields.d(tag, registers.b)
    return position
}

fun insertPairAt(
    objArr: Array<Any?>,
    index: Int,
    key: Any?,
    value: Any?
): Array<Any?> {
    // Key and value take adjacent slots. For example, [k0, v0] with index 0 and (k, v) gives [k,
    // v, k0, v0].
    val result = arrayOfNulls<Any?>(objArr.size + 2)
    objArr.copyInto(result, 0, 0, index)
    objArr.copyInto(result, index + 2, index, objArr.size)
    result[index] = key
    result[index + 1] = value
    return result
}

@Throws(zzmq::class)
fun skipUnknownField(
    tag: Int,
    bytes: ByteArray,
    offset: Int,
    limit: Int,
    registers: P1_2
): Int {
    if (tag ushr 3 == 0) {
        throw zzmq("Protocol message contained an invalid tag (zero).")
    }
    val wireType = tag and 7
    if (wireType != 0) {
        if (wireType != 1) {
            if (wireType != 2) {
                if (wireType != 3) {
                    if (wireType != 5) {
                        throw zzmq("Protocol message contained an invalid tag (zero).")
                    }
                    return offset + 4
                }
                // Same end-tag rule as readUnknownFieldInto, but nothing is stored and no nesting
                // count is kept.
                val endTag = tag and 7.inv() or 4
                var position = offset
                var fieldTag = 0
                while (position < limit) {
                    position = readVarint32(bytes, position, registers)
                    fieldTag = registers.a
                    if (fieldTag == endTag) {
                        break
                    }
                    position = skipUnknownField(fieldTag, bytes, position, limit, registers)
                }
                if (position > limit || fieldTag != endTag) {
                    throw zzmq("Failed to parse the message.")
                }
                return position
            }
            // Position after the length prefix, plus the length itself.
            return readVarint32(bytes, offset, registers) + registers.a
        }
        return offset + 8
    }
    return readVarint64(bytes, offset, registers)
}

fun removePairAt(
    index: Int,
    objArr: Array<Any?>
): Array<Any?> {
    // Drops slots index and index + 1. For example, [a, b, c, d] with index 2 gives [a, b].
    val result = arrayOfNulls<Any?>(objArr.size - 2)
    objArr.copyInto(result, 0, 0, index)
    objArr.copyInto(result, index, index + 2, objArr.size)
    return result
}

fun appendQueryParamIfNotNull(
    builder: Uri.Builder,
    key: String?,
    value: Any?
) {
    // A null value adds nothing. Any other value is appended via toString().
    if (value == null || value.toString() == null) {
        return
    }
    builder.appendQueryParameter(key, value.toString())
}

fun <T> readTypedArray(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<T>
): Array<T>? {
    val fieldSize = readFieldSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val array = parcel.createTypedArray(creator)
    parcel.setDataPosition(dataPosition + fieldSize)
    return array
}

fun <T> readTypedList(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<T>
): ArrayList<T>? {
    val fieldSize = readFieldSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val list = parcel.createTypedArrayList(creator)
    parcel.setDataPosition(dataPosition + fieldSize)
    return list
}

fun FlowSource.createFlowFromSource(
    args: FlowArgs?
): SuspendBlockFlow =
    SuspendBlockFlow(SourceBlock(this, args, null))

fun buildFormBody(
    parameters: HashMap<String, String>
): String {
    val parts = ArrayList<String>()
    // Only values are URL-encoded, and keys are written as-is. For example, {q="a b"} gives
    // "q=a+b". Pair order follows HashMap iteration.
    for (entry in parameters.entries) {
        val builder = StringBuilder().append(entry.key).append("=")
        val value = entry.value
        val encoded: String
        try {
            encoded = URLEncoder.encode(value, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            // Every Java platform must support UTF-8, so this is not expected to run.
            throw IllegalStateException("Unable to encode using UTF-8")
        }
        parts.add(builder.append(encoded).toString())
    }
    return TextUtils.join("&", parts)
}

fun viewIntent(uri: Uri): Intent =
    Intent("android.intent.action.VIEW", uri)

/**
 * Builds a 304 response, adding cached headers that the new response does not already contain.
 */
fun notModifiedResponse(
    request: CachedRequest,
    headers: List<Header>
): NetworkResponse {
    val entry = request.cacheEntry
    if (entry == null) {
        // Without a cache entry, the 304 has no body and only the new headers.
        return NetworkResponse(304, null, true, headers)
    }
    // Case-insensitive, so a new "etag" hides a cached "ETag".
    val headerNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
    if (!headers.isEmpty()) {
        for (header in headers) {
            headerNames.add(header.name)
        }
    }
    val combined = ArrayList<Header>(headers)
    val allHeaders = entry.allResponseHeaders
    // allResponseHeaders is used whenever it is non-null, even if it is empty. The responseHeaders
    // map is consulted only when it is null.
    if (allHeaders != null) {
        if (!allHeaders.isEmpty()) {
            for (header in entry.allResponseHeaders) {
                if (!headerNames.contains(header.name)) {
                    combined.add(header)
                }
            }
        }
    } else if (!entry.responseHeaders.isEmpty()) {
        for (cachedHeader in entry.responseHeaders.entries) {
            if (!headerNames.contains(cachedHeader.key)) {
                combined.add(Header(cachedHeader.key, cachedHeader.value))
            }
        }
    }
    // The body comes from the cache entry. New headers win over cached headers of the same name.
    return NetworkResponse(304, entry.data, true, combined)
}

/**
 * Five bits. For example, value 0x3E0 with shift 5 gives 31.
 */
fun getBitField(
    value: Int,
    shift: Int
): Int = (value shr shift) and 31

@Throws(IOException::class)
fun readFully(
    stream: InputStream,
    size: Int,
    pool: BytePool
): ByteArray {
    // size only presizes the output; the stream is read to its end regardless.
    val output = PooledByteStream(pool, size)
    var buffer: ByteArray? = null
    try {
        buffer = pool.take(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                // toByteArray runs before the finally block, so the bytes are taken before output
                // is closed.
                return output.toByteArray()
            }
            output.write(buffer, 0, read)
        }
    } finally {
        // The stream is closed, the buffer released and output closed even when reading throws. A
        // failed close is only logged.
        try {
            stream.close()
        } catch (e: IOException) {
            NetLog.debug("Error occurred when closing InputStream")
        }
        pool.release(buffer)
        output.close()
    }
}

/**
 * An explicit, case-sensitive list. Unlike hasRequestBody, any other method, such as OPTIONS,
 * gives false.
 */
fun permitsRequestBody(method: String): Boolean =
    method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"

fun isUserUnlocked(context: Context): Boolean =
    context.getSystemService(UserManager::class.java).isUserUnlocked

// session 5: a composable no file calls (the upcoming campaigns section with its reminder row).
fun campaignReminderSection(
    uiModel: CampaignSectionUiModel,
    onReminderToggle: (Any?) -> Any?,
    onCampaignsVisible: (Any?) -> Any?,
    modifier: UiModifier,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val restartComposer = composer as androidx.compose.runtime.r_2
    restartComposer.W(293228693)
    // Unlike asyncImage, every group is ORed in unconditionally, even when changed already sets
    // it.
    val dirty = changed or
        (if (restartComposer.f(uiModel)) 4 else 2) or
        (if (restartComposer.h(onReminderToggle)) 32 else 16) or
        (if (restartComposer.h(onCampaignsVisible)) 256 else 128) or
        (if (restartComposer.f(modifier)) 2048 else 1024)
    // 0x493 against 0x492: bit 0 clear, and every group holds its lower value.
    if ((dirty and 0x493) == 1170 && restartComposer.z()) {
        restartComposer.Q()
    } else {
        val listState = ListStates.remember(restartComposer)
        // dirty and 0x380 passes on only the onCampaignsVisible group.
        VisibilityTracker.trackCampaignsVisible(uiModel.campaigns, listState, onCampaignsVisible, restartComposer, dirty and 0x380)
        val columnModifier = androidx.compose.foundation.a_2.b(
            o0_2.c(modifier, 1.0f),
            CommonExt.backgroundBrush(restartComposer.j(LuxTheme.LocalLuxColors) as AppThemeState, restartComposer),
            ColorPaint.shape
        )
        val measurePolicy = androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.layout.k.c,
            Alignments.columnAlignment,
            restartComposer,
            0
        )
        val compositeKeyHash = restartComposer.T.hashCode()
        val localMap = restartComposer.l()
        val materializedModifier = ComposedModifiers.materialize(restartComposer, columnModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        restartComposer.Y()
        if (restartComposer.S) {
            restartComposer.k(nodeFactory)
        } else {
            restartComposer.i0()
        }
        androidx.compose.runtime.b_2.x(UiNodeSetters.setMeasurePolicy, restartComposer, measurePolicy)
        androidx.compose.runtime.b_2.x(UiNodeSetters.setLocalMap, restartComposer, localMap)
        val setKeyHash = UiNodeSetters.setCompositeKeyHash
        if (restartComposer.S || restartComposer.K() != compositeKeyHash) {
            N2_2.v(compositeKeyHash, restartComposer, compositeKeyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(UiNodeSetters.setModifier, restartComposer, materializedModifier)
        val typography = restartComposer.j(LuxTheme.LocalLuxTypography) as LuxTypography
        restartComposer.V(-1010137206)
        val titleStyle = TextStyleOverride.copy(
            typography.title, 0L, 0L, FontWeights.emphasis, null, 0L, null, 0L, null, 16777211
        )
        restartComposer.p(false)
        val emptyModifier = EmptyModifier.instance
        val verticalPadding = SpacingTokens.verticalPadding
        val horizontalPadding = SpacingTokens.horizontalPadding
        val titleModifier = androidx.compose.foundation.layout.d_2.x(emptyModifier, horizontalPadding, verticalPadding)
        Button2.render(
            uiModel.title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, restartComposer, 0, 0, 65532
        )
        val contentPadding = androidx.compose.foundation.layout.d_2.d(2, horizontalPadding)
        val arrangement = androidx.compose.foundation.layout.k.g(SpacingTokens.itemSpacing)
        val rowModifier = androidx.compose.foundation.layout.d_2.A(emptyModifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7)
        restartComposer.V(-1633490746)
        // The row content depends only on the onReminderToggle group (32) and the uiModel group
        // (4). onCampaignsVisible and modifier do not rebuild it.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        var rememberedContent = restartComposer.K()
        if (invalid || rememberedContent == androidx.compose.runtime.l_2.a) {
            rememberedContent = IndexedLambda(uiModel, 19, onReminderToggle)
            restartComposer.f0(rememberedContent)
        }
        val rowContent = rememberedContent as (Any?) -> Any?
        restartComposer.p(false)
        LazyRows.row(rowModifier, listState, contentPadding, arrangement, null, null, false, null, rowContent, restartComposer, 0, 488)
        restartComposer.p(true)
    }
    val scope = restartComposer.r()
    if (scope != null) {
        // changed, not dirty, is kept for the restart.
        scope.d = GroupRestartLambda(uiModel, onReminderToggle, onCampaignsVisible, modifier, changed, 8)
    }
}

// Set aside (session 6, hl6): nothing calls ReminderButtonRow but its own restart lambda
// (SwitchingInvoker kind 1, which only this function builds).
fun ReminderButtonRow(
    item: CampaignItem,
    onReminderToggled: (Any?, Any?) -> Any?,
    modifier: UiModifier,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val restartComposer = composer as androidx.compose.runtime.r_2
    restartComposer.W(-1068479576)
    val dirty = changed or
        (if (restartComposer.f(item)) 4 else 2) or
        (if (restartComposer.h(onReminderToggled)) 32 else 16) or
        (if (restartComposer.f(modifier)) 256 else 128)
    // 0x93 against 0x92 covers bit 0 and the three parameter groups.
    if ((dirty and 0x93) == 146 && restartComposer.z()) {
        restartComposer.Q()
    } else {
        val campaign = item.campaign
        val date = campaign.date
        // A campaign without a date fails with IllegalArgumentException, so only dated campaigns
        // may reach this button.
        if (date == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        val colors = LuxTheme.LocalLuxColors
        val containerColor = (restartComposer.j(colors) as AppThemeState).foreground
        val contentColor = (restartComposer.j(colors) as AppThemeState).foreground
        val borderColor = (restartComposer.j(colors) as AppThemeState).foreground
        val textStyle = ReminderButtonTextStyle.copy(
            ButtonTextStyles.current(restartComposer),
            (restartComposer.j(colors) as AppThemeState).background,
            65534
        )
        val buttonColor = if (z1_2.B(restartComposer)) {
            ReminderButtonStyle.ButtonColor.DARK
        } else {
            ReminderButtonStyle.ButtonColor.BRIGHT
        }
        val iconColor = (restartComposer.j(colors) as AppThemeState).foreground
        val buttonStyle = ReminderButtonColors.create(
            containerColor, contentColor, borderColor, textStyle, buttonColor, ColorValue(iconColor), restartComposer, 0
        )
        val formattedDate = date.format()
        val dateLabel = campaign.dateLabel
        // A missing dateLabel becomes an empty string, so the format still gets both arguments.
        val label = StringResources.format(
            2131951665,
            arrayOf<Any?>(formattedDate, dateLabel ?: ""),
            restartComposer
        )
        ReminderUiUtils.reminderButton(
            item,
            onReminderToggled,
            androidx.compose.foundation.a_2.b(modifier, (restartComposer.j(colors) as AppThemeState).surface, ColorPaint.shape),
            label,
            buttonStyle,
            ComposableLambdas.create(-732643785, LabelSectionLambda(date, 0), restartComposer),
            restartComposer,
            (dirty and 0xe) or 0x30000 or (dirty and 0x70),
            0
        )
    }
    val scope = restartComposer.r()
    if (scope != null) {
        scope.d = SwitchingInvoker(item, onReminderToggled, modifier, changed, 1)
    }
}
