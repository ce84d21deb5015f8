package app.factory2

import app.api.ApiProvider
import app.tracing.SpanAttributeEnricher
import app.tracing.TorteMexTracer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Adapter factory of the app's Moshi (AppModule.provideMoshi), by [kind]. Kind 0: an enum value
 * that matches no constant reads as null instead of failing the whole response (the older
 * JsonModule's DefaultOnDataMismatchAdapter rule); each such value is sent as an error span of
 * [tracer], with [tagger]'s error attributes.
 */
class AdapterChain(private val tracer: ApiProvider, @JvmField val kind: Int, private val tagger: ApiProvider) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (!Types.getRawType(type).isEnum) return null
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // The whole value is read first, so parsing goes on after a mismatch.
                val value = reader.readJsonValue()
                return try {
                    delegate.fromJsonValue(value)
                } catch (mismatch: JsonDataException) {
                    val span = (tracer.get() as TorteMexTracer).buildSpan("json_data_mismatch", false).start()
                    (tagger.get() as SpanAttributeEnricher).addErrorAttributes(span, mismatch)
                    span.send()
                    null
                }
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
