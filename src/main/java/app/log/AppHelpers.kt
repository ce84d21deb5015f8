/*
 * Groups static helpers for SQLite statement column lookup, code-point classification, color
 * spans, adjusting a range after a deletion, packing two floats into one Long, and masking
 * sensitive text. getColumnIndexOrThrow builds on getColumnIndex, which in turn calls
 * findColumnIndex. packFloats, packPoint and halfSize share one layout, with the first value in
 * the high 32 bits and the second in the low 32 bits, so halfSize reads what the other two write.
 * sanitizeUri passes the URI's text to scrubText. Subclasses implement only clean.
 */
package app.log

import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONObject
import privacy.SensitivePatterns
import androidx.sqlite.SQLiteStatement
import textlayout.RangeFactory
import textlayout.RangeOps

abstract class AppHelpers {

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(hostname: String, chain: List<*>): List<*>

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
            val index = getColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            // Column names are gathered only on failure, so the message lists them in position
            // order, e.g. Column 'age' does not exist. Available columns: [id, name].
            val columnCount = stmt.getColumnCount()
            val columnNames = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                columnNames.add(stmt.getColumnName(i))
            }
            val available = columnNames.joinToString()
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // Only these seven general-category codes count; any other category, including letters
            // and digits, gives false.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isWhitespace(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        /** Whitespace that is neither a line/paragraph separator nor a newline. */
        @JvmStatic
        fun isInlineWhitespace(codePoint: Int): Boolean {
            if (isWhitespace(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun setColor(spannable: Spannable, color: Long, start: Int, end: Int) {
            // Color 16 adds no span. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text
            // is inserted at its edges.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(Color(color.toULong()).toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Moves or shrinks the range so that it stays valid once the deleted range is removed.
        @JvmStatic
        fun adjustForDeletion(range: Long, deleted: Long): Long {
            var start = RangeOps.start(range)
            var end = RangeOps.end(range)
            val deletedStart = RangeOps.start(deleted)
            val rangeEnd = RangeOps.end(range)
            // The ranges overlap only if each starts before the other ends, so touching ranges
            // such as [5,10) and [10,12) go to the no-overlap branch.
            if ((deletedStart < rangeEnd) and (RangeOps.start(range) < RangeOps.end(deleted))) {
                // When the deletion covers the whole range, the range collapses to an empty range
                // at the deletion start, e.g. [10,20) minus [5,25) gives [5,5).
                if ((RangeOps.start(deleted) <= RangeOps.start(range)) and (RangeOps.end(range) <= RangeOps.end(deleted))) {
                    start = RangeOps.start(deleted)
                    end = start
                } else if ((RangeOps.start(range) <= RangeOps.start(deleted)) and (RangeOps.end(deleted) <= RangeOps.end(range))) {
                    // When the deletion lies inside the range, only the end moves back, e.g.
                    // [10,20) minus [12,15) gives [10,17).
                    val length = RangeOps.length(deleted)
                    end -= length
                } else {
                    val currentDeletedStart = RangeOps.start(deleted)
                    // A deletion starting after the range start cuts the tail, so [10,20) minus
                    // [15,25) gives [10,15); otherwise it cuts the head, so [10,20) minus [5,12)
                    // gives [5,13).
                    if (start >= RangeOps.end(deleted) || currentDeletedStart > start) {
                        end = RangeOps.start(deleted)
                    } else {
                        start = RangeOps.start(deleted)
                        val length = RangeOps.length(deleted)
                        end -= length
                    }
                }
            } else if (end > RangeOps.start(deleted)) {
                // A range lying after the deletion shifts left by the deleted length, so [10,20)
                // minus [5,8) gives [7,17); a range before it is returned unchanged.
                start -= RangeOps.length(deleted)
                val length = RangeOps.length(deleted)
                end -= length
            }
            return RangeFactory.create(start, end)
        }

        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // Masking the low word stops sign extension of y from overwriting x; e.g. y = -1f has
            // its sign bit set and would otherwise fill the high word with ones.
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packPoint(point: PointF): Long {
            val x = point.x
            val y = point.y
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun sanitizeUri(uri: Uri): String {
            val text = uri.toString()
            return scrubText(text)
        }

        /** Masks tokens, gender values and e-mail addresses. */
        @JvmStatic
        fun scrubText(text: String): String {
            val tokenPattern = SensitivePatterns.TOKEN
            // Text containing this exact title is returned before any pattern runs, so nothing in
            // it is masked.
            if (text.contains("<TITLE>Access Denied</TITLE>")) {
                return text
            }
            val withoutTokens = tokenPattern.pattern.matcher(text).replaceAll("[TOKEN]")
            // FEMALE is replaced before MALE because the reverse order would turn FEMALE into
            // FE[GENDER]; both replacements ignore case and also match inside longer words.
            val withoutGender = withoutTokens.replace("FEMALE", "[GENDER]", ignoreCase = true)
                .replace("MALE", "[GENDER]", ignoreCase = true)
            val emailPattern = SensitivePatterns.EMAIL
            return emailPattern.pattern.matcher(withoutGender).replaceAll("[EMAIL]")
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(message: String, value: Any?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun getColumnIndex(stmt: SQLiteStatement, name: String): Int {
            // Lookups run in this order: the exact name, then the name wrapped in backticks, then
            // a table-prefixed match on older platforms; the first hit wins.
            val index = findColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = findColumnIndex(stmt, "`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            // On API 25 and below, also accept column names carrying a table prefix.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.length != 0) {
                val columnCount = stmt.getColumnCount()
                val suffix = ".$name"
                val quotedSuffix = ".$name`"
                for (i in 0 until columnCount) {
                    val columnName = stmt.getColumnName(i)
                    // The length check requires characters before the dot, so for the name id,
                    // user.id matches but .id does not; a quoted column such as `user.id` must
                    // start with a backtick.
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(suffix) ||
                            columnName[0] == '`' && columnName.endsWith(quotedSuffix))
                    ) {
                        return i
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun findColumnIndex(stmt: SQLiteStatement, name: String): Int {
            val columnCount = stmt.getColumnCount()
            for (i in 0 until columnCount) {
                // The comparison is exact and case-sensitive; if names are duplicated, the lowest
                // position is returned.
                if (name == stmt.getColumnName(i)) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun halfSize(size: Long): Long {
            val halfWidth = Float.fromBits((size shr 32).toInt()) / 2.0f
            val halfHeight = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            val high = halfWidth.toRawBits().toLong()
            // The result is repacked in the same layout, so a size packed from (10f, 4f) comes
            // back as (5f, 2f).
            return (halfHeight.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }
    }
}
