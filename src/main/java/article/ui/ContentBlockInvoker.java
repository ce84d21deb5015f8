/*
 * Re-invokable composable lambda that renders ArticleSections.EnergyLabelSection for a stored
 * product and modifier function. invoke casts the first argument to the composer and ignores the
 * second. Whatever kind is stored, it reaches the same call, because case 0 falls through to
 * identical code after the switch.
 */
package article.ui;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import app.catalog.uimodel.Product;

import app.ui.support.ArticleSections;

import functions.Function1;
import functions.Function2;

import kotlin.Unit;

public final class ContentBlockInvoker implements Function2 {

    public final int kind;

    public final Product content;

    public final Function1 modifier;

    public final int flags;

    /**
     * The third argument becomes flags and the fourth becomes kind, the reverse of the order in
     * which they are passed.
     */
    public ContentBlockInvoker(Product product, Function1 modifier, int n, int n2) {
        this.kind = n2;
        this.content = product;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        m_2 composer = (m_2) object;
        ((Number) object2).intValue();
        switch (this.kind) {
            default: {
                // flags is OR-ed with 1 before conversion, so bit 0 is always set in the value
                // passed on.
                int n = b_2.B(this.flags | 1);
                ArticleSections.EnergyLabelSection(this.content, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        int n = b_2.B(this.flags | 1);
        ArticleSections.EnergyLabelSection(this.content, this.modifier, composer, n);
        return Unit.INSTANCE;
    }
}
