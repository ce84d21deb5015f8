/*
 * Converts ArticleSimpleDeliveryPromiseResponse to and from a JSON object that uses the snake_case
 * keys begin_date, end_date, min_days, max_days and special_delivery_promise_type. fromJson walks
 * the object one key at a time. It sends each recognised key to a shared nullable String or Int
 * adapter, then builds the response from whatever it found. toJson writes the same five keys back
 * in a fixed order. Both delegate adapters are taken from the Moshi instance once, when this
 * adapter is constructed, and are reused on every call.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleSimpleDeliveryPromiseResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleSimpleDeliveryPromiseResponse>() {
    /**
     * Key order here drives fromJson. selectName returns a position in this list, so 0 is
     * begin_date and 4 is special_delivery_promise_type. Inserting a key shifts every branch below
     * it.
     */
    private val options = JsonReader.Options.of(
        "begin_date", 
        "end_date", 
        "min_days", 
        "max_days", 
        "special_delivery_promise_type"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, 
        emptySet(), 
        "startDate"
    )
    /**
     * javaObjectType requests the boxed Integer type so that JsonAdapter<Int?> can carry a null
     * day count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, 
        emptySet(), 
        "startDaysRange"
    )
    
    override fun fromJson(reader: JsonReader): ArticleSimpleDeliveryPromiseResponse {
        reader.beginObject()
        
        // Every field starts as null and stays null when its key is absent. A repeated key
        // overwrites the earlier value, so the last occurrence wins.
        var startDate: String? = null
        var endDate: String? = null
        var startDaysRange: Int? = null
        var endDaysRange: Int? = null
        var specialDeliveryPromiseType: String? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are skipped, which leaves
                    // the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startDate = nullableStringAdapter.fromJson(reader)
                1 -> endDate = nullableStringAdapter.fromJson(reader)
                2 -> startDaysRange = nullableIntAdapter.fromJson(reader)
                3 -> endDaysRange = nullableIntAdapter.fromJson(reader)
                4 -> specialDeliveryPromiseType = nullableStringAdapter.fromJson(reader)
            }
        }
        
        reader.endObject()
        return ArticleSimpleDeliveryPromiseResponse(
            startDate, 
            endDate, 
            startDaysRange, 
            endDaysRange, 
            specialDeliveryPromiseType
        )
    }
    
    override fun toJson(writer: JsonWriter, value: ArticleSimpleDeliveryPromiseResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // All five keys are written, even those whose value is null, in the same order as the read
        // options.
        writer.beginObject()
        writer.name("begin_date")
        nullableStringAdapter.toJson(writer, value.startDate)
        
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value.endDate)
        
        writer.name("min_days")
        nullableIntAdapter.toJson(writer, value.startDaysRange)
        
        writer.name("max_days")
        nullableIntAdapter.toJson(writer, value.endDaysRange)
        
        writer.name("special_delivery_promise_type")
        nullableStringAdapter.toJson(writer, value.specialDeliveryPromiseType)
        
        writer.endObject()
    }
    
    override fun toString(): String {
        // 58 is the exact length of the result: 21 characters of prefix, 36 for the type name and
        // 1 for the closing parenthesis.
        val sb = StringBuilder(58)
        sb.append("GeneratedJsonAdapter(").append("ArticleSimpleDeliveryPromiseResponse").append(')')
        return sb.toString()
    }
}
