/*
 * Holds two untyped slots, primary and secondary, plus a kind tag, and serves many unrelated
 * helpers through them. The helpers include gradient color arrays, vector path parsing, deep link
 * routing, date formatting, work-token bookkeeping, text boundary search, Rx callbacks and a lock
 * file. Each constructor fills the slots with one pair of objects. Each method casts the slots to
 * the types its constructor stored, so calling it on a holder built by another constructor fails
 * with a ClassCastException or NullPointerException. Some methods share state and call order.
 * ensureCapacity, insertGap, deleteGap and clear work on the same int lookup array and change
 * list. parsePathData grows the float buffer made by the kind-only constructor. The
 * WorkGenerationalId methods all synchronize on the lock object in primary.
 */
package app.helpers

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.layout.J_2
import androidx.recyclerview.widget.M0_2
import androidx.work.impl.WorkDatabase_Impl
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import appdomain.fromId
import analytics.AnalyticsConfig
import bytes.ByteQueue
import bytes.ByteSequence
import calls.ExecutorCall
import calls.RemoteCall
import calls.ResponseAdapter
import clientoptions.ClientOptions
import clientsettings.ClientSettings
import collections.ObjectIntMap
import collections.ScatterSet
import com.airbnb.lottie.parser.moshi.a_2
import com.google.android.gms.internal.measurement.P_2
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.x_2
import app.consent.ConsentManager
import crashfiles.FileStore
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl as Iso8601Parser
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.customer.data.LoyaltyMembershipTierResponse
import de.fenrorel.lounge.links.DeeplinkParser as AppLinkParser
import de.fenrorel.lounge.links.BrandCatalog
import de.fenrorel.lounge.links.Cart
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.CategoryCatalog
import de.fenrorel.lounge.links.CategoryTab
import de.fenrorel.lounge.links.GenericError
import de.fenrorel.lounge.links.Home
import de.fenrorel.lounge.links.HomeError
import de.fenrorel.lounge.links.InvalidLink
import de.fenrorel.lounge.links.LoungeWeb
import de.fenrorel.lounge.links.NewsletterSettings
import de.fenrorel.lounge.links.NotificationSettings
import de.fenrorel.lounge.links.Orders
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.links.PlusMembership
import de.fenrorel.lounge.links.RecentArticles
import de.fenrorel.lounge.links.Reminder
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Type
import de.fenrorel.lounge.links.Unknown
import de.fenrorel.lounge.links.UpcomingCampaign
import de.fenrorel.lounge.links.UpcomingSection
import de.fenrorel.lounge.links.Widget
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
import app.helpers.AppRepository as PriceFormatter
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.reminder.Reminder as ReminderNotification
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.deeplink.LinkInfo as DeepLink
import app.deeplink.LinkResolver
import app.deeplink.LinkParser as WebLinkResolver
import eventtracking.EventTracker
import formatting.PriceConfig
import hostcheck.HostMatcher
import io.reactivex.internal.disposables.DisposableHelper
import lookup.OptionSet
import observers.CompletionObserver
import observers.ResultObserver
import preferences.PreferencesStorage
import pricetext.PriceTextFactory
import pricing.PriceInfo
import reminders.ReminderSettings
import resources.ResourceProvider
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import slots.SlotIds
import slots.SlotReusePolicy
import subscriptionrefs.DisposableRef
import io.reactivex.disposables.Disposable
import taskregistry.ListenerRegistry
import tasks.PendingTask
import tasks.TaskCompletion
import tasks.TaskListener
import textboundary.BoundaryFinder
import trustedtime.TrustedTimeClient
import app.transition.containsPathSegment
import app.transition.pathSegmentAfter
import app.transition.queryParameters
import valueholders.ValueHolder
import vectorpath.ArcTo
import vectorpath.Close
import vectorpath.CurveTo
import vectorpath.FloatParsing
import vectorpath.HorizontalTo
import vectorpath.LineTo
import vectorpath.MoveTo
import vectorpath.QuadTo
import vectorpath.ReflectiveCurveTo
import vectorpath.ReflectiveQuadTo
import vectorpath.RelativeArcTo
import vectorpath.RelativeCurveTo
import vectorpath.RelativeHorizontalTo
import vectorpath.RelativeLineTo
import vectorpath.RelativeMoveTo
import vectorpath.RelativeQuadTo
import vectorpath.RelativeReflectiveCurveTo
import vectorpath.RelativeReflectiveQuadTo
import vectorpath.RelativeVerticalTo
import vectorpath.VerticalTo
import java.text.BreakIterator
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements six callback interfaces at once. Only onError and onSubscribe branch on kind; every
 * other override casts the slots without checking kind.
 */
class DataHolder : TaskListener, SlotReusePolicy, BoundaryFinder, ResponseAdapter, CompletionObserver, ResultObserver<Any> {
    /**
     * Set once by the constructor that was used. Among the methods shown, only onError and
     * onSubscribe read it, to tell kind 28 apart from the rest.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because lock, clear and parsePathData replace it after construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Mutable because ensureCapacity swaps in a larger array when the lookup has to grow.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Stores the two objects as given under a caller-chosen kind, with no checks.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Like the three-argument form, except that kind comes last; first and second end up in the
     * same slots.
     */
    constructor(first: Any?, extra: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Kind 18. requireNonNull throws at construction time when the service is null, not on a later
     * use.
     */
    constructor(appMeasurementService: AppMeasurementDynamiteService, callback: P_2) {
        this.kind = 18
        Objects.requireNonNull(appMeasurementService)
        this.secondary = appMeasurementService
        this.primary = callback
    }

    /**
     * Kind 10. The AtomicLong starts at -1, and the client is built with the "trusted_time"
     * options and the default client settings.
     */
    constructor(context: Context) {
        this.kind = 10
        this.secondary = AtomicLong(-1L)
        val options = ClientOptions("trusted_time")
        this.primary = TrustedTimeClient(context, TrustedTimeClient.API, options, ClientSettings.DEFAULT)
    }

    /**
     * Kind 13, the form readSelectedCountry expects: preferences in primary, domain storage in
     * secondary.
     */
    constructor(preferencesStorage: PreferencesStorage, appDomainStorage: AppDomainStorage) {
        this.kind = 13
        this.primary = preferencesStorage
        this.secondary = appDomainStorage
    }

    /**
     * Kind 19, the form buildReminderNotification casts: resources in primary, link resolver in
     * secondary.
     */
    constructor(resources: ResourceProvider, linkResolver: LinkResolver, reminderSettings: ReminderSettings?) {
        this.kind = 19
        this.primary = resources
        this.secondary = linkResolver
    }

    /**
     * Kind 21, used by applyTimeRange, which reads the formatter from secondary's sibling slot
     * primary, so the resource provider here goes to primary and the formatter to secondary.
     */
    constructor(resourceProvider: ResourceProvider, priceFormatter: PriceFormatter, priceConfig: PriceConfig) {
        this.kind = 21
        this.primary = resourceProvider
        this.secondary = priceFormatter
    }

    /**
     * Kind 24. The event tracker goes to primary and the consent manager to secondary.
     */
    constructor(analyticsConfig: AnalyticsConfig, eventTracker: EventTracker, consentManager: ConsentManager) {
        this.kind = 24
        this.primary = eventTracker
        this.secondary = consentManager
    }

    /**
     * Kind 27. Each holder gets its own fresh HashMap in primary.
     */
    constructor(measurement: x_2) {
        this.kind = 27
        this.primary = HashMap<Any?, Any?>()
        this.secondary = measurement
    }

    /**
     * Kind 0. findDependencies queries the database in primary; the adapter in secondary wraps the
     * same database.
     */
    constructor(workDatabaseImpl: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = workDatabaseImpl
        this.secondary = DependencyAdapter(workDatabaseImpl, 0)
    }

    /**
     * Kind 1. The ISO parser goes to primary and the watchdog to secondary.
     */
    constructor(iso8601Parser: Iso8601Parser, watchdog: Watchdog) {
        this.kind = 1
        this.primary = iso8601Parser
        this.secondary = watchdog
    }

    /**
     * Kind 2, for lock(). The lock path is the name plus ".lck", so "work" becomes "work.lck".
     * secondary stays null until lock() opens a channel.
     */
    constructor(name: String) {
        this.kind = 2
        this.primary = name + ".lck"
    }

    /**
     * Kind 28, the only kind for which onError and onSubscribe forward to primary. onComplete
     * reads the value holder from secondary.
     */
    constructor(valueHolder: ValueHolder, observer: ResultObserver<Any>) {
        this.kind = 28
        this.secondary = valueHolder
        this.primary = observer
    }

    /**
     * Kind 15 leaves both slots null. Kind 20 sets up a lock object and an insertion-ordered token
     * map for the WorkGenerationalId methods. Every other kind gets a 64-float buffer that
     * parsePathData uses and grows.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {}
            20 -> {
                this.primary = Any()
                this.secondary = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            }
            else -> this.secondary = FloatArray(64)
        }
    }

    /**
     * Kind 14. areCompatible and retainSlots pass slots through the factory in primary.
     * retainSlots reuses the count map in secondary on every call.
     */
    constructor(contentFactory: J_2) {
        this.kind = 14
        this.primary = contentFactory
        this.secondary = ObjectIntMap()
    }

    /**
     * Kind 5. It copies colors and stops index by index, sized by colors. A stops list shorter
     * than colors throws IndexOutOfBoundsException, and extra stops are ignored.
     */
    constructor(colors: ArrayList<Int>, stops: ArrayList<Float>) {
        this.kind = 5
        val size: Int = colors.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (index in 0 until size) {
            (this.primary as IntArray)[index] = (colors.get(index) as Number).toInt()
            (this.secondary as FloatArray)[index] = (stops.get(index) as Number).toFloat()
        }
    }

    /**
     * Kind 5 with two colors placed at stops 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        this.kind = 5
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Kind 5 with three colors at stops 0, 0.5 and 1; the center color sits exactly midway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.kind = 5
        this.primary = intArrayOf(startColor, centerColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    companion object {

        /**
         * Tries the full timestamp pattern with milliseconds first, then a plain year-month-day
         * pattern. Both use Locale.ROOT, so digits and separators do not depend on the device
         * locale.
         */
        @JvmStatic
        fun parseIsoDate(isoDate: String): Date? {
            // The quoted Z is matched as a literal character, so the fields are read in the
            // default time zone.
            return try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).parse(isoDate)
            } catch (e: ParseException) {
                // If this second pattern also fails, its ParseException propagates to the caller.
                // The nullable return type is never used for failure here.
                SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(isoDate)
            }
        }

        /**
         * Needs a kind 21 holder. It formats the amount and the remainder total minus amount, then
         * hands both strings, the text and a flag for nonzero mode to the factory.
         */
        @JvmStatic
        fun applyTimeRange(
            holder: DataHolder,
            range: PriceInfo,
            text: String,
            content: PriceTextFactory,
        ): Any? {
            val formatter = holder.primary as PriceFormatter
            val timeRange = formatter.formatPrice(range.amount)
            val start = range.amount
            // Example: amount 20 and total 50 produce the formatted 20 and the formatted 30, and
            // mode 0 passes false.
            return content.create(timeRange, formatter.formatPrice(range.total - start), text, range.mode != 0)
        }

        /**
         * Each calendar starts at the current time and is then overwritten by the parsed date. A
         * malformed date throws from parseIsoDate before any formatting happens.
         */
        @JvmStatic
        fun formatDateRange(startDate: String, endDate: String, locale: Locale): String {
            val calFrom = Calendar.getInstance()
            parseIsoDate(startDate)?.let { calFrom.time = it }
            val calTo = Calendar.getInstance()
            parseIsoDate(endDate)?.let { calTo.time = it }

            // Only the MONTH field is compared. When it matches, the start shows just its day, and
            // the month name appears once at the end.
            val fromFormat =
                if (calFrom.get(Calendar.MONTH) == calTo.get(Calendar.MONTH)) "dd. - " else "dd. MMMM - "
            val fromDate =
                SimpleDateFormat(fromFormat, locale).format(Date(calFrom.timeInMillis))
            val toFormat = "dd. MMMM"
            val toDate = SimpleDateFormat(toFormat, locale).format(
                Date(
                    calTo.timeInMillis
                )
            )
            // Example: days 5 and 12 of one month give "05. - 12." followed by the month name.
            // Days in two different months give "28. " plus the first month name, then " - 03. "
            // plus the second month name.
            return "$fromDate$toDate"
        }

        /**
         * Builds a timestamp string for the given calendar fields. Month is zero-based, as
         * Calendar expects.
         */
        @JvmStatic
        fun toIsoDayString(year: Int, month: Int, day: Int): String {
            val c: Calendar = Calendar.getInstance()
            // Months below 11 get the first millisecond of the day. Month 11 and above get the
            // last, 23:59:59.999.
            if (month < 11) {
                c.set(year, month, day, 0, 0, 0)
                c.set(Calendar.MILLISECOND, 0)
            } else {
                c.set(year, month, day, 23, 59, 59)
                c.set(Calendar.MILLISECOND, 999)
            }
            val sdf: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            // Formats in the default time zone even though the pattern ends in a literal Z, so no
            // UTC conversion happens.
            return sdf.format(c.timeInMillis)
        }

        // Encodes each string as a quoted JSON string (without the leading quote) for fast option matching.
        @JvmStatic
        fun of(vararg strings: String): DataHolder {
            // Builds a kind 17 holder: the cloned strings in primary and an OptionSet of their
            // encoded forms in secondary. Both have the same order.
            try {
                val buffers = arrayOfNulls<ByteSequence>(strings.size)
                val buffer = ByteQueue()
                for (strIndex in strings.indices) {
                    val str: String = strings[strIndex]
                    // Per-character escape table for ASCII. A null entry means that character is
                    // copied unchanged.
                    val replacements = a_2.e
                    // Writes the opening double quote, byte 34. It is dropped again before the
                    // bytes are taken.
                    buffer.writeByte(34)
                    val length = str.length
                    var last = 0
                    for (charIndex in 0 until length) {
                        val element = str[charIndex]
                        val replacement: String
                        // Characters of 0x80 and above are copied raw, except U+2028 and U+2029,
                        // which are always written as escape sequences.
                        if (element < '\u0080') {
                            replacement = replacements[element.code] ?: continue
                        } else if (element == '\u2028') {
                            replacement = "\\u2028"
                        } else if (element == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        // Copies the run of plain characters since the last escape in one write,
                        // then the escape itself. For a"b this writes a, the table entry for the
                        // quote, then b after the loop.
                        if (last < charIndex) {
                            buffer.writeUtf8(str, last, charIndex)
                        }
                        buffer.writeUtf8(replacement)
                        last = charIndex + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(str, last, length)
                    }
                    buffer.writeByte(34)
                    // Discards the leading quote, so "id" is stored as the bytes id followed by a
                    // closing quote.
                    buffer.readByte()
                    // Drains the whole buffer, so the single ByteQueue is empty again before the
                    // next string is encoded.
                    buffers[strIndex] = buffer.readByteSequence(buffer.size)
                }
                return DataHolder(strings.clone(), 17, OptionSet.of(buffers))
            } catch (e: IOException) {
                // ByteQueue writes are in memory, so an IOException here is treated as impossible
                // and rethrown as an AssertionError.
                throw AssertionError(e)
            }
        }
    }

    /**
     * Opens gap slots at index in the lookup array, pushes later entries up, and shifts matching
     * change-list entries by the same amount. It does nothing when the array is null or index is
     * past its end.
     */
    fun insertGap(index: Int, gap: Int) {
        val gaps = primary as IntArray? ?: return
        if (index >= gaps.size) {
            return
        }
        // count is the first index after the gap. It is passed to ensureCapacity so the array can
        // hold it before the shift.
        val count = index + gap
        this.ensureCapacity(count)
        // Moves entries from index to index+gap. The copy length drops the last gap entries, so
        // the array keeps its size and the tail falls off. With size 10, index 3 and gap 2,
        // entries 3..7 move to 5..9.
        System.arraycopy(
            primary as IntArray,
            index,
            primary as IntArray,
            count,
            (primary as IntArray).size - index - gap
        )
        // The new gap slots are filled with -1, the value the array uses for empty.
        Arrays.fill(primary as IntArray, index, count, -1)
        // Without a change list, which clear() also removes, only the array is shifted.
        val changeLog = secondary as ArrayList<M0_2>? ?: return
        for (i in changeLog.size - 1 downTo 0) {
            val change = (secondary as ArrayList<M0_2>)[i]
            // Entries whose a field is at or after the insertion point move up by gap; earlier
            // ones stay put.
            if (change.a >= index) {
                change.a += gap
            }
        }
    }

    /**
     * Removes gap slots starting at index from the lookup array and pulls later entries down.
     * Change-list entries inside the removed range are deleted, and entries after it are shifted
     * down.
     */
    fun deleteGap(index: Int, gap: Int) {
        val gaps = primary as IntArray? ?: return
        if (index >= gaps.size) {
            return
        }
        val count = index + gap
        this.ensureCapacity(count)
        // Copies entries from index+gap down to index. With size 10, index 3 and gap 2, entries
        // 5..9 land at 3..7.
        System.arraycopy(
            primary as IntArray,
            count,
            primary as IntArray,
            index,
            (primary as IntArray).size - index - gap
        )
        // The last gap slots, now stale duplicates, are reset to -1.
        Arrays.fill(
            primary as IntArray,
            (primary as IntArray).size - gap,
            (primary as IntArray).size,
            -1
        )
        val changeLog = secondary as ArrayList<M0_2>? ?: return
        for (i in changeLog.size - 1 downTo 0) {
            val change = (secondary as ArrayList<M0_2>)[i]
            if (change.a >= index) {
                // An entry pointing into the removed range has no target left, so it is removed
                // rather than shifted. The loop runs backwards so that removeAt does not skip
                // elements.
                if (change.a < count) {
                    (secondary as ArrayList<M0_2>).removeAt(i)
                } else {
                    change.a -= gap
                }
            }
        }
    }

    /**
     * Turns path-data text into command objects appended to list. Numbers for each command collect
     * in the float buffer in secondary, so it needs a holder made by the kind-only constructor
     * with a kind other than 15 or 20. Example: "M0,0 L10,10 20,0" adds MoveTo(0,0), LineTo(10,10)
     * and LineTo(20,0).
     */
    fun parsePathData(list: ArrayList<Any>, pathData: String) {
        var end = pathData.length
        var index = 0
        // Skip leading and trailing whitespace.
        while (index < end && pathData[index].code <= 32) {
            index++
        }
        // Characters at or below code 32, meaning spaces and control characters, count as
        // whitespace everywhere in this parser.
        while (end > index && pathData[end - 1].code <= 32) {
            end--
        }
        // Number of values read for the current command. It is reset for each command that takes
        // numbers.
        var count = 0
        while (index < end) {
            var cursor = 0
            var command = '\u0000'
            // Find the next command letter; 'e' belongs to number exponents.
            while (true) {
                // Scans forward until it finds a command letter. Anything else before it is
                // skipped silently.
                cursor = index + 1
                command = pathData[index]
                val lower = command.code or 0x20
                // OR with 0x20 folds upper case into lower case. The product is at most zero only
                // for codes 97..122, the letters a to z. For 'M', 77 becomes 109 and passes. For
                // '5', (53-122)*(53-97) is positive and fails.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break
                }
                // No letter before the end: command becomes 0, nothing is added, and the outer
                // loop ends.
                if (cursor >= end) {
                    command = '\u0000'
                    break
                }
                index = cursor
            }
            // For a 0 command the number and dispatch steps are skipped, and index jumps to
            // cursor, which is past the end.
            if (command != '\u0000') {
                // 'z' and 'Z' take no numbers, so number reading is skipped for them.
                if ((command.code or 0x20) != 122) {
                    count = 0
                    while (true) {
                        // Whitespace between numbers is skipped here; commas are skipped after
                        // each number further down.
                        if (cursor < end && pathData[cursor].code <= 32) {
                            cursor++
                            continue
                        }
                        val start = count
                        // Upper 32 bits: index after the number; lower 32 bits: float bits (NaN if none).
                        val packed: Long = run {
                            // The end of the input is reported as NaN, which stops the argument
                            // loop for this command.
                            if (cursor == end) {
                                return@run (cursor.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                            }
                            var ch = pathData[cursor]
                            // A '-' ends the previous number, so "10-5" reads as 10 then -5. A '-'
                            // followed by neither a digit nor '.' gives NaN.
                            val negative = ch == '-'
                            var digitsStart: Int
                            if (negative) {
                                digitsStart = cursor + 1
                                if (digitsStart == end) {
                                    return@run (digitsStart.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                ch = pathData[digitsStart]
                                if ((ch - '0') !in 0..9 && ch != '.') {
                                    return@run (digitsStart.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                            } else {
                                digitsStart = cursor
                            }
                            val totalLength = pathData.length
                            var signBits = 0L
                            var intEnd = digitsStart
                            var mantissa = 0L
                            // Integer digits build the mantissa directly. For "12.5" this loop
                            // leaves 12 and stops at '.'.
                            while (intEnd != end) {
                                val digit = ch - '0'
                                if (digit !in 0..9) {
                                    break
                                }
                                mantissa = mantissa * 10L + digit
                                ch = if (++intEnd < totalLength) pathData[intEnd] else '\u0000'
                            }
                            // digitCount counts significant digits read so far, including leading
                            // zeros. It is corrected later only when it passes 19.
                            var digitCount = intEnd - digitsStart
                            val fractionStart: Int
                            var fractionEnd: Int
                            var exponent: Int
                            if (intEnd != end && ch == '.') {
                                fractionStart = intEnd + 1
                                fractionEnd = fractionStart
                                // Read four fraction digits at once while possible.
                                while (end - fractionEnd >= 4) {
                                    // Packs four UTF-16 characters into one long, 16 bits each, so
                                    // a single check can test them. A chunk that is not four
                                    // digits gives -1 and drops to the per-digit loop below.
                                    val chunk = pathData[fractionEnd].code.toLong() or
                                        (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                        (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                        (pathData[fractionEnd + 3].code.toLong() shl 48)
                                    val offset = chunk - 13511005043687472L
                                    val fourDigits = if ((((chunk + 19703549022044230L) or offset) and
                                            0x7f007f007f007fL.inv()) != 0L
                                    ) {
                                        -1
                                    } else {
                                        ((offset * 281475406208040961L) ushr 48).toInt()
                                    }
                                    if (fourDigits < 0) {
                                        break
                                    }
                                    mantissa = mantissa * 10000L + fourDigits
                                    fractionEnd += 4
                                }
                                // Handles the remaining fraction digits one by one, including
                                // chunks of fewer than four.
                                var fractionChar = if (fractionEnd < totalLength) pathData[fractionEnd] else '\u0000'
                                while (fractionEnd != end) {
                                    val digit = fractionChar - '0'
                                    if (digit !in 0..9) {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    fractionChar = if (++fractionEnd < totalLength) pathData[fractionEnd] else '\u0000'
                                }
                                // Each fraction digit lowers the decimal exponent by one. "12.5"
                                // ends with mantissa 125, exponent -1 and digitCount 3.
                                exponent = fractionStart - fractionEnd
                                digitCount -= exponent
                                ch = fractionChar
                            } else {
                                fractionStart = intEnd
                                fractionEnd = fractionStart
                                exponent = 0
                            }
                            // A bare "." or "-." has no digits, so it yields NaN at the position
                            // after it rather than a zero.
                            if (digitCount == 0) {
                                return@run (fractionEnd.toLong() shl 32) or
                                    (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                            }
                            var numberEnd: Int
                            var explicitExponent: Int
                            // 'e' or 'E' starts an exponent with an optional sign. This is also
                            // why the command scan above refuses to treat 'e' as a command.
                            if ((ch.code or 0x20) == 101) {
                                numberEnd = fractionEnd + 1
                                val sign = if (numberEnd < totalLength) pathData[numberEnd] else '\u0000'
                                val negativeExponent = sign == '-'
                                if (negativeExponent || sign == '+') {
                                    numberEnd = fractionEnd + 2
                                }
                                var expChar = if (numberEnd < totalLength) pathData[numberEnd].code else 0
                                explicitExponent = 0
                                while (numberEnd != end) {
                                    expChar -= 48
                                    if (expChar !in 0..9) {
                                        break
                                    }
                                    // Digits keep being consumed after the value passes 1024, but
                                    // it stops growing, so very long exponents cannot overflow the
                                    // Int.
                                    if (explicitExponent < 1024) {
                                        explicitExponent = explicitExponent * 10 + expChar
                                    }
                                    numberEnd++
                                    expChar = if (numberEnd < totalLength) pathData[numberEnd].code else 0
                                }
                                // The explicit exponent is added to the fractional one, so "1.5e2"
                                // gives mantissa 15 with exponent -1+2 = 1.
                                if (negativeExponent) {
                                    explicitExponent = -explicitExponent
                                }
                                exponent += explicitExponent
                            } else {
                                numberEnd = fractionEnd
                                explicitExponent = 0
                            }
                            // More than 19 significant digits: keep only what fits below 10^18.
                            var truncated = false
                            // Above 19 digits the mantissa may have overflowed. Leading zeros and
                            // the dot are discounted first, because they add no value.
                            if (digitCount > 19) {
                                var leading = pathData[digitsStart]
                                var scan = digitsStart
                                while (numberEnd != end && (leading == '0' || leading == '.')) {
                                    if (leading == '0') {
                                        digitCount--
                                    }
                                    scan++
                                    leading = if (scan < totalLength) pathData[scan] else '\u0000'
                                }
                                // Still too long: the mantissa is rebuilt from the integer digits,
                                // then from the fraction digits, stopping once it reaches 10^18.
                                // The exponent is set from the digits left out.
                                if (digitCount > 19) {
                                    var digitChar = pathData[digitsStart]
                                    mantissa = 0L
                                    while (digitsStart != intEnd &&
                                        java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                    ) {
                                        mantissa = mantissa * 10L + (digitChar - '0')
                                        digitChar = if (++digitsStart < totalLength) pathData[digitsStart] else '\u0000'
                                    }
                                    if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                        exponent = explicitExponent + (intEnd - digitsStart)
                                    } else {
                                        var fractionChar = pathData[fractionStart]
                                        var scanFraction = fractionStart
                                        while (scanFraction != fractionEnd &&
                                            java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                        ) {
                                            mantissa = mantissa * 10L + (fractionChar - '0')
                                            scanFraction++
                                            fractionChar = if (scanFraction < totalLength) pathData[scanFraction] else '\u0000'
                                        }
                                        exponent = explicitExponent + (fractionStart - scanFraction)
                                    }
                                    // The truncated mantissa is not exact, so the short exact path
                                    // below must not be taken.
                                    truncated = true
                                }
                            }
                            val bits: Int
                            // Short exact path: a mantissa of at most 2^24 converts to Float
                            // without loss, and one multiply or divide by a table power finishes
                            // it. "12.5" becomes 125 divided by powersOfTen[1].
                            if (-10 <= exponent && exponent < 11 && !truncated &&
                                java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                            ) {
                                val value = mantissa.toFloat()
                                val powers = FloatParsing.powersOfTen
                                var result = if (exponent < 0) value / powers[-exponent] else value * powers[exponent]
                                if (negative) {
                                    result = -result
                                }
                                bits = result.toRawBits()
                            } else if (mantissa == 0L) {
                                bits = (if (negative) -0.0f else 0.0f).toRawBits()
                            } else if (-126 <= exponent && exponent < 128) {
                                // Fast path: multiply by a 64-bit power-of-ten mantissa.
                                val power = FloatParsing.mantissas[exponent + 325]
                                val shift = mantissa.countLeadingZeroBits()
                                val normalized = mantissa shl shift
                                val low = normalized and 0xffffffffL
                                val high = normalized ushr 32
                                val powerLow = power and 0xffffffffL
                                val powerHigh = power ushr 32
                                val cross = powerHigh * low
                                val product = high * powerHigh +
                                    ((high * powerLow + ((low * powerLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                    (cross ushr 32)
                                val upperBit = (product ushr 63).toInt()
                                val shifted = product ushr (upperBit + 9)
                                var binaryShift = shift + (upperBit xor 1)
                                val lowBits = product and 0x1ffL
                                // When the low product bits leave rounding undecided, the exact
                                // String.toFloat conversion of the same text is used instead.
                                if (lowBits != 511L && (lowBits != 0L || (shifted and 3L) != 1L)) {
                                    var rounded = (shifted + 1L) ushr 1
                                    if (rounded >= 9007199254740992L) {
                                        binaryShift--
                                        rounded = 4503599627370496L
                                    }
                                    val significand = rounded and 0x10000000000000L.inv()
                                    val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - binaryShift
                                    if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                        val doubleBits = (biasedExponent shl 52) or significand
                                        if (negative) {
                                            signBits = Long.MIN_VALUE
                                        }
                                        bits = Double.fromBits(doubleBits or signBits).toFloat().toRawBits()
                                    } else {
                                        // A result outside the normal double exponent range also
                                        // falls back to String.toFloat.
                                        bits = pathData.substring(cursor, numberEnd).toFloat().toRawBits()
                                    }
                                } else {
                                    bits = pathData.substring(cursor, numberEnd).toFloat().toRawBits()
                                }
                            } else {
                                bits = pathData.substring(cursor, numberEnd).toFloat().toRawBits()
                            }
                            (numberEnd.toLong() shl 32) or (bits.toLong() and 0xffffffffL)
                        }
                        // Unpacks the new cursor and the value. The cursor moves even when the
                        // value is NaN.
                        cursor = (packed ushr 32).toInt()
                        val value = Float.fromBits((packed and 0xffffffffL).toInt())
                        if (!value.isNaN()) {
                            val values = secondary as FloatArray
                            count = start + 1
                            values[start] = value
                            // The buffer doubles when full, so it never limits how many numbers a
                            // command can take. 64 slots become 128 when the 64th value is stored.
                            if (count >= values.size) {
                                val grown = FloatArray(count * 2)
                                secondary = grown
                                System.arraycopy(values, 0, grown, 0, values.size)
                            }
                        } else {
                            // A failed number is not stored; count stays at the values read so
                            // far.
                            count = start
                        }
                        // Any run of commas after a number is skipped, so "1,,2" reads as 1 and 2.
                        while (cursor < end && pathData[cursor] == ',') {
                            cursor++
                        }
                        // Stops at the end of input or at the first non-number. The cursor then
                        // points to the next command letter, for example the L in "M10 20L".
                        if (cursor >= end || value.isNaN()) {
                            break
                        }
                    }
                }
                // Dispatch groups the values by the command's arity. Leftover values that do not
                // fill a whole group are dropped, so "L1 2 3" adds one LineTo.
                val args = secondary as FloatArray
                when (command) {
                    'A' -> for (offset in 0..count - 7 step 7) {
                        // An arc flag is true for any value other than 0.0; compareTo also counts
                        // -0.0 as nonzero.
                        list.add(
                            ArcTo(
                                args[offset], args[offset + 1], args[offset + 2],
                                args[offset + 3].compareTo(0.0f) != 0, args[offset + 4].compareTo(0.0f) != 0,
                                args[offset + 5], args[offset + 6]
                            )
                        )
                    }
                    'C' -> for (offset in 0..count - 6 step 6) {
                        list.add(
                            CurveTo(
                                args[offset], args[offset + 1], args[offset + 2],
                                args[offset + 3], args[offset + 4], args[offset + 5]
                            )
                        )
                    }
                    'H' -> for (offset in 0..count - 1) {
                        list.add(HorizontalTo(args[offset]))
                    }
                    'L' -> for (offset in 0..count - 2 step 2) {
                        list.add(LineTo(args[offset], args[offset + 1]))
                    }
                    'M' -> {
                        // Per SVG rules, the first pair after M is the move and every further pair
                        // is an implicit LineTo. Fewer than two values add nothing.
                        val last = count - 2
                        if (last >= 0) {
                            // The move always uses args[0] and args[1], since count was reset for
                            // this command.
                            list.add(MoveTo(args[0], args[1]))
                            for (offset in 2..last step 2) {
                                list.add(LineTo(args[offset], args[offset + 1]))
                            }
                        }
                    }
                    'Q' -> for (offset in 0..count - 4 step 4) {
                        list.add(QuadTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]))
                    }
                    'S' -> for (offset in 0..count - 4 step 4) {
                        list.add(ReflectiveCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]))
                    }
                    'T' -> for (offset in 0..count - 2 step 2) {
                        list.add(ReflectiveQuadTo(args[offset], args[offset + 1]))
                    }
                    'V' -> for (offset in 0..count - 1) {
                        list.add(VerticalTo(args[offset]))
                    }
                    'Z', 'z' -> list.add(Close.INSTANCE)
                    'a' -> for (offset in 0..count - 7 step 7) {
                        list.add(
                            RelativeArcTo(
                                args[offset], args[offset + 1], args[offset + 2],
                                args[offset + 3].compareTo(0.0f) != 0, args[offset + 4].compareTo(0.0f) != 0,
                                args[offset + 5], args[offset + 6]
                            )
                        )
                    }
                    'c' -> for (offset in 0..count - 6 step 6) {
                        list.add(
                            RelativeCurveTo(
                                args[offset], args[offset + 1], args[offset + 2],
                                args[offset + 3], args[offset + 4], args[offset + 5]
                            )
                        )
                    }
                    'h' -> for (offset in 0..count - 1) {
                        list.add(RelativeHorizontalTo(args[offset]))
                    }
                    'l' -> for (offset in 0..count - 2 step 2) {
                        list.add(RelativeLineTo(args[offset], args[offset + 1]))
                    }
                    'm' -> {
                        val last = count - 2
                        if (last >= 0) {
                            list.add(RelativeMoveTo(args[0], args[1]))
                            for (offset in 2..last step 2) {
                                list.add(RelativeLineTo(args[offset], args[offset + 1]))
                            }
                        }
                    }
                    'q' -> for (offset in 0..count - 4 step 4) {
                        list.add(RelativeQuadTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]))
                    }
                    's' -> for (offset in 0..count - 4 step 4) {
                        list.add(
                            RelativeReflectiveCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3])
                        )
                    }
                    't' -> for (offset in 0..count - 2 step 2) {
                        list.add(RelativeReflectiveQuadTo(args[offset], args[offset + 1]))
                    }
                    'v' -> for (offset in 0..count - 1) {
                        list.add(RelativeVerticalTo(args[offset]))
                    }
                    else -> throw IllegalArgumentException("Unknown command for: $command")
                }
            }
            // Continues from the first character the command did not consume.
            index = cursor
        }
    }

    /**
     * Needs a kind 20 holder. Every access to the token map holds the lock object in primary, so
     * these methods can be called from several threads.
     */
    fun removeEntry(id: WorkGenerationalId): StartStopToken? {
        return synchronized(primary!!) {
            (secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
        }
    }

    /**
     * Removes and returns every token whose id has this workSpecId, in the map's insertion order.
     * No match gives an empty list.
     */
    fun removeAllFor(workSpecId: String): List<StartStopToken> {
        return synchronized(primary!!) {
            val entries = secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>
            val partition = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            // Matches are collected first and removed in a second pass, because removing from a
            // LinkedHashMap while iterating it throws ConcurrentModificationException.
            for ((key, value) in entries) {
                if (key.workSpecId == workSpecId) {
                    partition[key] = value
                }
            }
            for (key in partition.keys) {
                (secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(key)
            }
            partition.values.toList()
        }
    }

    /**
     * Needs primary to be the app-link parser and secondary the web resolver. Custom-scheme links
     * are routed by host, https and http links go to the web resolver, and anything else,
     * including a null scheme, becomes Unknown.
     */
    fun resolveLink(link: Uri): DeepLink {
        val scheme = link.scheme
        // The scheme compare ignores case, and a null scheme compares as false.
        val isAppLink = scheme.equals("zlounge", ignoreCase = true)
        val webResolver = secondary as WebLinkResolver
        if (isAppLink) {
            val parser = primary as AppLinkParser
            val source = Source.fromUri(link)
            // Host checks ignore case and run in this order; the first host that matches decides
            // the result. An unlisted host falls through to Unknown.
            val isOrders = link.host.equals("orders", ignoreCase = true)
            val type = AppLinkParser.defaultType
            var tab: RecentArticles.TargetTab? = null
            // An orders link without an order id still opens Orders, with a null id, not Unknown.
            if (isOrders) {
                val orderId = pathSegmentAfter(link, "orders", true)
                if (orderId != null) {
                    return Orders(type, source, orderId)
                }
                return Orders(type, source, null)
            }
            if (link.host.equals("categorytab", ignoreCase = true)) {
                val categoryTab = pathSegmentAfter(link, "categorytab", true)
                if (categoryTab != null) {
                    return CategoryTab(type, source, categoryTab)
                }
                return Unknown(type, source)
            }
            // Without a campaign id an upcoming link opens the upcoming section instead of
            // failing.
            if (link.host.equals("upcoming", ignoreCase = true)) {
                val campaignId = pathSegmentAfter(link, "upcoming", true)
                if (campaignId != null) {
                    return UpcomingCampaign(type, source, campaignId)
                }
                return UpcomingSection(type, source)
            }
            // Inside catalog, an "articles" segment takes precedence over "ccf", and both over a
            // plain catalog id.
            if (link.host.equals("catalog", ignoreCase = true)) {
                if (containsPathSegment(link, "articles")) {
                    val campaignId = pathSegmentAfter(link, "catalog", true)
                    // Only a missing campaign id turns an article link into Unknown; a missing
                    // article id does not.
                    val articleId = pathSegmentAfter(link, "articles", true) ?: ""
                    if (campaignId != null) {
                        return Pdp(type, source, articleId, campaignId)
                    }
                    return Unknown(type, source)
                }
                if (containsPathSegment(link, "ccf")) {
                    val categoryId = pathSegmentAfter(link, "ccf", false)
                        ?: return Unknown(type, source)
                    return CategoryCatalog(type, source, categoryId)
                }
                val campaignId = pathSegmentAfter(link, "catalog", true)
                if (campaignId != null) {
                    return Catalog(type, source, campaignId)
                }
                return Unknown(type, source)
            }
            // Catalog id and brandCode are both required. gender may stay null.
            if (link.host.equals("brandcatalog", ignoreCase = true)) {
                val catalogId = pathSegmentAfter(link, "brandcatalog", true)
                    ?: return Unknown(type, source)
                val brandCode = pathSegmentAfter(link, "brandCode", false)
                    ?: return Unknown(type, source)
                val gender = link.getQueryParameter("gender")
                val showBrandFilterParameter = link.getQueryParameter("showBrandFilter")
                // A missing showBrandFilter defaults to true. A present value is true only when it
                // is "true" in any case.
                val showBrandFilter = showBrandFilterParameter?.toBoolean() ?: true
                return BrandCatalog(type, source, brandCode, catalogId, gender, showBrandFilter)
            }
            // HomeError needs both errorTitle and errorDesc; with either one missing the link
            // opens plain Home.
            if (link.host.equals("home", ignoreCase = true)) {
                val parameters = queryParameters(link)
                val errorTitle = parameters["errorTitle"] as String?
                val errorDescription = parameters["errorDesc"] as String?
                if (errorDescription != null && errorTitle != null) {
                    return HomeError(type, source, errorTitle, errorDescription)
                }
                return Home(type, source)
            }
            // An error host without a generic_error segment falls through to the later checks and
            // ends as Unknown.
            if (link.host.equals("error", ignoreCase = true) && containsPathSegment(link, "generic_error")) {
                val errorSource = link.getQueryParameter("source")
                return GenericError(type, source, errorSource)
            }
            if (link.host.equals("cart", ignoreCase = true)) {
                return Cart(type, source)
            }
            // notifications is checked before newsletter, so a settings link with both segments
            // opens notification settings.
            if (link.host.equals("settings", ignoreCase = true) && containsPathSegment(link, "notifications")) {
                return NotificationSettings(type, source)
            }
            if (link.host.equals("settings", ignoreCase = true) && containsPathSegment(link, "newsletter")) {
                return NewsletterSettings(type, source)
            }
            if (link.host.equals("widget", ignoreCase = true)) {
                return Widget(type, source)
            }
            if (link.host.equals("void", ignoreCase = true)) {
                return de.fenrorel.lounge.links.Void(type, source)
            }
            if (link.host.equals("reminder", ignoreCase = true)) {
                val reminderId = pathSegmentAfter(link, "reminder", true)
                if (reminderId != null) {
                    return Reminder(type, source, reminderId)
                }
                return Unknown(type, source)
            }
            // targetTab is matched to an enum name ignoring case. An unmatched or missing value
            // leaves the tab null rather than rejecting the link.
            if (link.host.equals("recentarticles", ignoreCase = true)) {
                val targetTab = link.getQueryParameter("targetTab")
                if (targetTab != null) {
                    tab = RecentArticles.TargetTab.entries.firstOrNull { it.name.equals(targetTab, ignoreCase = true) }
                }
                return RecentArticles(type, source, tab)
            }
            // The wrapped target is handed to the web resolver along with the outer link's source.
            if (link.host.equals("universal", ignoreCase = true)) {
                val target = AppLinkParser.parseLink(link)
                if (target != null) {
                    return webResolver.parse(target, source)
                }
                return Unknown(type, source)
            }
            // Every loungeweb outcome other than an allowed host, including an unparsable target,
            // is InvalidLink, not Unknown.
            if (link.host.equals("loungeweb", ignoreCase = true)) {
                val target = AppLinkParser.parseLink(link)
                if (target != null) {
                    if (HostMatcher.isAllowed(target, parser.hosts)) {
                        return LoungeWeb(type, source, target.toString())
                    }
                    return InvalidLink(type, source)
                }
                return InvalidLink(type, source)
            }
            if (link.host.equals("plus_membership", ignoreCase = true)) {
                return PlusMembership(type, source)
            }
            return Unknown(type, source)
        }
        // Web links get their source from the link itself, like custom-scheme links.
        if (link.scheme.equals("https", ignoreCase = true)) {
            return webResolver.parse(link, Source.fromUri(link))
        }
        if (link.scheme.equals("http", ignoreCase = true)) {
            return webResolver.parse(link, Source.fromUri(link))
        }
        // Other schemes use Type.Unknown, while custom-scheme links use the parser's default type.
        val type = Type.Unknown
        val source = Source.fromUri(link)
        return Unknown(type, source)
    }

    /**
     * Returns the existing token for the id, or creates and stores one. Repeated calls with the
     * same id return the same instance.
     */
    fun getOrCreateEntry(id: WorkGenerationalId): StartStopToken {
        return synchronized(primary!!) {
            val entries = secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>
            var value: StartStopToken? = entries[id]
            if (value == null) {
                value = StartStopToken(id)
                entries[id] = value
            }
            value
        }
    }

    /**
     * Needs a kind 14 holder. Two slot ids are compatible when the factory's b returns equal
     * values for them.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = primary as J_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * The iterator and the text in primary must cover the same characters. Boundaries that sit
     * before whitespace are skipped. With boundaries 0, 2, 4 and 6 over "ab  cd", calling from 0
     * skips 2 (a space) and returns 4.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var position = offset
        while (true) {
            position = (secondary as BreakIterator).following(position)
            if (position == -1) {
                return -1
            }
            val text = primary as CharSequence
            // The end of the text is not a word start, so it returns -1 instead.
            if (position == text.length) {
                break
            }
            if (!Character.isWhitespace(text[position])) {
                return position
            }
        }
        return -1
    }

    /**
     * Walks back past boundaries that follow whitespace. A boundary of 0 is treated as none, since
     * nothing ends there.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var position = offset
        do {
            position = (secondary as BreakIterator).preceding(position)
            if (position == -1 || position == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    /**
     * Walks back past boundaries that sit on whitespace. Offset 0 itself is valid, unlike in
     * previousEndBoundary.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var position = offset
        do {
            position = (secondary as BreakIterator).preceding(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position]))
        return position
    }

    /**
     * Walks forward past boundaries that follow whitespace. In "ab  cd" with boundaries 0, 2, 4
     * and 6, calling from 2 skips 4 and returns 6.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var position = offset
        do {
            position = (secondary as BreakIterator).following(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    /**
     * The type stored in primary is returned as-is.
     */
    override fun responseType(): java.lang.reflect.Type {
        return primary as java.lang.reflect.Type
    }

    // Keeps at most seven reusable slots per content type.
    override fun retainSlots(slotIds: SlotIds) {
        // The count map is cleared first, so limits are counted afresh on each call.
        val counts = secondary as ObjectIntMap
        counts.clear()
        val set = slotIds.slots as ScatterSet
        val elements = set.elements
        val links = set.links
        var next: Int
        // Walks the set's internal linked order from head; Int.MAX_VALUE marks the end.
        var index = set.head
        while (index != Int.MAX_VALUE) {
            // The next index is read from the links entry before the current slot may be removed,
            // so the walk continues after a removal.
            next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val slot = elements[index]
            val contentType = (primary as J_2).b(slot)
            val keyIndex = counts.findKeyIndex(contentType)
            var count = if (keyIndex >= 0) counts.values[keyIndex] else 0
            // The first seven slots with one b value in walk order are kept; with nine of them,
            // the last two are removed.
            if (count == 7) {
                slotIds.remove(slot)
            } else {
                count++
                counts.set(count, contentType)
            }
            index = next
        }
    }

    /**
     * When the task completes, this completion is removed from the registry's listeners under the
     * registry's own lock.
     */
    override fun onTaskComplete(task: PendingTask) {
        val registry = primary as ListenerRegistry
        val completion = secondary as TaskCompletion
        synchronized(registry.lock) {
            registry.listeners.remove(completion)
        }
    }

    /**
     * Marks every lookup entry empty and drops the change list. Later gap calls then adjust only
     * the array.
     */
    fun clear() {
        val lookup = primary as IntArray?
        if (lookup != null) {
            Arrays.fill(lookup, -1)
        }
        secondary = null
    }

    /**
     * Checks the map under the same lock as the other token methods.
     */
    fun hasEntry(id: WorkGenerationalId): Boolean {
        return synchronized(primary!!) {
            (secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>).containsKey(id)
        }
    }

    /**
     * Needs a kind 19 holder. It builds a local notification that deep-links to the campaign's
     * catalog page and fires at the campaign start time.
     */
    fun buildReminderNotification(campaignReminder: CampaignReminder): ReminderNotification {
        val notificationId = campaignReminder.reminderId
        val campaignTitle: String = campaignReminder.name
        val message: String = (primary as ResourceProvider).getString(2131952643)
        val campaignId: String = campaignReminder.identifier
        val source = Source.LocalNotification
        val linkBuilder = (secondary as LinkResolver).createSourceLink(source)
        // The link builder supplies scheme and source; catalog plus the campaign id form the path
        // that resolveLink maps to Catalog.
        val parse: Uri = linkBuilder.uriBuilder().authority("catalog").appendPath(campaignId).build()
        val buildUpon: Uri.Builder = parse.buildUpon()
        // The tracking parameters are appended after the path, so for campaign X the link carries
        // utm_campaign=X along with fixed source, medium and content values.
        buildUpon.appendQueryParameter("utm_source", "CRM")
        buildUpon.appendQueryParameter("utm_campaign", campaignId)
        buildUpon.appendQueryParameter("utm_medium", "PN")
        buildUpon.appendQueryParameter("utm_content", "Notify Me")
        val link: Uri = buildUpon.build()
        val triggerTime = campaignReminder.startTime
        val channelId: String = NotificationChannel.Alerts.id
        return ReminderNotification(notificationId, campaignTitle, message, link, triggerTime, channelId)
    }

    /**
     * Creates an empty marker file named by primary in the store's root directory. If the file
     * exists, createNewFile just returns false, and that is ignored.
     */
    fun createMarker() {
        val fileName = primary as String
        try {
            val fileStore = secondary as FileStore
            File(fileStore.rootDir as File, fileName).createNewFile()
        } catch (e: IOException) {
            // An I/O failure is only logged; callers cannot tell whether the marker exists.
            Log.e("FirebaseCrashlytics", "Error creating marker: $fileName", e)
        }
    }

    /**
     * Makes the lookup array able to hold index position. New slots are always -1.
     */
    fun ensureCapacity(position: Int) {
        val lookup = primary as IntArray?
        if (lookup == null) {
            // The first allocation has at least 11 slots; position 3 gets 11, position 40 gets 41.
            val created = IntArray(Math.max(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
            return
        }
        // Doubles the size until it exceeds position; size 10 with position 25 grows to 20, then
        // 40.
        if (position >= lookup.size) {
            var size = lookup.size
            while (size <= position) {
                size *= 2
            }
            val grown = IntArray(size)
            primary = grown
            System.arraycopy(lookup, 0, grown, 0, lookup.size)
            Arrays.fill(grown, lookup.size, grown.size, -1)
        }
    }

    /**
     * For kind 28. Completion delivers the holder's value as a success, or a NullPointerException
     * when no value was set.
     */
    override fun onComplete() {
        val holder = secondary as ValueHolder
        val observer = primary as ResultObserver<Any>
        val value = holder.value
        if (value == null) {
            observer.onError(NullPointerException("The value supplied is null"))
            return
        }
        observer.onSuccess(value)
    }

    /**
     * Kind 28 keeps its observer in primary; every other kind is expected to have it in secondary.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            28 -> (primary as ResultObserver<Any>).onError(e)
            else -> (secondary as ResultObserver<Any>).onError(e)
        }
    }

    /**
     * For other kinds the disposable is stored into the ref in primary. RxJava's replace does not
     * dispose the previous one, and it disposes the new one when the ref is already disposed.
     */
    override fun onSubscribe(subscription: Disposable) {
        when (kind) {
            28 -> (primary as ResultObserver<Any>).onSubscribe(subscription)
            else -> DisposableHelper.replace(primary as DisposableRef, subscription)
        }
    }

    /**
     * Always forwards to the observer in secondary, whatever the kind.
     */
    override fun onSuccess(value: Any) {
        (secondary as ResultObserver<Any>).onSuccess(value)
    }

    /**
     * Needs a kind 13 holder. It returns the country for the stored app domain and country code,
     * or null when either is missing.
     */
    fun readSelectedCountry(): Country? {
        val domainStorage = secondary as AppDomainStorage
        val hasStoredDomain = domainStorage.hasAppDomainId()
        val preferences = primary as PreferencesStorage
        // One-time fill: a stored domain without a stored country code gets the code of that
        // domain's first country written back.
        if (hasStoredDomain && !preferences.contains("pref_country_code")) {
            val storedDomain = AppDomain.fromId(domainStorage.getAppDomainId())
            // first throws NoSuchElementException when no Country has the stored domain.
            val country = Country.entries.first { it.appDomain == storedDomain }
            preferences.putString("pref_country_code", country.countryCode)
        }
        val countryCode = preferences.getString("pref_country_code", null)
        val domain = domainStorage.getAppDomain()
        // The domain is read again after the fill, and Country.find decides whether the code fits
        // that domain.
        if (countryCode != null && domain != null) {
            return Country.find(domain, countryCode)
        }
        return null
    }

    /**
     * Needs a kind 0 holder. It returns the work_spec_id of every row whose prerequisite is the
     * given id, and a null id binds SQL NULL.
     */
    fun findDependencies(id: String?): ArrayList<String?> {
        val acquire: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }
        val database: RoomDatabase = primary as WorkDatabase_Impl
        // Throws when called inside a suspending transaction, before any query runs.
        database.assertNotSuspendingTransaction()
        val query: Cursor = a2.K(database, acquire, false)
        return try {
            val result = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                // A NULL column value stays null in the list instead of being skipped.
                result.add(if (query.isNull(0)) null else query.getString(0))
            }
            result
        } finally {
            // The cursor is closed and the query released even if reading throws, so the pooled
            // query object is returned.
            query.close()
            acquire.release()
        }
    }

    /**
     * Keeps the parsed date's own zone, unlike formatTime and formatDayAndDate, which convert to
     * the device zone. Returns null when parsing yields null.
     */
    fun formatDateDots(date: String, locale: Locale): String? {
        val time = (primary as ISO8601DateParserImpl).parseZonedDateTime(date)
        if (time != null) {
            return time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy", locale))
        }
        return null
    }

    /**
     * Without an executor in secondary the call is returned unwrapped; otherwise it is wrapped to
     * run through that executor.
     */
    override fun adapt(call: RemoteCall): Any {
        val executor = secondary as Executor? ?: return call
        return ExecutorCall(executor, call)
    }

    /**
     * The parsed instant is moved to the system default zone before formatting as 24-hour time;
     * unparsable input gives null.
     */
    fun formatTime(date: String, locale: Locale): String? {
        return (primary as ISO8601DateParserImpl).parseZonedDateTime(date)
            ?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("HH:mm", locale))
    }

    /**
     * Same conversion as formatTime, formatted as short weekday, day and full month name in the
     * given locale.
     */
    fun formatDayAndDate(date: String, locale: Locale): String? {
        return (primary as ISO8601DateParserImpl).parseZonedDateTime(date)
            ?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("E, d MMMM", locale))
    }

    /** Kind 11 (a catalog's loyalty data): the customer's profile storage. */
    val customerProfileStorage: Any? get() = primary

    /** Kind 11: the holder (kind 0) whose getLoyaltyTier gives the customer's tier. */
    val loyaltyTierHolder: Any? get() = secondary

    /**
     * Reports a tier only when the loyalty config is enabled and the membership status is ACTIVE;
     * otherwise it returns null, whatever tier is stored.
     */
    fun getLoyaltyTier(): LoyaltyTier? {
        val storage = primary as CustomerProfileStorageImpl
        var tier: LoyaltyMembershipTierResponse? = storage.getLoyaltyMembershipTier()
        val status: LoyaltyMembershipStatusResponse? = storage.getLoyaltyMembershipStatus()
        // Both storage values are read before the check, even when the result will be discarded.
        if (!(secondary as LoyaltyConfigImpl).isLoyaltyEnabled() || status != LoyaltyMembershipStatusResponse.ACTIVE) {
            tier = null
        }
        if (tier != null) {
            // Each response tier maps to one domain tier; the when covers all four, so no other
            // value needs handling.
            return when (tier) {
                LoyaltyMembershipTierResponse.TIER_1 -> LoyaltyTier.ONE
                LoyaltyMembershipTierResponse.TIER_2 -> LoyaltyTier.TWO
                LoyaltyMembershipTierResponse.TIER_3 -> LoyaltyTier.THREE
                LoyaltyMembershipTierResponse.TIER_4 -> LoyaltyTier.FOUR
            }
        }
        return null
    }

    /**
     * Needs a kind 2 holder. A second call on the same holder returns at once while a channel is
     * already stored.
     */
    @Throws(IOException::class)
    fun lock() {
        val path = primary as String
        // Only a null secondary opens a new channel; the held channel itself marks the lock as
        // taken.
        if (secondary as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                // Missing parent directories are created first. FileOutputStream creates or
                // truncates the lock file.
                parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                // The channel is stored before locking, so the catch block can close it if lock()
                // fails.
                secondary = channel
                // FileChannel.lock blocks until the exclusive lock is granted.
                channel?.lock()
            } catch (e: Throwable) {
                // On any failure the channel is closed and the slot reset, so a later call can try
                // again.
                val channel = secondary as FileChannel?
                channel?.close()
                secondary = null
                // Every failure, I/O or not, reaches the caller as an IllegalStateException that
                // wraps the cause and names the path.
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }
}
