/*
 * JsonFormat subclass that adds no behavior, only handing its configuration and serializers module
 * to the parent constructor.
 */
package app.json;

import com.google.android.gms.measurement.internal.A_2;

public final class JsonEncoderA extends JsonFormat {

    public JsonEncoderA(JsonConfig configuration, A_2 serializersModule) {
        super(configuration, serializersModule);
    }
}
