/*
 * Converts EmailLoginCredentials to and from a JSON object with the keys email, password,
 * tncConfirmed and subscribeNewsletter. The first two must be non-null strings; the last two are
 * nullable Booleans. `fromJson` records which optional keys appeared in a bitmask. When both
 * appeared, it calls the plain constructor. Otherwise it calls a constructor found by reflection
 * and passes the mask so absent values take their defaults. `toJson` always writes all four keys
 * in that fixed order.
 */
package de.fenrorel.lounge.authentication.data;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginCredentialsJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first read that lacks an optional key, then reused by later reads; volatile so
     * other threads see the stored reference.
     */
    private volatile Constructor<EmailLoginCredentials> constructorRef;
    private final JsonAdapter nullableBooleanAdapter;
    /**
     * selectName returns a position in this list, so the order here must match the 0 to 3 branches
     * in fromJson.
     */
    private final Options options = Options.of("email", "password", "tncConfirmed", "subscribeNewsletter");
    private final JsonAdapter stringAdapter;

    public EmailLoginCredentialsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "email");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "tncConfirmed");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Starts with every bit set; bit 2 (value 4) and bit 3 (value 8) are cleared when
            // tncConfirmed and subscribeNewsletter are read.
            int mask = -1;
            Boolean subscribeNewsletter = null;
            String password = null;
            String email = null;
            Boolean tncConfirmed = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName == 0) {
                    // A repeated key overwrites the earlier value; a JSON null here fails at once
                    // instead of waiting for the missing-property check.
                    email = (String) this.stringAdapter.fromJson(jsonReader);
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", jsonReader);
                    }
                } else if (selectName == 1) {
                    password = (String) this.stringAdapter.fromJson(jsonReader);
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", jsonReader);
                    }
                } else if (selectName == 2) {
                    tncConfirmed = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // stays null instead of becoming the default.
                    mask &= -5;
                } else if (selectName == 3) {
                    subscribeNewsletter = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    mask &= -9;
                }
            }
            jsonReader.endObject();
            // Both optional properties were read: the plain constructor can be used.
            if (mask == -13) {
                if (email == null) {
                    throw Util.missingProperty("email", "email", jsonReader);
                } else if (password != null) {
                    return new EmailLoginCredentials(email, password, tncConfirmed, subscribeNewsletter, false);
                } else {
                    throw Util.missingProperty("password", "password", jsonReader);
                }
            } else {
                Constructor<EmailLoginCredentials> constructor = this.constructorRef;
                if (constructor == null) {
                    // The looked-up signature is the four properties, then a primitive boolean,
                    // the int mask and the marker type.
                    Class cls = Boolean.TYPE;
                    constructor = EmailLoginCredentials.class
                            .getDeclaredConstructor(String.class, String.class, Boolean.class, Boolean.class, cls,
                                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "EmailLoginCredentials::c…his.constructorRef = it }");
                }
                Object[] args = new Object[7];
                // Email is checked before password, so when both are absent the error names email.
                if (email == null) {
                    throw Util.missingProperty("email", "email", jsonReader);
                }
                args[0] = email;
                if (password != null) {
                    args[1] = password;
                    args[2] = tncConfirmed;
                    args[3] = subscribeNewsletter;
                    // The fifth constructor argument is always false; it has no JSON key in either
                    // direction.
                    args[4] = Boolean.FALSE;
                    // Any bit still set in mask, such as 4 when tncConfirmed was absent, makes that
                    // parameter take its default instead of the null read here.
                    args[5] = Integer.valueOf(mask);
                    // The marker slot only selects the defaulting constructor and is passed as
                    // null.
                    args[6] = null;
                    Object newInstance = constructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                    return (EmailLoginCredentials) newInstance;
                }
                throw Util.missingProperty("password", "password", jsonReader);
            }
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged, including IOException and reflection failures;
            // rethrow never returns, so this throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        EmailLoginCredentials emailLoginCredentials = (EmailLoginCredentials) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (emailLoginCredentials != null) {
            jsonWriter.beginObject();
            jsonWriter.name("email");
            this.stringAdapter.toJson(jsonWriter, emailLoginCredentials.getEmail());
            jsonWriter.name("password");
            this.stringAdapter.toJson(jsonWriter, emailLoginCredentials.getPassword());
            jsonWriter.name("tncConfirmed");
            this.nullableBooleanAdapter.toJson(jsonWriter, emailLoginCredentials.getTncConfirmed());
            jsonWriter.name("subscribeNewsletter");
            this.nullableBooleanAdapter.toJson(jsonWriter, emailLoginCredentials.getSubscribeNewsletter());
            jsonWriter.endObject();
            return;
        }
        // A null value is rejected here rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity of 43 is exactly the length of
        // "GeneratedJsonAdapter(EmailLoginCredentials)".
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("EmailLoginCredentials");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
