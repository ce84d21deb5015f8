package app.article;

import de.fenrorel.lounge.article.data.model.StockStatus;

import java.util.List;

/**
 * Article data as read by the UI. The prices are boxed Integer and may be null.
 */
public interface Article {
    String getBrandCode();

    String getBrandName();

    String getCampaignEndDate();

    String getCampaignId();

    String getCategoryTagName();

    String getColorName();

    String getEnergyEfficiencyClass();

    EnergyLabelInfo getEnergyLabelInfo();

    String getGender();

    boolean getHasTestMedia();

    /**
     * Raw List; the element type is not declared here.
     */
    List getMedia();

    Integer getOriginalPrice();

    Integer getSalePrice();

    String getShopName();

    List getSimples();

    String getSku();

    StockStatus getStockStatus();

    boolean isEarlyAccess();

    boolean isExclusive();

    boolean isLowStock();

    boolean isPriceDiffer();

    boolean isWearable();
}
