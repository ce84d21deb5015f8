/*
 * Stateless lambda, shared through INSTANCE, that casts its first argument to CatalogHeader and
 * passes it, with fixed values, to io.reactivex.exceptions.a_2.a.
 */
package catalog.item.text;

import androidx.compose.runtime.m_2;

import campaign.CatalogHeader;

import kotlin.Unit;

public final class HeaderContentLambda implements Ti.h_2 {
    public static final HeaderContentLambda INSTANCE = new HeaderContentLambda();

    @Override
    public final Object h(Object item, Object scope, Object index, Object composer, Object changed) {
        CatalogHeader header = (CatalogHeader)item;
        // Keeps bits 1 to 3 of changed and sets 0xD80; for example, changed 7 gives 7 & 0xE = 6,
        // then 6 | 0xD80 = 0xD86.
        io.reactivex.exceptions.a_2.a(header, null, true, false, (m_2)composer, (((Number)changed).intValue() & 0xE) | 0xD80, 2);
        return Unit.INSTANCE;
    }
}
