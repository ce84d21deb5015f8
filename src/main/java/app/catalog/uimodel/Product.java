package app.catalog.uimodel;

import app.loyalty3.PlusBenefitUiModel;
import de.fenrorel.lounge.article.data.model.StockStatus;
import uimodel.IdentifiableUiModel;

/**
 * Prices are exposed as Strings next to getCurrency; stock and variant counts are ints.
 */
public interface Product extends IdentifiableUiModel {

    String getSku();

    String getArticleId();

    String getBrandName();

    ArticleMediaUiModel getImage();

    String getOriginalPrice();

    String getSalePrice();

    PlusBenefitUiModel getPriceInfo();

    boolean isOnSale();

    StockStatus getStockStatus();

    String getGender();

    String getBrandCode();

    String getColor();

    String getSize();

    int getVariantCount();

    int getStockCount();

    boolean isWishlisted();

    EnergyLabelInfoUiModel getEnergyLabelInfo();

    String getEnergyEfficiencyClass();

    String getCurrency();

    String getContentDescription();
}
