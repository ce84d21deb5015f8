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

/**
 * Reads and writes EmailLoginCredentials as an object with email, password, tncConfirmed and
 * subscribeNewsletter. The fifth constructor value is never read from or written to JSON.
 */
public final class EmailLoginCredentialsJsonAdapter extends JsonAdapter {
    private volatile Constructor<EmailLoginCredentials> constructorRef;
    private final JsonAdapter nullableBooleanAdapter;
    /**
     * The order here fixes the indexes 0 to 3 that selectName returns in fromJson, so reordering
     * the names breaks the branches below.
     */
    private final Options options = Options.of("email", "password", "tncConfirmed", "subscribeNewsletter");
    private final JsonAdapter stringAdapter;

    public EmailLoginCredentialsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "email");
        this.stringAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "tncConfirmed");
        this.nullableBooleanAdapter = adapter2;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        // The reflective lookup and newInstance throw checked exceptions, and this catch passes
        // them on unchanged through rethrow.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Presence bitmask that starts with all bits set. Reading tncConfirmed clears the 4
            // bit and reading subscribeNewsletter clears the 8 bit: -1 & -5 gives -5, then -5 & -9
            // gives -13.
            int i = -1;
            Boolean bool = null;
            String str = null;
            String str2 = null;
            Boolean bool2 = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName == 0) {
                    str2 = (String) this.stringAdapter.fromJson(jsonReader);
                    // An explicit JSON null for email or password fails here, while an absent key
                    // fails later as a missing property.
                    if (str2 == null) {
                        throw Util.unexpectedNull("email", "email", jsonReader);
                    }
                } else if (selectName == 1) {
                    str = (String) this.stringAdapter.fromJson(jsonReader);
                    if (str == null) {
                        throw Util.unexpectedNull("password", "password", jsonReader);
                    }
                } else if (selectName == 2) {
                    bool2 = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    i &= -5;
                } else if (selectName == 3) {
                    bool = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    i &= -9;
                }
            }
            jsonReader.endObject();
            // Both optional properties were read: the plain constructor can be used.
            if (i == -13) {
                if (str2 == null) {
                    throw Util.missingProperty("email", "email", jsonReader);
                } else if (str != null) {
                    return new EmailLoginCredentials(str2, str, bool2, bool, false);
                } else {
                    throw Util.missingProperty("password", "password", jsonReader);
                }
            } else {
                // The defaults constructor is looked up once and cached in a volatile field. Two
                // threads racing here only repeat the lookup.
                Constructor<EmailLoginCredentials> constructor = this.constructorRef;
                if (constructor == null) {
                    Class cls = Boolean.TYPE;
                    constructor = EmailLoginCredentials.class
                            .getDeclaredConstructor(String.class, String.class, Boolean.class, Boolean.class, cls,
                                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "EmailLoginCredentials::c…his.constructorRef = it }");
                }
                Object[] objArr = new Object[7];
                if (str2 == null) {
                    throw Util.missingProperty("email", "email", jsonReader);
                }
                objArr[0] = str2;
                if (str != null) {
                    objArr[1] = str;
                    objArr[2] = bool2;
                    objArr[3] = bool;
                    objArr[4] = Boolean.FALSE;
                    // Any bit still set in i, such as 4 when tncConfirmed was absent, makes that
                    // parameter take its default instead of the null read here.
                    objArr[5] = Integer.valueOf(i);
                    objArr[6] = null;
                    Object newInstance = constructor.newInstance(objArr);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                    return (EmailLoginCredentials) newInstance;
                }
                throw Util.missingProperty("password", "password", jsonReader);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object o) throws java.io.IOException {
        EmailLoginCredentials emailLoginCredentials = (EmailLoginCredentials) o;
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
        // A null value is rejected instead of being written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the class name and 1 for
        // ')'.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("EmailLoginCredentials");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
