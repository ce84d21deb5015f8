/*
 * Turns a PdpViewModel into an Android Parcel and rebuilds it, field by field, using PaperParcel
 * type adapters. writeToParcel writes each field in a fixed sequence, either through an adapter or
 * as a raw int. The CREATOR's createFromParcel reads the values back in exactly that sequence into
 * locals and only then copies them into a new instance. Both directions share the static adapters,
 * and each list adapter is built from an element adapter declared above it. Both methods read and
 * set the model's fields directly, relying on the same-package access this class has.
 */
package de.fenrorel.lounge.pdp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.catalog.data.model.ArticleSimple;
import de.fenrorel.lounge.catalog.data.model.Categories;
import de.fenrorel.lounge.catalog.data.model.StockStatus;
import de.fenrorel.lounge.pdp.domain.model.PdpVideoDomainModel;
import de.fenrorel.lounge.pdp.domain.model.SuggestedFilterDomainModel;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Holder for the adapters and the Parcelable.Creator of PdpViewModel. It is never instantiated and
 * keeps no per-call state, so both directions can share every adapter.
 */
@SuppressWarnings("PMD")
final class PaperParcelPdpViewModel
{

    /**
     * Serializes a list of strings by applying the shared string adapter to each element; the
     * images field uses it in both directions.
     */
    static final TypeAdapter<List<String>> STRING_LIST_ADAPTER =
            new ListAdapter<>( StaticAdapters.STRING_ADAPTER );
    static final TypeAdapter<StockStatus> STOCK_STATUS_ENUM_ADAPTER =
            new EnumAdapter<>( StockStatus.class );
    /**
     * Element adapter backed by ArticleSimple's own CREATOR. Static fields initialize in textual
     * order, so it must stay above ARTICLE_SIMPLE_LIST_ADAPTER, which captures it at construction;
     * moving the list adapter first would hand ListAdapter a null element adapter.
     */
    static final TypeAdapter<ArticleSimple> ARTICLE_SIMPLE_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>( ArticleSimple.CREATOR );
    static final TypeAdapter<List<ArticleSimple>> ARTICLE_SIMPLE_LIST_ADAPTER =
            new ListAdapter<>( ARTICLE_SIMPLE_PARCELABLE_ADAPTER );
    static final TypeAdapter<PdpSimpleViewModel> PDP_SIMPLE_VIEW_MODEL_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>( null );
    static final TypeAdapter<DescriptionViewModel> DESCRIPTION_VIEW_MODEL_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>( null );
    /**
     * Built on the element adapter declared just above, for the same initialization-order reason
     * as the other list adapters.
     */
    static final TypeAdapter<List<DescriptionViewModel>> DESCRIPTION_VIEW_MODEL_LIST_ADAPTER =
            new ListAdapter<>( DESCRIPTION_VIEW_MODEL_PARCELABLE_ADAPTER );
    static final TypeAdapter<SuggestedFilterDomainModel> SUGGESTED_FILTER_DOMAIN_MODEL_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>( null );
    static final TypeAdapter<List<SuggestedFilterDomainModel>> SUGGESTED_FILTER_DOMAIN_MODEL_LIST_ADAPTER =
            new ListAdapter<>( SUGGESTED_FILTER_DOMAIN_MODEL_PARCELABLE_ADAPTER );
    /**
     * Categories elements use their own CREATOR; CATEGORIES_LIST_ADAPTER below wraps this adapter
     * for campaignCategories.
     */
    static final TypeAdapter<Categories> CATEGORIES_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>( Categories.CREATOR );
    static final TypeAdapter<List<Categories>> CATEGORIES_LIST_ADAPTER =
            new ListAdapter<>( CATEGORIES_PARCELABLE_ADAPTER );
    static final TypeAdapter<PdpVideoDomainModel> PDP_VIDEO_DOMAIN_MODEL_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>( null );

    /**
     * Rebuilds a PdpViewModel from a parcel. It is the read-side counterpart of writeToParcel at
     * the bottom of this class.
     */
    static final Parcelable.Creator<PdpViewModel> CREATOR =
            new Parcelable.Creator<PdpViewModel>()
            {

                // Reads the values in the same order writeToParcel writes them
                @Override
                public PdpViewModel createFromParcel( Parcel parcel )
                {
                    // A parcel carries no field names, only a flat sequence of values. One read
                    // out of place shifts every later value, so reading brand before deliveryInfo
                    // would swap those two strings and misalign the rest.
                    String configSku;
                    configSku = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    List<String> images;
                    images = STRING_LIST_ADAPTER.readFromParcel( parcel );
                    String campaignId;
                    campaignId = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    boolean hasMoreColors;
                    // Booleans travel as ints: 1 reads as true, while 0 or any other value reads
                    // as false.
                    hasMoreColors = parcel.readInt() == 1;
                    String shareUrl;
                    shareUrl = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    StockStatus stockStatus;
                    // Only stockStatus, simples, description, the three cents amounts and
                    // campaignCategories go through readNullable. Each read must use the same
                    // form, wrapped or plain, that writeToParcel uses at the same position.
                    stockStatus = Utils.readNullable( parcel, STOCK_STATUS_ENUM_ADAPTER );
                    List<ArticleSimple> simpleList;
                    simpleList = Utils.readNullable( parcel, ARTICLE_SIMPLE_LIST_ADAPTER );
                    PdpSimpleViewModel selectedSimple;
                    selectedSimple = PDP_SIMPLE_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel( parcel );
                    boolean selected;
                    selected = parcel.readInt() == 1;
                    String colorName;
                    colorName = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    int quantity;
                    // The selected quantity is stored as a plain int and comes back unchanged,
                    // including zero or negative values.
                    quantity = parcel.readInt();
                    boolean oneSize;
                    oneSize = parcel.readInt() == 1;
                    List<DescriptionViewModel> description;
                    description = Utils.readNullable( parcel, DESCRIPTION_VIEW_MODEL_LIST_ADAPTER );
                    String deliveryInfo;
                    deliveryInfo = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String brand;
                    brand = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String label;
                    label = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String title;
                    title = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String originalPrice;
                    originalPrice = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    boolean priceIsFrom;
                    priceIsFrom = parcel.readInt() == 1;
                    String salePrice;
                    salePrice = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String basePrice;
                    basePrice = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    boolean isStub;
                    isStub = parcel.readInt() == 1;
                    String recoTrackingParam;
                    recoTrackingParam = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    boolean isUnisex;
                    isUnisex = parcel.readInt() == 1;
                    List<SuggestedFilterDomainModel> suggestedFilters;
                    // Read with the list adapter directly, not through readNullable, matching the
                    // unwrapped write of suggestedFilters.
                    suggestedFilters = SUGGESTED_FILTER_DOMAIN_MODEL_LIST_ADAPTER.readFromParcel( parcel );
                    boolean expandDetailsByDefault;
                    expandDetailsByDefault = parcel.readInt() == 1;
                    boolean expandShippingByDefault;
                    expandShippingByDefault = parcel.readInt() == 1;
                    Integer originalPriceInCents;
                    // The cents amounts stay boxed Integers, so a null written for a missing price
                    // reads back as null rather than 0.
                    originalPriceInCents = Utils.readNullable( parcel, StaticAdapters.INTEGER_ADAPTER );
                    Integer salePriceInCents;
                    salePriceInCents = Utils.readNullable( parcel, StaticAdapters.INTEGER_ADAPTER );
                    Integer discountInCents;
                    discountInCents = Utils.readNullable( parcel, StaticAdapters.INTEGER_ADAPTER );
                    List<Categories> campaignCategories;
                    campaignCategories = Utils.readNullable( parcel, CATEGORIES_LIST_ADAPTER );
                    String trackingName;
                    trackingName = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String category;
                    category = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String gender;
                    gender = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String brandCode;
                    brandCode = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String campaignName;
                    campaignName = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String categoryId;
                    categoryId = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    String season;
                    season = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel );
                    PdpVideoDomainModel video;
                    video = PDP_VIDEO_DOMAIN_MODEL_PARCELABLE_ADAPTER.readFromParcel( parcel );
                    // The instance is built only after every value has been read, so a failure
                    // partway through leaves no half-filled model. Several locals differ from
                    // their fields: simpleList goes to simples, selected to isSelected, quantity
                    // to selectedQuantity and priceIsFrom to showFromPricePrefix. Check this
                    // mapping when renaming.
                    PdpViewModel
                            instance = new PdpViewModel();
                    instance.configSku = configSku;
                    instance.images = images;
                    instance.campaignId = campaignId;
                    instance.hasMoreColors = hasMoreColors;
                    instance.shareUrl = shareUrl;
                    instance.stockStatus = stockStatus;
                    instance.simples = simpleList;
                    instance.selectedSimple = selectedSimple;
                    instance.isSelected = selected;
                    instance.colorName = colorName;
                    instance.selectedQuantity = quantity;
                    instance.isOneSize = oneSize;
                    instance.description = description;
                    instance.deliveryInfo = deliveryInfo;
                    instance.brand = brand;
                    instance.label = label;
                    instance.title = title;
                    instance.originalPrice = originalPrice;
                    instance.showFromPricePrefix = priceIsFrom;
                    instance.salePrice = salePrice;
                    instance.basePrice = basePrice;
                    instance.isStub = isStub;
                    instance.recoTrackingParam = recoTrackingParam;
                    instance.isUnisex = isUnisex;
                    instance.suggestedFilters = suggestedFilters;
                    instance.expandDetailsByDefault = expandDetailsByDefault;
                    instance.expandShippingByDefault = expandShippingByDefault;
                    instance.originalPriceInCents = originalPriceInCents;
                    instance.salePriceInCents = salePriceInCents;
                    instance.discountInCents = discountInCents;
                    instance.campaignCategories = campaignCategories;
                    instance.trackingName = trackingName;
                    instance.category = category;
                    instance.gender = gender;
                    instance.brandCode = brandCode;
                    instance.campaignName = campaignName;
                    instance.categoryId = categoryId;
                    instance.season = season;
                    // Video is the one value passed through a setter instead of a direct field
                    // write; it pairs with getVideo on the write side.
                    instance.setVideo( video );
                    return instance;
                }

                @Override
                public PdpViewModel[] newArray( int size )
                {
                    // Returns an array of the requested length with every slot null. A negative
                    // size throws NegativeArraySizeException.
                    return new PdpViewModel[size];
                }

            };

    /**
     * The call sequence here defines the parcel layout that createFromParcel depends on. Adding a
     * field means inserting a write and a read at the same relative position. The flags are passed
     * unchanged to every adapter. value must be non-null, because its fields are dereferenced
     * directly.
     */
    static void writeToParcel( PdpViewModel value, Parcel parcel, int flags )
    {
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.configSku, parcel, flags );
        STRING_LIST_ADAPTER.writeToParcel( value.images, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.campaignId, parcel, flags );
        // true is written as 1 and false as 0, so the read side's == 1 test recovers the original
        // value.
        parcel.writeInt( value.hasMoreColors ? 1 : 0 );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.shareUrl, parcel, flags );
        // Every writeNullable here is matched by a readNullable at the same position in
        // createFromParcel, so nullable fields round-trip as null.
        Utils.writeNullable( value.stockStatus, parcel, flags, STOCK_STATUS_ENUM_ADAPTER );
        Utils.writeNullable( value.simples, parcel, flags, ARTICLE_SIMPLE_LIST_ADAPTER );
        PDP_SIMPLE_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel( value.selectedSimple, parcel, flags );
        parcel.writeInt( value.isSelected ? 1 : 0 );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.colorName, parcel, flags );
        // Raw int with no encoding, read back by a plain readInt.
        parcel.writeInt( value.selectedQuantity );
        parcel.writeInt( value.isOneSize ? 1 : 0 );
        Utils.writeNullable( value.description, parcel, flags, DESCRIPTION_VIEW_MODEL_LIST_ADAPTER );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.deliveryInfo, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.brand, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.label, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.title, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.originalPrice, parcel, flags );
        parcel.writeInt( value.showFromPricePrefix ? 1 : 0 );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.salePrice, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.basePrice, parcel, flags );
        parcel.writeInt( value.isStub ? 1 : 0 );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.recoTrackingParam, parcel, flags );
        parcel.writeInt( value.isUnisex ? 1 : 0 );
        // Written without the nullable wrapper, unlike description above, so the read side uses
        // the list adapter directly as well.
        SUGGESTED_FILTER_DOMAIN_MODEL_LIST_ADAPTER.writeToParcel( value.suggestedFilters, parcel, flags );
        parcel.writeInt( value.expandDetailsByDefault ? 1 : 0 );
        parcel.writeInt( value.expandShippingByDefault ? 1 : 0 );
        // The cents amounts are written in the order original, sale, discount; the reads must
        // follow that order, since all three are indistinguishable Integers in the parcel.
        Utils.writeNullable( value.originalPriceInCents, parcel, flags, StaticAdapters.INTEGER_ADAPTER );
        Utils.writeNullable( value.salePriceInCents, parcel, flags, StaticAdapters.INTEGER_ADAPTER );
        Utils.writeNullable( value.discountInCents, parcel, flags, StaticAdapters.INTEGER_ADAPTER );
        Utils.writeNullable( value.campaignCategories, parcel, flags, CATEGORIES_LIST_ADAPTER );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.trackingName, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.category, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.gender, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.brandCode, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.campaignName, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.categoryId, parcel, flags );
        StaticAdapters.STRING_ADAPTER.writeToParcel( value.season, parcel, flags );
        // The video is written last, taken from getVideo. Any field added after it must also be
        // read after the video in createFromParcel.
        PDP_VIDEO_DOMAIN_MODEL_PARCELABLE_ADAPTER.writeToParcel( value.getVideo(), parcel, flags );
    }
}
