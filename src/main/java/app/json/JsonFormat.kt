/*
 * Encodes values to and decodes values from JSON strings, using a settings object and a
 * serializers module, with a shared preconfigured Default instance. Decoding parses the whole
 * string through one tree decoder and then checks that the input is exhausted. Encoding writes
 * into a pooled char buffer that is handed back afterwards.
 */
package app.json

import app.bridge.MultiTypeHolder
import app.json2.JsonEncoderHelper
import app.json2.JsonTreeDecoder
import app.json2.QuotedTokenMode
import app.json2.StringJsonReader
import app.writer.JsonWriter
import com.google.android.gms.measurement.internal.A_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.modules.a_2

/**
 * Concrete formats such as DefaultJsonFormat supply the subclass, and the two constructor values
 * stay fixed for the instance's life.
 */
abstract class JsonFormat(
    @JvmField val configuration: JsonConfig,
    @JvmField val serializersModule: A_2
) {
    @JvmField
    val charArrayPool: MultiTypeHolder = MultiTypeHolder(2)

    /**
     * Decodes from the top level in object mode, using the deserializer's descriptor.
     */
    fun <T> decodeFromString(string: String, deserializer: KSerializer<T>): T {
        val reader = StringJsonReader(string)
        val discriminator =
            JsonTreeDecoder(
                json = this,
                mode = WriteMode.OBJ,
                lexer = reader,
                descriptor = deserializer.descriptor
            )
                .decodeSerializableValue(deserializer)
        // Runs only after decoding returns, so the reader's end-of-input check sees only what
        // follows the decoded value.
        reader.expectEof()
        return discriminator
    }

    fun <T> encodeToString(serializer: KSerializer<T>, value: T): String {
        val result = JsonWriter(1, false)
        val pool = QuotedTokenMode.INSTANCE
        // The writer starts with a 128-char buffer taken from the shared pool.
        result.buffer = pool.take(128)
        try {
            JsonEncoderHelper.encode(this, result, serializer, value)
            return result.toString()
        } finally {
            // Returns whatever buffer the writer holds at the end, in finally, so it goes back to
            // the pool even when encoding throws.
            QuotedTokenMode.INSTANCE.release(result.buffer as CharArray)
        }
    }

    companion object {
        /**
         * Shared instance with strict parsing, explicit nulls, a four-space indent and "type" as
         * the class discriminator, applied only to polymorphic values.
         */
        @JvmField
        val Default = DefaultJsonFormat(
            JsonConfig(
                ignoreUnknownKeys = false,
                isLenient = false,
                explicitNulls = true,
                prettyPrintIndent = "    ",
                classDiscriminator = "type",
                useAlternativeNames = true,
                classDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC,
            ),
            a_2.a
        )
    }
}
