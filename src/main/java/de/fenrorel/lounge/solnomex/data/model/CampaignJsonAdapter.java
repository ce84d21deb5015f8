/*
 * Converts Campaign to and from a JSON object with thirteen properties, all read through nullable
 * adapters: strings, string lists, a boolean and several nested objects whose formats come from
 * adapters that Moshi looks up. fromJson records in a bit mask which properties were seen. When
 * all thirteen appear, it calls the plain constructor; otherwise it uses reflection to call a
 * constructor that takes the mask and fills in defaults for the absent properties. That reflective
 * constructor is looked up once and cached in a volatile field. toJson writes all thirteen names
 * in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import util.ParcelUtil;

public final class CampaignJsonAdapter extends JsonAdapter<Campaign> {
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * Lazily cached reflective constructor. Because the field is volatile, a value written by one
     * thread is visible to other threads; if two threads race, both look up and store the same
     * constructor.
     */
    private volatile Constructor<Campaign> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<CampaignImageData> nullableCampaignImageDataAdapter;
    private final JsonAdapter<CampaignDiscount> nullableCampaignDiscountAdapter;
    private final JsonAdapter<PlusBenefit> nullablePlusBenefitAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<DeliveryPromise> nullableDeliveryPromiseAdapter;
    private final JsonAdapter<CampaignOptions> nullableCampaignOptionsAdapter;

    public CampaignJsonAdapter(Moshi moshi) {
        // Bit i of the mask in fromJson belongs to the name at index i here, from delivery_promise
        // as bit 0 to plus_benefit as bit 12. Reordering this list without changing the masks
        // would mark the wrong properties as present.
        this.options = JsonReader.Options.of("delivery_promise", "campaign_id", "ends_at", "starts_at", "discount", "images", "name", "options", "tab_ids", "url_path", "has_logo", "showstopper_ids", "plus_benefit");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableDeliveryPromiseAdapter = moshi.adapter(DeliveryPromise.class, emptySet, "deliveryPromise");
        // This String adapter is shared by campaign_id, ends_at, starts_at, name and url_path, and
        // the list adapter below is shared by tab_ids and showstopper_ids.
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "campaignId");
        this.nullableCampaignDiscountAdapter = moshi.adapter(CampaignDiscount.class, emptySet, "discount");
        this.nullableCampaignImageDataAdapter = moshi.adapter(CampaignImageData.class, emptySet, "images");
        this.nullableCampaignOptionsAdapter = moshi.adapter(CampaignOptions.class, emptySet, "options");
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "tabIds");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "hasLogo");
        this.nullablePlusBenefitAdapter = moshi.adapter(PlusBenefit.class, emptySet, "plusBenefit");
    }

    @Override
    public final String toString() {
        return ParcelUtil.generatedJsonAdapterName(30, "GeneratedJsonAdapter(Campaign)", "toString(...)");
    }

    @Override
    public final Campaign fromJson(JsonReader jsonReader) throws IOException {
        // Every failure, from JSON errors to reflection exceptions, is caught and rethrown
        // unchanged by sneakyThrow.
        try {
            jsonReader.beginObject();
            // Each bit still set marks a property that was absent from the JSON.
            int mask = -1;
            DeliveryPromise deliveryPromise = null;
            String campaignId = null;
            String endTime = null;
            String startTime = null;
            CampaignDiscount campaignDiscount = null;
            CampaignImageData campaignImageData = null;
            String name = null;
            CampaignOptions campaignOptions = null;
            List<String> tabIds = null;
            String urlPath = null;
            Boolean hasLogo = null;
            List<String> showstopperIds = null;
            PlusBenefit plusBenefit = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    case 0:
                        deliveryPromise = this.nullableDeliveryPromiseAdapter.fromJson(jsonReader);
                        // Each case clears its own bit with the complement of a power of two: -2
                        // is ~1, -3 is ~2, and so on up to -4097, which is ~4096. An explicit JSON
                        // null also clears the bit, so that value is passed as null rather than
                        // replaced by a default.
                        mask &= -2;
                        continue;
                    case 1:
                        campaignId = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        continue;
                    case 2:
                        endTime = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        continue;
                    case 3:
                        startTime = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        continue;
                    case 4:
                        campaignDiscount = this.nullableCampaignDiscountAdapter.fromJson(jsonReader);
                        mask &= -17;
                        continue;
                    case 5:
                        campaignImageData = this.nullableCampaignImageDataAdapter.fromJson(jsonReader);
                        mask &= -33;
                        continue;
                    case 6:
                        name = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -65;
                        continue;
                    case 7:
                        campaignOptions = this.nullableCampaignOptionsAdapter.fromJson(jsonReader);
                        mask &= -129;
                        continue;
                    case 8:
                        tabIds = this.nullableListOfStringAdapter.fromJson(jsonReader);
                        mask &= -257;
                        continue;
                    case 9:
                        urlPath = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -513;
                        continue;
                    case 10:
                        hasLogo = this.nullableBooleanAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        continue;
                    case 11:
                        showstopperIds = this.nullableListOfStringAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        continue;
                    case 12:
                        plusBenefit = this.nullablePlusBenefitAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        continue;
                    default:
                        // selectName returns only -1 or an index from 0 to 12 for these options,
                        // so this branch is not reached.
                        continue;
                }
            }
            jsonReader.endObject();
            // With bits 0 to 12 all cleared, the mask is ~8191, which is -8192; any other value
            // means at least one property was absent.
            if (mask == -8192) {
                return new Campaign(deliveryPromise, campaignId, endTime, startTime, campaignDiscount, campaignImageData, name, campaignOptions, tabIds, urlPath, hasLogo, showstopperIds, plusBenefit);
            }
            // Missing properties take their default values through the synthetic defaults constructor.
            Constructor<Campaign> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list mirrors the thirteen properties, followed by an int mask and
                // the DefaultConstructorMarker type that Kotlin adds to constructors with default
                // arguments. Any change to Campaign's properties has to be reflected here and in
                // the argument array below.
                constructor = Campaign.class.getDeclaredConstructor(DeliveryPromise.class, String.class, String.class, String.class, CampaignDiscount.class, CampaignImageData.class, String.class, CampaignOptions.class, List.class, String.class, Boolean.class, List.class, PlusBenefit.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Object[] objArr = new Object[15];
            objArr[0] = deliveryPromise;
            objArr[1] = campaignId;
            objArr[2] = endTime;
            objArr[3] = startTime;
            objArr[4] = campaignDiscount;
            objArr[5] = campaignImageData;
            objArr[6] = name;
            objArr[7] = campaignOptions;
            objArr[8] = tabIds;
            objArr[9] = urlPath;
            objArr[10] = hasLogo;
            objArr[11] = showstopperIds;
            objArr[12] = plusBenefit;
            // Example: a JSON object with only campaign_id and name clears bits 1 and 6, leaving
            // mask -1 & ~2 & ~64 = -67, so the other eleven properties take their defaults.
            objArr[13] = Integer.valueOf(mask);
            // The marker slot is always passed as null.
            objArr[14] = null;
            Object newInstance = constructor.newInstance(objArr);
            return (Campaign) newInstance;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement only tells the compiler that this
            // path ends here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Campaign campaign) throws IOException {
        // Each property is written even when it is null; whether a null name and value appear in
        // the output depends on the writer's serializeNulls setting.
        if (campaign != null) {
            jsonWriter.beginObject();
            jsonWriter.name("delivery_promise");
            this.nullableDeliveryPromiseAdapter.toJson(jsonWriter, campaign.getDeliveryPromise());
            jsonWriter.name("campaign_id");
            this.nullableStringAdapter.toJson(jsonWriter, campaign.getCampaignId());
            jsonWriter.name("ends_at");
            this.nullableStringAdapter.toJson(jsonWriter, campaign.getEndTime());
            jsonWriter.name("starts_at");
            this.nullableStringAdapter.toJson(jsonWriter, campaign.getStartTime());
            jsonWriter.name("discount");
            this.nullableCampaignDiscountAdapter.toJson(jsonWriter, campaign.getDiscount());
            jsonWriter.name("images");
            this.nullableCampaignImageDataAdapter.toJson(jsonWriter, campaign.getImages());
            jsonWriter.name("name");
            this.nullableStringAdapter.toJson(jsonWriter, campaign.getName());
            jsonWriter.name("options");
            this.nullableCampaignOptionsAdapter.toJson(jsonWriter, campaign.getOptions());
            jsonWriter.name("tab_ids");
            this.nullableListOfStringAdapter.toJson(jsonWriter, campaign.getTabIds());
            jsonWriter.name("url_path");
            this.nullableStringAdapter.toJson(jsonWriter, campaign.getUrlPath());
            jsonWriter.name("has_logo");
            this.nullableBooleanAdapter.toJson(jsonWriter, campaign.getHasLogo());
            jsonWriter.name("showstopper_ids");
            this.nullableListOfStringAdapter.toJson(jsonWriter, campaign.getShowstopperIds());
            jsonWriter.name("plus_benefit");
            this.nullablePlusBenefitAdapter.toJson(jsonWriter, campaign.getPlusBenefit());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged, including checked reflection exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler treats this throw as unchecked
        // while the original exception object reaches the caller.
        throw (T) thrown;
    }
}
