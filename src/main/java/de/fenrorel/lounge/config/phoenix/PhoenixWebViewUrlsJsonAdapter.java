/*
 * Maps JSON objects to PhoenixWebViewUrls values and back through Moshi, for fifteen nullable
 * string fields. fromJson matches each key to an index in options, reads its value with the one
 * shared String adapter and clears that index's bit in an int mask. If every key appeared, it
 * calls the fifteen-argument constructor. Otherwise it uses a constructor, resolved once and kept
 * in constructorRef, that also takes the mask and Moshi's default-constructor marker, so absent
 * fields get the class's declared defaults. toJson writes the same fifteen keys in the same order.
 */
package de.fenrorel.lounge.config.phoenix;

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

public final class PhoenixWebViewUrlsJsonAdapter extends JsonAdapter {

    /**
     * selectName returns a name's position in this list, so position k must stay paired with case
     * k and with bit k of the mask in fromJson. toJson spells the keys again as literals, so a
     * renamed key has to change in both places.
     */
    public final Options options;

    /**
     * Serves all fifteen fields, since each is a String with no qualifier annotation.
     */
    public final JsonAdapter nullableStringAdapter;

    /**
     * Holds the constructor taking the fifteen strings plus the mask and marker. It is looked up
     * on the first fromJson call that lacks some key and reused afterwards. It is volatile so a
     * reference stored by one thread is seen by others; if two threads both find it null, each
     * resolves the same constructor and either stored value works.
     */
    public volatile Constructor constructorRef;

    public PhoenixWebViewUrlsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("baseWebUrl", "myAccountWebUrl", "helpWebUrl", "impressWebUrl", "termsAndConditionsWebUrl", "contactFormWebUrl", "privacyPolicyWebUrl", "newsletterSettingsWebUrl", "checkoutWebUrl", "deleteAccountFaqWebUrl", "psd2Link", "sustainabilityLearnMoreUrl", "recommendedRetailPriceHelpUrl", "anpcRoLink", "cancelPlusMemberShip");
        // The empty set means no qualifier annotations; the last argument only labels Moshi's
        // error messages.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "baseWebUrl");
    }

    @Override // moshi.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All 32 bits start set; bit k still set after the loop means key k never appeared.
            int mask = -1;
            String baseWebUrl = null;
            String myAccountWebUrl = null;
            String helpWebUrl = null;
            String impressWebUrl = null;
            String termsAndConditionsWebUrl = null;
            String contactFormWebUrl = null;
            String privacyPolicyWebUrl = null;
            String newsletterSettingsWebUrl = null;
            String checkoutWebUrl = null;
            String deleteAccountFaqWebUrl = null;
            String psd2Link = null;
            String sustainabilityLearnMoreUrl = null;
            String recommendedRetailPriceHelpUrl = null;
            String anpcRoLink = null;
            String cancelPlusMemberShip = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value; unknown keys are ignored rather than rejected.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        baseWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // -2 is ~1, which clears bit 0. A present key clears its bit even when its
                        // value is JSON null, so an explicit null reaches the object as null
                        // instead of the default. A repeated key overwrites the earlier value and
                        // clears the same bit again.
                        mask &= -2;
                        break;
                    case 1:
                        myAccountWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        helpWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        break;
                    case 3:
                        impressWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        break;
                    case 4:
                        termsAndConditionsWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        contactFormWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                    case 6:
                        privacyPolicyWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -65;
                        break;
                    case 7:
                        newsletterSettingsWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -129;
                        break;
                    case 8:
                        checkoutWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -257;
                        break;
                    case 9:
                        deleteAccountFaqWebUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -513;
                        break;
                    case 10:
                        psd2Link = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        break;
                    case 11:
                        sustainabilityLearnMoreUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        break;
                    case 12:
                        recommendedRetailPriceHelpUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        break;
                    case 13:
                        anpcRoLink = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -8193;
                        break;
                    case 14:
                        cancelPlusMemberShip = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // -16385 is ~(1 << 14), the highest bit used; each case k clears 1 << k.
                        mask &= -16385;
                        break;
                }
            }
            jsonReader.endObject();
            // -32768 is ~0x7FFF: bits 0 to 14 are all cleared while the untouched upper bits stay
            // set, which happens only when all fifteen keys were read. For input holding just
            // baseWebUrl the mask ends at -2, so the reflective path below runs instead.
            if (mask == -32768) {
                return new PhoenixWebViewUrls(baseWebUrl, myAccountWebUrl, helpWebUrl, impressWebUrl, termsAndConditionsWebUrl, contactFormWebUrl, privacyPolicyWebUrl, newsletterSettingsWebUrl, checkoutWebUrl, deleteAccountFaqWebUrl, psd2Link, sustainabilityLearnMoreUrl, recommendedRetailPriceHelpUrl, anpcRoLink, cancelPlusMemberShip);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class intType = Integer.TYPE;
                Class markerType = Util.DEFAULT_CONSTRUCTOR_MARKER;
                Class stringType = String.class;
                // Fifteen String parameters, then the int mask, then the marker class. This list
                // must match the class's defaults constructor exactly, or getDeclaredConstructor
                // throws NoSuchMethodException.
                constructor = PhoenixWebViewUrls.class.getDeclaredConstructor(stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, stringType, intType, markerType);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            Object[] args = new Object[17];
            args[0] = baseWebUrl;
            args[1] = myAccountWebUrl;
            args[2] = helpWebUrl;
            args[3] = impressWebUrl;
            args[4] = termsAndConditionsWebUrl;
            args[5] = contactFormWebUrl;
            args[6] = privacyPolicyWebUrl;
            args[7] = newsletterSettingsWebUrl;
            args[8] = checkoutWebUrl;
            args[9] = deleteAccountFaqWebUrl;
            args[10] = psd2Link;
            args[11] = sustainabilityLearnMoreUrl;
            args[12] = recommendedRetailPriceHelpUrl;
            args[13] = anpcRoLink;
            args[14] = cancelPlusMemberShip;
            // Bits still set tell the constructor which parameters take their defaults. With mask
            // -2, every field except baseWebUrl is defaulted and the nulls passed in those slots
            // are not used.
            args[15] = Integer.valueOf(mask);
            // Only the marker parameter's type matters for choosing the constructor; its argument
            // is null.
            args[16] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (PhoenixWebViewUrls) newInstance;
        } catch (Throwable thrown) {
            // Catching Throwable routes everything raised above, reader errors and reflection
            // failures alike, through sneakyThrow, so fromJson needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override // moshi.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        PhoenixWebViewUrls phoenixWebViewUrls = (PhoenixWebViewUrls) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Only non-null values are accepted; a nullable property of this type must go through a
        // nullSafe() wrapper around the adapter.
        if (phoenixWebViewUrls == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every field is written under the same name as in options, null or not, so the output
        // reads back through fromJson. Whether null entries appear is up to the writer's
        // serializeNulls setting.
        jsonWriter.beginObject();
        jsonWriter.name("baseWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getBaseWebUrl());
        jsonWriter.name("myAccountWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getMyAccountWebUrl());
        jsonWriter.name("helpWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getHelpWebUrl());
        jsonWriter.name("impressWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getImpressWebUrl());
        jsonWriter.name("termsAndConditionsWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getTermsAndConditionsWebUrl());
        jsonWriter.name("contactFormWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getContactFormWebUrl());
        jsonWriter.name("privacyPolicyWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getPrivacyPolicyWebUrl());
        jsonWriter.name("newsletterSettingsWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getNewsletterSettingsWebUrl());
        jsonWriter.name("checkoutWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getCheckoutWebUrl());
        jsonWriter.name("deleteAccountFaqWebUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getDeleteAccountFaqWebUrl());
        jsonWriter.name("psd2Link");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getPsd2Link());
        jsonWriter.name("sustainabilityLearnMoreUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getSustainabilityLearnMoreUrl());
        jsonWriter.name("recommendedRetailPriceHelpUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getRecommendedRetailPriceHelpUrl());
        jsonWriter.name("anpcRoLink");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getAnpcRoLink());
        jsonWriter.name("cancelPlusMemberShip");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixWebViewUrls.getCancelPlusMemberShip());
        jsonWriter.endObject();
    }

    public final String toString() {
        return ParcelUtil.describe(40, "GeneratedJsonAdapter(PhoenixWebViewUrls)", "toString(...)");
    }

    // rethrows checked reader and reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the throwable leaves as
        // it is. The RuntimeException return type lets callers write throw sneakyThrow(...), so
        // the catch branch counts as ending for flow analysis.
        throw (T) thrown;
    }
}
