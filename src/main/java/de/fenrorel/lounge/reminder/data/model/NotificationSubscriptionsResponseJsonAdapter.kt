/*
 * Moshi adapter for NotificationSubscriptionsResponse that lets the campaigns key be absent so the
 * list's default applies. While reading, it tracks in a bit mask whether campaigns was seen. If it
 * was, the primary constructor is called; otherwise the adapter reflectively calls the defaults
 * constructor with the mask, so Kotlin fills in the empty list. The list itself is read and
 * written by an adapter requested from Moshi with the SkipBadElements qualifier.
 */
package de.fenrorel.lounge.reminder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.json.SkipBadElements
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "CANDIDATE_CHAIN",
    "ACCIDENTAL_OVERRIDE",
    "USELESS_CAST",
    "UNCHECKED_CAST",
    "KotlinRedundantDiagnosticSuppress",
)
public class NotificationSubscriptionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationSubscriptionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("campaigns")

    private val listOfNotificationSubscriptionResponseAtSkipBadElementsAdapter:
        JsonAdapter<List<NotificationSubscriptionResponse>> = moshi.adapter<List<NotificationSubscriptionResponse>>(Types.newParameterizedType(MutableList::class.java,
            NotificationSubscriptionResponse::class.java), setOf(SkipBadElements()), "subscriptions")

    @Volatile
    private var constructorRef: Constructor<NotificationSubscriptionsResponse>? = null

    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NotificationSubscriptionsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): NotificationSubscriptionsResponse {
        var subscriptions: List<NotificationSubscriptionResponse>? = null
        // Bit 0 is cleared once "campaigns" has been read; otherwise the default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for campaigns throws; only a missing key falls back to the
                    // empty default.
                    subscriptions =
                        listOfNotificationSubscriptionResponseAtSkipBadElementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptions",
                        "campaigns", reader)
                    // 0xfffffffe clears bit 0 only, so -1 (all ones) becomes -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask equal to -2 means campaigns was read, so subscriptions is non-null and no
        // defaults are needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return NotificationSubscriptionsResponse(
                subscriptions = subscriptions as List<NotificationSubscriptionResponse>
            )
        } else {
            // The signature is (List, int mask, DefaultConstructorMarker), the shape Kotlin
            // generates for constructors with default arguments.
            val localConstructor: Constructor<NotificationSubscriptionsResponse> = this.constructorRef
                ?: NotificationSubscriptionsResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -1, the set bit 0 tells the constructor to ignore the null list and use
            // emptyList().
            return localConstructor.newInstance(subscriptions, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationSubscriptionsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaigns")
        listOfNotificationSubscriptionResponseAtSkipBadElementsAdapter.toJson(writer,
            value_.subscriptions)
        writer.endObject()
    }
}
