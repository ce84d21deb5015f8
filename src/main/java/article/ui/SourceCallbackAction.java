/*
 * Reports an article click to a callback. Kind 0 sends an energy label click event built from the
 * article's label info and sku. Any other kind sends a SKU click event built from the sku alone.
 */
package article.ui;

import app.catalog.uimodel.CatalogArticleUiModel;
import app.catalog.uimodel.EnergyLabelInfoUiModel;

import catalog.event.EnergyLabelClickEvent;
import catalog.event.SkuClickEvent;

import functions.Function0;
import functions.Function1;

import kotlin.Unit;

public final class SourceCallbackAction implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final CatalogArticleUiModel source;

    public SourceCallbackAction(int n, Function1 function1, CatalogArticleUiModel article) {
        this.kind = n;
        this.callback = function1;
        this.source = article;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                SkuClickEvent skuEvent = new SkuClickEvent(this.source.sku);
                this.callback.invoke(skuEvent);
                return Unit.INSTANCE;
            }
            // Kind 0 leaves the switch and continues with the energy label code below.
            case 0: 
        }
        EnergyLabelInfoUiModel energyLabelInfo = this.source.energyLabelInfo;
        // An article without energy label info makes kind 0 throw IllegalArgumentException, so
        // this kind only works with articles that carry that info.
        if (energyLabelInfo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String string2 = this.source.sku;
        EnergyLabelClickEvent clickEvent = new EnergyLabelClickEvent(energyLabelInfo, string2);
        this.callback.invoke(clickEvent);
        return Unit.INSTANCE;
    }
}
