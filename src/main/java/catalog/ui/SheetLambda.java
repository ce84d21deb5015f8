/*
 * Renders list rows through two shared singletons. `first` (kind 0) draws a `FeedErrorItem`
 * together with a `Function0` action, and `second` (kind 1) draws a `LoadingItem` as a centered
 * column. Each invoke receives the item, an `AdapterLookup`, an int that is unboxed and ignored,
 * the composer and the changed flags. Kind 0 keeps one `DispatchingAction` across calls and builds
 * a new one only when the lookup or item is reported changed or nothing has been stored yet.
 */
package catalog.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.ui.base2.FeedErrorItem;

import app.catalog.uimodel.LoadingItem;

import app.compose.util.ComposeUiHelpers;

import app.ui.composeslots.DispatchingAction;

import events.AdapterLookup;

import functions.Function0;
import functions.Function5;

import kotlin.Unit;

import utils.ContextUtils;

public final class SheetLambda implements Function5 {
    public static final SheetLambda first;
    public static final SheetLambda second;

    static {
        SheetLambda sheetLambda;


        sheetLambda = new SheetLambda(0);



        first=sheetLambda;

        sheetLambda = new SheetLambda(1);


        second=sheetLambda;

    }

    public SheetLambda(int i) {
        this.kind=i;
    }


    @Override
    public Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        
        
        int i=kind;
        
        r_2 m = null;
        switch (i) {
            case 0:
                FeedErrorItem item = (FeedErrorItem)object;
                AdapterLookup adapterLookup = (AdapterLookup)object2;
                ((Number)object3).intValue();
                m = (r_2)(m_2)object4;
                i = ((Number)object5).intValue();
                // `V(-1633490746)` here and `p(false)` further down bracket the action lookup.
                // Keep them paired if the block changes.
                m.V(-1633490746);
                // `h(adapterLookup)` is called before the combined test, so it runs on every
                // kind-0 pass.
                boolean bl = m.h(adapterLookup);
                int n = i & 14;
                // The item check uses n = flags & 14. For flags 0: n = 0, 0 ^ 6 = 6 > 4, so
                // `f(item)` decides. For flags 4: 4 ^ 6 = 2, but (4 & 6) == 4, so the result is
                // true. For flags 6: both parts are false, so only `bl` decides. Because of
                // short-circuiting, `f(item)` is called only when (n ^ 6) > 4.
                i = ((n ^ 6) > 4 && m.f(item) || (i&6)==4) | bl ? 1 : 0;
                boolean bl2 = i != 0;
                // reuse the remembered action unless the inputs changed
                Object object6 = m.K();
                // A `DispatchingAction` built from the lookup, 21 and the item replaces the stored
                // one when the inputs changed or `K()` returned `l_2.a`. It is then handed to
                // `f0`.
                if (bl2 || object6 == l_2.a) {
                    object6 = new DispatchingAction(adapterLookup,21,item);
                    m.f0(object6);
                }
                Function0 function0 = (Function0)object6;
                m.p(false);
                
                
                // The masked flags n are forwarded with a null third argument and 4.
                ContextUtils.render(item,function0,null,m,n,4);
                break;
            default:
                LoadingItem loadingItem = (LoadingItem)object;
                AdapterLookup lookup = (AdapterLookup)object2;
                ((Number)object3).intValue();
                m_2 composer = (m_2)object4;
                ((Number)object5).intValue();
                
                // Only the composer is passed on. The loading item and lookup do not shape this
                // row.
                ComposeUiHelpers.CenteredColumn(null,composer,0);
        }
        
        return Unit.INSTANCE;
        
    }

    public final int kind;
    
}
