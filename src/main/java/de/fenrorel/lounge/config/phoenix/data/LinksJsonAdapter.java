/*
 * Maps JSON objects with fourteen snake_case link keys to Links values and back through Moshi.
 * Several keys differ from the properties they fill, such as account_deletion_help for
 * deleteAccount, psd2_help for psd2Link and myaccount_newsletter for myAccountNewsletter. fromJson
 * matches each key to its options index, reads the value with the shared String adapter and clears
 * that index's bit in a mask. A full set of keys goes to the fourteen-argument constructor; any
 * gap goes to a cached reflective constructor that takes the mask, so missing links get the
 * class's defaults. toJson writes the same fourteen keys in order.
 */
package de.fenrorel.lounge.config.phoenix.data;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import util.ParcelUtil;

public final class LinksJsonAdapter extends JsonAdapter {

    /**
     * selectName returns a key's index in this list, and that index must match the case label and
     * the bit cleared in fromJson; toJson repeats the names as separate literals.
     */
    private final Options options;

    /**
     * One adapter serves all fourteen fields, since each is a String without qualifiers.
     */
    private final JsonAdapter nullableStringAdapter;

    /**
     * Looked up on the first object missing a key and reused after that. It is volatile so the
     * stored reference is visible across threads, and a duplicate lookup by a racing thread finds
     * the same constructor.
     */
    private volatile Constructor<Links> constructorRef;

    public LinksJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("help", "impress", "terms", "contact", "privacy", "checkout", "myaccount", "myaccount_newsletter", "account_deletion_help", "psd2_help", "sustainability_learn_more", "recommended_retail_price_help", "anpc_ro_link", "cancel_plus_membership");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "help");
    }

    @Override // moshi.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Starts with every bit set; bit k left set after the loop marks key k as absent.
            int mask = -1;
            String help = null;
            String impress = null;
            String terms = null;
            String contact = null;
            String privacy = null;
            String checkout = null;
            String myAccount = null;
            String myAccountNewsletter = null;
            String deleteAccount = null;
            String psd2Link = null;
            String sustainabilityLearnMore = null;
            String recommendedRetailPriceHelp = null;
            String anpcRoLink = null;
            String cancelPlusMembership = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // selectName does not consume an unmatched name, so the name is skipped
                    // explicitly before its value; unknown keys are dropped without error.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        help = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // -2 is ~1, which clears bit 0. The same happens for a JSON null value,
                        // which is then kept as null rather than replaced by the default. A
                        // repeated key keeps its last value.
                        mask &= -2;
                        break;
                    case 1:
                        impress = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        terms = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        break;
                    case 3:
                        contact = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        break;
                    case 4:
                        privacy = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        checkout = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                    case 6:
                        myAccount = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -65;
                        break;
                    case 7:
                        myAccountNewsletter = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -129;
                        break;
                    case 8:
                        deleteAccount = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -257;
                        break;
                    case 9:
                        psd2Link = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -513;
                        break;
                    case 10:
                        sustainabilityLearnMore = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        break;
                    case 11:
                        recommendedRetailPriceHelp = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        break;
                    case 12:
                        anpcRoLink = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        break;
                    case 13:
                        cancelPlusMembership = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // -8193 is ~(1 << 13), the highest of the fourteen bits.
                        mask &= -8193;
                        break;
                }
            }
            jsonReader.endObject();
            // -16384 is ~0x3FFF, meaning bits 0 to 13 were cleared, which happens only when all
            // fourteen keys were read. If only cancel_plus_membership is missing, the mask ends at
            // -8192, bit 13 stays set, and the reflective constructor gives cancelPlusMembership
            // its default.
            if (mask == -16384) {
                return new Links(help, impress, terms, contact, privacy, checkout, myAccount, myAccountNewsletter, deleteAccount, psd2Link, sustainabilityLearnMore, recommendedRetailPriceHelp, anpcRoLink, cancelPlusMembership);
            }
            Constructor<Links> constructor = this.constructorRef;
            if (constructor == null) {
                Class intType = Integer.TYPE;
                Class markerType = Util.DEFAULT_CONSTRUCTOR_MARKER;
                Class stringType = String.class;
                // Fourteen Strings, the int mask and the marker class. Any change to the Links
                // constructor's parameters must be mirrored here, or the lookup throws
                // NoSuchMethodException.
                constructor = Links.class.getDeclaredConstructor(stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, intType, markerType);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Values go in the same order as for the fourteen-argument constructor above, followed
            // by the mask and null for the marker.
            Object newInstance = constructor.newInstance(help, impress, terms, contact, privacy, checkout, myAccount, myAccountNewsletter, deleteAccount, psd2Link, sustainabilityLearnMore, recommendedRetailPriceHelp, anpcRoLink, cancelPlusMembership, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (Links) newInstance;
        } catch (Throwable thrown) {
            // Lets fromJson pass on checked exceptions, such as NoSuchMethodException or
            // InvocationTargetException, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override // moshi.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        Links links = (Links) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Rejects null; a nullable Links property needs this adapter wrapped with nullSafe().
        if (links == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes each field under its snake_case key even when null, so the output reads back
        // through fromJson. The writer's serializeNulls setting decides whether null entries are
        // emitted.
        jsonWriter.beginObject();
        jsonWriter.name("help");
        this.nullableStringAdapter.toJson(jsonWriter, links.getHelp());
        jsonWriter.name("impress");
        this.nullableStringAdapter.toJson(jsonWriter, links.getImpress());
        jsonWriter.name("terms");
        this.nullableStringAdapter.toJson(jsonWriter, links.getTerms());
        jsonWriter.name("contact");
        this.nullableStringAdapter.toJson(jsonWriter, links.getContact());
        jsonWriter.name("privacy");
        this.nullableStringAdapter.toJson(jsonWriter, links.getPrivacy());
        jsonWriter.name("checkout");
        this.nullableStringAdapter.toJson(jsonWriter, links.getCheckout());
        jsonWriter.name("myaccount");
        this.nullableStringAdapter.toJson(jsonWriter, links.getMyAccount());
        jsonWriter.name("myaccount_newsletter");
        this.nullableStringAdapter.toJson(jsonWriter, links.getMyAccountNewsletter());
        jsonWriter.name("account_deletion_help");
        this.nullableStringAdapter.toJson(jsonWriter, links.getDeleteAccount());
        jsonWriter.name("psd2_help");
        this.nullableStringAdapter.toJson(jsonWriter, links.getPsd2Link());
        jsonWriter.name("sustainability_learn_more");
        this.nullableStringAdapter.toJson(jsonWriter, links.getSustainabilityLearnMore());
        jsonWriter.name("recommended_retail_price_help");
        this.nullableStringAdapter.toJson(jsonWriter, links.getRecommendedRetailPriceHelp());
        jsonWriter.name("anpc_ro_link");
        this.nullableStringAdapter.toJson(jsonWriter, links.getAnpcRoLink());
        jsonWriter.name("cancel_plus_membership");
        this.nullableStringAdapter.toJson(jsonWriter, links.getCancelPlusMembership());
        jsonWriter.endObject();
    }

    public final String toString() {
        return ParcelUtil.describe(27, "GeneratedJsonAdapter(Links)", "toString(...)");
    }

    // rethrows checked reader and reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
