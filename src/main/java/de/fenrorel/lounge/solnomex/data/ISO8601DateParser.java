/*
 * Turns ISO-8601 date-time strings into ZonedDateTime values and epoch milliseconds, memoising the
 * millisecond results in an injected cache. toEpochMillis first looks the string up in the cache,
 * then on a miss calls parse, converts the result through an Instant, and stores the milliseconds
 * under the same key with the same policy object. parse uses a single formatter built once in the
 * constructor and reports failed input through the watchdog instead of throwing. Failed parses are
 * not cached, so the same bad string is parsed and reported again on each call.
 */
package de.fenrorel.lounge.solnomex.data;

import cf.k_2;
import cf.l_2;
import cf.p_2;

import de.fenrorel.lounge.tracing.w_2;
import de.fenrorel.lounge.tracing.x_2;

import j$.time.Instant;
import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;
import j$.time.format.DateTimeFormatterBuilder;
import j$.time.format.DateTimeParseException;
import j$.time.temporal.ChronoField;

import java.util.Locale;

import on.d_2;

public final class ISO8601DateParser {
    private static final String DATE_PARSED = "date_parsed_";
    public static final e_2 Companion = new e_2();
    /**
     * The same policy object is passed to both the cache lookup and the cache store.
     */
    private final p_2 cachePolicy = new p_2();
    private final k_2 cache;
    private final DateTimeFormatter dateTimeFormatter;
    private final x_2 watchdog;

    public ISO8601DateParser(x_2 watchdog, k_2 cache) {
        d_2.v("watchdog", watchdog);
        d_2.v("cache", cache);
        this.watchdog = watchdog;
        this.cache = cache;
        DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
        // The formatter accepts whole seconds, then an optional fraction of 0 to 9 digits with its
        // decimal point, then optional offset or zone sections tried in the order XXX, Z, z.
        dateTimeFormatterBuilder.appendPattern("yyyy-MM-dd'T'HH:mm:ss");
        dateTimeFormatterBuilder.appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true);
        dateTimeFormatterBuilder.appendPattern("[XXX][Z][z]");
        // Locale.ROOT keeps parsing the same whatever the device locale is.
        this.dateTimeFormatter = dateTimeFormatterBuilder.toFormatter(Locale.ROOT);
    }

    /** Returns the epoch millis of the given date string, using the cache; 0 if it can't be parsed. */
    public final long toEpochMillis(String dateTimeString) {
        k_2 cache = this.cache;
        // The key is the input prefixed with "date_parsed__"; a null input makes concat throw a
        // NullPointerException before the cache is touched.
        String key = "date_parsed__".concat(dateTimeString);
        Long cached = (Long) ((l_2) cache).a(key, this.cachePolicy);
        if (cached == null) {
            ZonedDateTime parsed = parse(dateTimeString);
            Long epochMillis = null;
            Instant instant = parsed != null ? parsed.toInstant() : null;
            if (instant != null) {
                epochMillis = Long.valueOf(instant.toEpochMilli());
            }
            // A failed parse gives 0, which cannot be told apart from a string that truly parses
            // to the epoch.
            if (epochMillis == null) {
                return 0;
            }
            long longValue = epochMillis.longValue();
            k_2 cache2 = this.cache;
            String key2 = "date_parsed__".concat(dateTimeString);
            Long valueOf = Long.valueOf(longValue);
            p_2 cachePolicy = this.cachePolicy;
            ((l_2) cache2).c(key2, valueOf, cachePolicy);
            cached = Long.valueOf(longValue);
        }
        return cached.longValue();
    }

    public final ZonedDateTime parse(String dateTimeString) {
        ZonedDateTime zonedDateTime = null;
        try {
            // ZonedDateTime needs a zone or offset, so input that matches the date and time but
            // has none of the optional zone sections fails here like any other malformed string.
            zonedDateTime = ZonedDateTime.parse(dateTimeString, this.dateTimeFormatter);
            return zonedDateTime;
        } catch (DateTimeParseException e) {
            w_2.a(this.watchdog, "Couldn't parse date " + dateTimeString + " in any known format");
            return zonedDateTime;
        }
    }
}
