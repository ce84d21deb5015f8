/*
 * Draws the element of items at the given index, in a layout set by variant: 0 draws search term,
 * article and brand sections, 1 draws product cards in a grid, 2 draws listing rows, 3 draws
 * suggestion rows, and any other value draws sort options. Every branch first folds the scope and
 * index into a dirty bit mask, draws only when N accepts it, and calls Q otherwise. Card and
 * listing lambdas are built anew when f reports true for their inputs or K returns the l_2.a
 * sentinel; in every other case the object from K is reused.
 */
package search.ui;

import androidx.compose.runtime.S_2;

import cards.CardActionLambda;
import cards.CardComposables;
import cards.CardEventLambda;

import de.fenrorel.lounge.catalog.model.SortType;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import listing.ListingItem;
import listing.ui.IndexedActionLambda;
import listing.ui.ListingComposables;

import model.CardItem;
import model.SortOption;

import search.items.ArticlesItem;
import search.items.BrandsItem;
import search.items.SearchListItem;
import search.items.SearchTermsItem;

import suggestions.Suggestion;
import suggestions.ui.SuggestionComposables;

/** Item content for lazy lists and grids; {@link #variant} selects the item type drawn. */
public final class IndexedItemContent implements Ti.g_2 {
    /**
     * The values 0 to 3 pick fixed element types and every other value draws sort options, so the
     * list contents must match the variant or the cast in g throws ClassCastException.
     */
    public final int variant;
    /**
     * Raw list read only through get, so an index outside its size throws
     * IndexOutOfBoundsException before anything is drawn.
     */
    public final List items;
    /**
     * Handed unchanged to every section, row and lambda that g creates.
     */
    public final Ti.c_2 onEvent;

    public IndexedItemContent(List items, Ti.c_2 onEvent, int variant) {
        this.variant = variant;
        this.items = items;
        this.onEvent = onEvent;
    }

    /**
     * Every branch returns kotlin.v_2.a. The four arguments are cast without checks, so a scope of
     * the wrong type, or a non-Number index or changed value, throws ClassCastException.
     */
    @Override
    public final Object g(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    // Variant 0: SearchListItem elements, each drawn as one of three sections with
                    // a modifier from J.c_2.a over the item scope and changed 0.
                    J.c_2 itemScope = (J.c_2) scopeObject;
                    int index = ((Number) indexObject).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    int dirty;
                    // Mask 6 holds the scope bits. When the caller left them clear, f on the scope
                    // sets 4 if it returns true and 2 otherwise; set caller bits are kept as they
                    // are.
                    if ((changed & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Mask 0x30 holds the index bits in the same way: 32 when d returns true, 16
                    // when it returns false.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(index) ? 32 : 16;
                    }
                    // 0x93 keeps bits 1, 2, 16 and 128, so the result is false only when 2, 16 and
                    // 128 are set and 1 is clear. For example, changed 128 with both lookups false
                    // gives 146 and shouldCompose false, while changed 0 gives 18 and
                    // shouldCompose true.
                    boolean shouldCompose = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                    // Draws only when N returns true for the low bit of dirty and shouldCompose;
                    // otherwise Q is called and the branch returns at once.
                    if (impl.N(forceFlag, shouldCompose)) {
                        SearchListItem item = (SearchListItem) this.items.get(index);
                        impl.V(1806200081);
                        boolean isSearchTerms = item instanceof SearchTermsItem;
                        Ti.c_2 onEvent = this.onEvent;
                        r0.n_2 modifier = r0.n_2.b;
                        if (isSearchTerms) {
                            impl.V(-634470323);
                            SearchComposables.SearchTermsSection((SearchTermsItem) item, onEvent,
                                    J.c_2.a(itemScope, modifier), impl, 0);
                            impl.p(false);
                        } else if (item instanceof ArticlesItem) {
                            impl.V(-634466931);
                            SearchComposables.ArticlesSection((ArticlesItem) item, onEvent,
                                    J.c_2.a(itemScope, modifier), impl, 0);
                            impl.p(false);
                        } else {
                            // A SearchListItem of any other type calls p(false) to pair with its V
                            // before throwing NoWhenBranchMatchedException.
                            if (!(item instanceof BrandsItem)) {
                                impl.V(-634472142);
                                impl.p(false);
                                throw new NoWhenBranchMatchedException();
                            }
                            impl.V(-634463507);
                            SearchComposables.BrandsSection((BrandsItem) item, onEvent,
                                    J.c_2.a(itemScope, modifier), impl, 0);
                            impl.p(false);
                        }
                        // Pairs with the V that uses constant 1806200081, made before the type
                        // checks.
                        impl.p(false);
                    } else {
                        impl.Q();
                    }
                    return kotlin.v_2.a;
                }
            case 1:
                {
                    // Variant 1: CardItem elements in a grid scope of type K.j. Four callbacks are
                    // prepared, each under its own V and p pair, before ItemCard is drawn.
                    K.j gridScope = (K.j) scopeObject;
                    int index = ((Number) indexObject).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(gridScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(index) ? 32 : 16;
                    }
                    // Never reassigned, so it always feeds true into the ternary of the click
                    // test.
                    boolean indexFlag = true;
                    boolean shouldCompose = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                    if (impl.N(forceFlag, shouldCompose)) {
                        CardItem item = (CardItem) this.items.get(index);
                        impl.V(-2043703390);
                        impl.V(903905409);
                        // True for every non-null element after the cast. A null element skips the
                        // card, yet both closing p(false) calls still run.
                        if (item instanceof CardItem) {
                            impl.V(-1746271574);
                            Ti.c_2 onEvent = this.onEvent;
                            boolean eventChanged = impl.f(onEvent);
                            // Precedence makes this (dirty & 0x70) ^ 0x30. With 0x40 clear, index
                            // bits 32, 16 or 48 give 16, 32 or 0, never above 32, so the index
                            // term then rests on (dirty & 0x30) == 32.
                            int indexBits = dirty & 0x70 ^ 0x30;
                            // The non-short-circuit | calls f on both onEvent and item on every
                            // pass. For index bits 32 the middle term is true, so a new
                            // CardEventLambda is built.
                            boolean invalidEvent = eventChanged
                                    | (indexBits > 32 && impl.d(index) || (dirty & 0x30) == 32) | impl.f(item);
                            Object eventLambda = impl.K();
                            S_2 empty = androidx.compose.runtime.l_2.a;
                            // When the test is false and K gives something other than the l_2.a
                            // sentinel, that object is reused. Otherwise a new lambda is made and
                            // passed to f0.
                            if (invalidEvent || eventLambda == empty) {
                                eventLambda = new CardEventLambda(index, onEvent, item);
                                impl.f0(eventLambda);
                            }
                            Ti.c_2 onCardEvent = (Ti.c_2) eventLambda;
                            impl.p(false);
                            impl.V(-1746271574);
                            // Same index test as invalidEvent, rewritten by De Morgan's law: the
                            // ternary gives false where that term is false, and gives indexFlag,
                            // which is true, where it is true.
                            boolean invalidClick = impl.f(onEvent)
                                    | ((indexBits <= 32 || !impl.d(index)) && (dirty & 0x30) != 32 ? false : indexFlag)
                                    | impl.f(item);
                            Object clickLambda = impl.K();
                            if (invalidClick || clickLambda == empty) {
                                // Like the event lambda, this one captures the index, so the index
                                // term takes part in its test.
                                clickLambda = new IndexedActionLambda(onEvent, index, item, 4);
                                impl.f0(clickLambda);
                            }
                            Ti.a_2 onClick = (Ti.a_2) clickLambda;
                            impl.p(false);
                            impl.V(-1633490746);
                            // CardActionLambda captures no index, so only f on onEvent and item,
                            // or the sentinel, lead to a new instance.
                            boolean invalidFirstAction = impl.f(onEvent) | impl.f(item);
                            Object firstActionLambda = impl.K();
                            if (invalidFirstAction || firstActionLambda == empty) {
                                firstActionLambda = new CardActionLambda(0, onEvent, item);
                                impl.f0(firstActionLambda);
                            }
                            Ti.a_2 onFirstAction = (Ti.a_2) firstActionLambda;
                            impl.p(false);
                            impl.V(-1633490746);
                            boolean invalidSecondAction = impl.f(onEvent) | impl.f(item);
                            Object secondActionLambda = impl.K();
                            if (invalidSecondAction || secondActionLambda == empty) {
                                // Differs from the first action lambda only by passing 1 in place
                                // of 0.
                                secondActionLambda = new CardActionLambda(1, onEvent, item);
                                impl.f0(secondActionLambda);
                            }
                            Ti.a_2 onSecondAction = (Ti.a_2) secondActionLambda;
                            impl.p(false);
                            // ItemCard receives, in order, the event, click and first action
                            // lambdas, then null, the second action lambda and null, with changed
                            // 0.
                            CardComposables.ItemCard(item, onCardEvent, onClick, onFirstAction, null, onSecondAction,
                                    null, impl, 0);
                        }
                        // Pair with the two V calls using constants -2043703390 and 903905409,
                        // made before the type check.
                        impl.p(false);
                        impl.p(false);
                    } else {
                        impl.Q();
                    }
                    return kotlin.v_2.a;
                }
            case 2:
                {
                    // Variant 2: ListingItem elements drawn by ListingRow with one click lambda.
                    J.c_2 itemScope = (J.c_2) scopeObject;
                    int index = ((Number) indexObject).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                    if (impl.N(forceFlag, shouldCompose)) {
                        ListingItem item = (ListingItem) this.items.get(index);
                        impl.V(1193971238);
                        impl.V(-1633490746);
                        Ti.c_2 onEvent = this.onEvent;
                        // ItemClickLambda captures no index, so only f on onEvent and item, or the
                        // l_2.a sentinel from K, cause a new instance; otherwise the object from K
                        // is reused.
                        boolean invalidClick = impl.f(onEvent) | impl.f(item);
                        Object clickLambda = impl.K();
                        if (invalidClick || clickLambda == androidx.compose.runtime.l_2.a) {
                            clickLambda = new ItemClickLambda(5, onEvent, item);
                            impl.f0(clickLambda);
                        }
                        Ti.a_2 onClick = (Ti.a_2) clickLambda;
                        impl.p(false);
                        ListingComposables.ListingRow(item, onClick, null, impl, 0);
                        impl.p(false);
                    } else {
                        impl.Q();
                    }
                    return kotlin.v_2.a;
                }
            case 3:
                {
                    // Variant 3: Suggestion elements passed with the onEvent field to
                    // SuggestionRow. No lambda is built, so there is no K lookup.
                    J.c_2 itemScope = (J.c_2) scopeObject;
                    int index = ((Number) indexObject).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                    if (impl.N(forceFlag, shouldCompose)) {
                        Suggestion suggestion = (Suggestion) this.items.get(index);
                        impl.V(368440213);
                        SuggestionComposables.SuggestionRow(suggestion, onEvent, impl, 0);
                        impl.p(false);
                    } else {
                        impl.Q();
                    }
                    return kotlin.v_2.a;
                }
            default:
                {
                    // Every variant outside 0 to 3, negative values included, ends up here and
                    // expects SortOption elements.
                    J.c_2 itemScope = (J.c_2) scopeObject;
                    int index = ((Number) indexObject).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                    if (impl.N(forceFlag, shouldCompose)) {
                        SortOption option = (SortOption) this.items.get(index);
                        impl.V(1652869088);
                        // The option's sortType, label and selected, plus onEvent, null and
                        // changed 0, go straight to d_2.e with no lambda built.
                        SortType sortType = option.sortType;
                        Ti.c_2 onEvent = this.onEvent;
                        com.bumptech.glide.d_2.e(sortType, option.label, option.selected, onEvent, null, impl, 0);
                        impl.p(false);
                    } else {
                        impl.Q();
                    }
                    return kotlin.v_2.a;
                }
        }
    }
}
