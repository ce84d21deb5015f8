/*
 * Reads and writes SustainabilityCertificate as a JSON object of six keys, none required and all
 * nullable. fromJson marks each key it meets by clearing a bit in a mask. If all six were met, it
 * calls the primary constructor. Otherwise it uses a reflective constructor that also takes the
 * mask, cached after its first lookup. toJson writes all six keys in a fixed order.
 */
package de.fenrorel.lounge.article.data.model;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.EmptySet;
import kotlin.Intrinsics;

import com.squareup.moshi.internal.Util;

import util.ParcelUtil;

public final class SustainabilityCertificateJsonAdapter extends JsonAdapter<SustainabilityCertificate> {
    /**
     * The position of each name is the index tested in fromJson and also picks the bit it clears:
     * name clears 1, logo 2, darkModeLogo 4, up to description at 32.
     */
    private final Options options = Options.of("name", "logo", "darkModeLogo", "approvalNumber", "testInstitute", "description");
    /**
     * Shared by the four string properties.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Serves both logo and darkModeLogo.
     */
    private final JsonAdapter<SustainabilityLogo> nullableSustainabilityLogoAdapter;
    /**
     * volatile makes a stored constructor visible across threads. Concurrent first calls only
     * repeat the lookup.
     */
    private volatile Constructor<SustainabilityCertificate> constructorRef;

    public SustainabilityCertificateJsonAdapter(Moshi moshi) {
        Intrinsics.v("moshi", moshi);
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.nullableSustainabilityLogoAdapter = moshi.adapter(SustainabilityLogo.class, emptySet, "logo");
    }

    @Override
    public final SustainabilityCertificate fromJson(JsonReader reader) {
        try {
            Intrinsics.v("reader", reader);
            reader.b();
            // each bit that is cleared marks an optional property found in the JSON
            int i = -1;
            String str = null;
            SustainabilityLogo sustainabilityLogo = null;
            SustainabilityLogo sustainabilityLogo2 = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            while (reader.s()) {
                int p0 = reader.p0(this.options);
                if (p0 != -1) {
                    if (p0 == 0) {
                        // A key present with a JSON null still clears its bit, so the constructor
                        // receives that null instead of a default.
                        str = this.nullableStringAdapter.fromJson(reader);
                        i &= -2;
                    } else if (p0 == 1) {
                        sustainabilityLogo = this.nullableSustainabilityLogoAdapter.fromJson(reader);
                        i &= -3;
                    } else if (p0 == 2) {
                        sustainabilityLogo2 = this.nullableSustainabilityLogoAdapter.fromJson(reader);
                        i &= -5;
                    } else if (p0 == 3) {
                        str2 = this.nullableStringAdapter.fromJson(reader);
                        i &= -9;
                    } else if (p0 == 4) {
                        str3 = this.nullableStringAdapter.fromJson(reader);
                        i &= -17;
                    } else if (p0 == 5) {
                        str4 = this.nullableStringAdapter.fromJson(reader);
                        i &= -33;
                    }
                } else {
                    reader.r0();
                    reader.s0();
                }
            }
            reader.d();
            // all properties were present, so the primary constructor is enough
            if (i == -64) {
                return new SustainabilityCertificate(str, sustainabilityLogo, sustainabilityLogo2, str2, str3, str4);
            }
            Constructor<SustainabilityCertificate> constructor = this.constructorRef;
            if (constructor == null) {
                // Six properties, the int mask and the marker type. A mismatch with
                // SustainabilityCertificate's declared constructors raises NoSuchMethodException,
                // which reaches the catch below.
                constructor = SustainabilityCertificate.class.getDeclaredConstructor(String.class, SustainabilityLogo.class, SustainabilityLogo.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.t("also(...)", constructor);
            }
            // The mask is boxed into the seventh argument and the marker argument is null. With
            // the name-and-logo example, the constructor sees darkModeLogo, approvalNumber,
            // testInstitute and description as absent.
            SustainabilityCertificate newInstance = constructor.newInstance(str, sustainabilityLogo, sustainabilityLogo2, str2, str3, str4, Integer.valueOf(i), null);
            Intrinsics.t("newInstance(...)", newInstance);
            return newInstance;
        } catch (Throwable e) {
            // Any error, reflection failures included, leaves as the same object without being
            // wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, SustainabilityCertificate sustainabilityCertificate) {
        SustainabilityCertificate sustainabilityCertificate2 = sustainabilityCertificate;
        Intrinsics.v("writer", writer);
        Objects.requireNonNull(sustainabilityCertificate2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.A("name");
        this.nullableStringAdapter.toJson(writer, sustainabilityCertificate2.getName());
        writer.A("logo");
        this.nullableSustainabilityLogoAdapter.toJson(writer, sustainabilityCertificate2.getLogo());
        writer.A("darkModeLogo");
        this.nullableSustainabilityLogoAdapter.toJson(writer, sustainabilityCertificate2.getDarkModeLogo());
        writer.A("approvalNumber");
        this.nullableStringAdapter.toJson(writer, sustainabilityCertificate2.getApprovalNumber());
        writer.A("testInstitute");
        this.nullableStringAdapter.toJson(writer, sustainabilityCertificate2.getTestInstitute());
        writer.A("description");
        this.nullableStringAdapter.toJson(writer, sustainabilityCertificate2.getDescription());
        writer.j();
    }

    @Override
    public final String toString() {
        // 47 is the length of the text: 21 characters of prefix, 25 of the class name and 1
        // bracket.
        return ParcelUtil.buildString(47, "GeneratedJsonAdapter(SustainabilityCertificate)", "toString(...)");
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave fromJson without a throws clause.
        throw (T) thrown;
    }
}
