/*
 * Converts between a DeliveryPromise and a JSON object with the keys text, type and
 * shortened_delivery, using Moshi. The constructor takes a String adapter and a Boolean adapter
 * from the given Moshi instance, along with a prepared list of key names. Reading walks the object
 * one key at a time, hands each known value to the matching adapter and skips unknown keys.
 * Writing emits the three keys in a fixed order. The fields are set once at construction, and
 * neither method changes them.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptySet;

import pu.d0_2;

import util.ParcelUtil;

public final class DeliveryPromiseJsonAdapter extends JsonAdapter<DeliveryPromise> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public DeliveryPromiseJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // The order here fixes what selectName returns: 0 for text, 1 for type, 2 for
        // shortened_delivery. The branches in fromJson test those numbers, so reordering these
        // names would send values to the wrong variables.
        this.options = JsonReader.Options.of("text", "type", "shortened_delivery");
        // No qualifier annotations are requested, so Moshi supplies its plain adapter for each
        // type.
        Set emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "text");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "isShortenedDelivery");
    }

    @Override
    public final DeliveryPromise fromJson(JsonReader jsonReader) throws IOException {
        d0_2.v("reader", jsonReader);
        jsonReader.beginObject();
        // A key that never appears leaves its variable null. A repeated key overwrites the earlier
        // value.
        String text = null;
        String type = null;
        Boolean shortenedDelivery = null;
        while (true) {
            boolean hasNext = jsonReader.hasNext();
            JsonAdapter<String> jsonAdapter = this.nullableStringAdapter;
            if (hasNext) {
                // selectName returns the option index, or -1 for an unknown name without consuming
                // that name, so both skipName and skipValue are needed to drop the pair.
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            shortenedDelivery = this.nullableBooleanAdapter.fromJson(jsonReader);
                        }
                    } else {
                        type = jsonAdapter.fromJson(jsonReader);
                    }
                } else {
                    text = jsonAdapter.fromJson(jsonReader);
                }
            } else {
                // No key is required and no defaults apply here. For example, {} ends the loop at
                // once and yields new DeliveryPromise(null, null, null).
                jsonReader.endObject();
                return new DeliveryPromise(text, type, shortenedDelivery);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, DeliveryPromise deliveryPromise) throws IOException {
        d0_2.v("writer", jsonWriter);
        // A null DeliveryPromise is refused with a NullPointerException. Callers that need null
        // output must wrap this adapter with nullSafe(), as the message says.
        if (deliveryPromise != null) {
            jsonWriter.beginObject();
            jsonWriter.name("text");
            // A null property is passed to the delegate as is. Whether its key appears in the
            // output then depends on the writer's serializeNulls setting.
            this.nullableStringAdapter.toJson(jsonWriter, deliveryPromise.getText());
            jsonWriter.name("type");
            this.nullableStringAdapter.toJson(jsonWriter, deliveryPromise.getType());
            jsonWriter.name("shortened_delivery");
            this.nullableBooleanAdapter.toJson(jsonWriter, deliveryPromise.isShortenedDelivery());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.formatToString(37, "GeneratedJsonAdapter(DeliveryPromise)", "toString(...)");
    }
}
