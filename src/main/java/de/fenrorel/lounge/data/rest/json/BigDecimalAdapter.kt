/*
 * Moshi adapter that reads JSON numbers or numeric strings as BigDecimal and writes them back with
 * toPlainString, so 1E+3 is written as "1000"; JSON null, unparsable text and values that are not
 * numbers or strings all read as null.
 */
package de.fenrorel.lounge.data.rest.json

import java.math.BigDecimal
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class BigDecimalAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal? {
        return if (reader.peek() == Token.NULL) {
            reader.nextNull()
        } else try {
            BigDecimal(reader.nextString())
        } catch (exception: NumberFormatException) {
            null
        } catch (exception: JsonDataException) {
            // skipValue consumes the rejected value, such as an object, so the reader stays
            // aligned; after a NumberFormatException the string has already been consumed, so no
            // skip is needed.
            reader.skipValue()
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, decimal: BigDecimal?) {

        writer.value(decimal?.toPlainString())
    }
}
