/*
 * Converts SignOnCredentials, which has no properties. Reading accepts any JSON object, skips each
 * of its members and returns the shared instance. Writing always emits an empty object and rejects
 * null.
 */
package de.fenrorel.lounge.authentication.data;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.jvm.internal.Intrinsics;

public final class SignOnCredentialsJsonAdapter extends JsonAdapter {
    private volatile Constructor<SignOnCredentials> constructorRef;
    /**
     * With no names listed, selectName returns -1 for every key, so every member is skipped.
     */
    private final Options options = Options.of(new String[0]);

    public SignOnCredentialsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.selectName(this.options) == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Every read returns this same INSTANCE, whatever keys the object held.
        return SignOnCredentials.INSTANCE;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object o) throws IOException {
        SignOnCredentials signOnCredentials = (SignOnCredentials) o;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (signOnCredentials != null) {
            jsonWriter.beginObject();
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity of 39 is exactly the length of "GeneratedJsonAdapter(SignOnCredentials)".
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SignOnCredentials");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
