/*
 * Reads and writes PlusConfig as a JSON object with six snake_case keys, using one shared boolean
 * adapter for the four flags and one string adapter for the two URL parts. fromJson walks the
 * object and records each recognised key in a bitmask. When every key was seen it calls
 * PlusConfig's six-argument constructor; otherwise it calls a reflectively found constructor that
 * also takes the mask. toJson always writes all six keys, in the same order as the options list.
 */
package de.fenrorel.lounge.featureconfig;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import pu.d0_2;

import util.ParcelUtil;

public final class PlusConfigJsonAdapter extends JsonAdapter {
    /**
     * Reflective PlusConfig constructor that takes the mask, looked up the first time an object is
     * incomplete and reused afterwards; volatile makes the stored reference visible to other
     * threads.
     */
    public volatile Constructor cachedConstructor;
    public final JsonAdapter booleanAdapter;
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * switch in fromJson relies on those positions, so reordering names means renumbering the
     * cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("is_speedy_market", "early_access_plus_user_m2_enabled", "early_access_eligible_user_m2_enabled", "payment_selection_url_partial", "subscription_service_url_partial", "plus_exclusive_feature_enabled");
    public final JsonAdapter stringAdapter;

    public PlusConfigJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isSpeedyMarket");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "paymentSelectionUrlPartial");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            d0_2.v("reader", reader);
            reader.beginObject();
            // Absent flags keep FALSE and absent strings keep null; these placeholders reach
            // PlusConfig only through the mask-taking constructor.
            Boolean isSpeedyMarket = Boolean.FALSE;
            PlusConfig plusConfig = null;
            Boolean isEarlyAccessEnabled = isSpeedyMarket;
            Boolean isEligibleEarlyAccessEnabled = isEarlyAccessEnabled;
            Boolean isPlusExclusiveFeatureEnabled = isEligibleEarlyAccessEnabled;
            String paymentSelectionUrlPartial = null;
            String subscriptionServiceUrlPartial = null;
            // Each bit still set marks a property absent from the JSON, left to its default value
            int mask = -1;
            while (true) {
                if (!reader.hasNext()) {
                    break;
                }
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are consumed together with their values, so the next
                        // hasNext sees the following member.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // If a key repeats in the JSON, its last value wins; its bit is already clear,
                    // so the mask does not change.
                    case 0:
                        isSpeedyMarket = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (isSpeedyMarket == null) {
                            // A JSON null for any flag ends parsing with an error that names both
                            // the property and the JSON key.
                            throw Util.unexpectedNull("isSpeedyMarket", "is_speedy_market", reader);
                        }
                        mask &= -2;
                        break;
                    case 1:
                        isEarlyAccessEnabled = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (isEarlyAccessEnabled == null) {
                            throw Util.unexpectedNull("isEarlyAccessEnabled", "early_access_plus_user_m2_enabled", reader);
                        }
                        mask &= -3;
                        break;
                    case 2:
                        isEligibleEarlyAccessEnabled = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (isEligibleEarlyAccessEnabled == null) {
                            throw Util.unexpectedNull("isEligibleEarlyAccessEnabled", "early_access_eligible_user_m2_enabled", reader);
                        }
                        mask &= -5;
                        break;
                    case 3:
                        // Unlike the flags, the URL parts accept null from the string adapter, and
                        // a null still clears the bit, so an explicit null counts as present.
                        paymentSelectionUrlPartial = (String) this.stringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        subscriptionServiceUrlPartial = (String) this.stringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        isPlusExclusiveFeatureEnabled = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (isPlusExclusiveFeatureEnabled == null) {
                            throw Util.unexpectedNull("isPlusExclusiveFeatureEnabled", "plus_exclusive_feature_enabled", reader);
                        }
                        mask &= -33;
                        break;
                }
            }
            reader.endObject();
            // -64 is -1 with its low six bits cleared, reached only when all six keys appeared.
            // Example: an object with only is_speedy_market and payment_selection_url_partial
            // gives -1 & -2 & -9 = -10, which takes the reflective branch.
            if (mask == -64) {
                plusConfig = new PlusConfig(isSpeedyMarket.booleanValue(), isEarlyAccessEnabled.booleanValue(), isEligibleEarlyAccessEnabled.booleanValue(), paymentSelectionUrlPartial, subscriptionServiceUrlPartial, isPlusExclusiveFeatureEnabled.booleanValue());
            } else {
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    Class booleanType = Boolean.TYPE;
                    Class intType = Integer.TYPE;
                    // The signature is the six properties followed by the int mask and Moshi's
                    // marker class; if PlusConfig's properties change, this lookup throws
                    // NoSuchMethodException.
                    constructor = PlusConfig.class.getDeclaredConstructor(booleanType, booleanType, booleanType, String.class, String.class, booleanType, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = constructor;
                    d0_2.t("also(...)", constructor);
                }
                // The trailing null fills the marker parameter, and the mask tells the constructor
                // which arguments were not read.
                Object instance = constructor.newInstance(isSpeedyMarket, isEarlyAccessEnabled, isEligibleEarlyAccessEnabled, paymentSelectionUrlPartial, subscriptionServiceUrlPartial, isPlusExclusiveFeatureEnabled, Integer.valueOf(mask), null);
                d0_2.t("newInstance(...)", instance);
                plusConfig = (PlusConfig) instance;
            }
            return plusConfig;
        } catch (Throwable thrown) {
            // Every failure, including reflection errors and IOException from the reader, leaves
            // as the original throwable rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        PlusConfig plusConfig = (PlusConfig) value;
        d0_2.v("writer", writer);
        // Null values are rejected here; callers must wrap the adapter with nullSafe to write
        // null.
        Objects.requireNonNull(plusConfig, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("is_speedy_market");
        this.booleanAdapter.toJson(writer, plusConfig.isSpeedyMarket());
        writer.name("early_access_plus_user_m2_enabled");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(plusConfig.isEarlyAccessEnabled()));
        writer.name("early_access_eligible_user_m2_enabled");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(plusConfig.isEligibleEarlyAccessEnabled()));
        writer.name("payment_selection_url_partial");
        this.stringAdapter.toJson(writer, plusConfig.getPaymentSelectionUrlPartial());
        writer.name("subscription_service_url_partial");
        this.stringAdapter.toJson(writer, plusConfig.getSubscriptionServiceUrlPartial());
        writer.name("plus_exclusive_feature_enabled");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(plusConfig.isPlusExclusiveFeatureEnabled()));
        writer.endObject();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(32, "GeneratedJsonAdapter(PlusConfig)", "toString(...)");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
