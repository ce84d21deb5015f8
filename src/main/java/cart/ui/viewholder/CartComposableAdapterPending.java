package cart.ui.viewholder;

import app.catalog.uimodel.DeliveryPromiseNoopUiModel;
import app.catalog.uimodel.FailedItem;
import app.ui.util.ComposeUtils;
import app.security.UiHelpers;
import app.ui.list.ItemScope;
import androidx.compose.runtime.m_2;
import kotlin.Unit;

// Render cases of CartComposableAdapter that no file builds (CartFragmentLazyFactory builds 0, 1 and
// 2): moved text unchanged out of the build; each returns once a caller builds its case.
abstract class CartComposableAdapterPending {
    public int renderCase;
    public kotlin.jvm.functions.Function0<?> capturedValue;

    public final Object h(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.renderCase) {
            case 3: {
                // Failed rows and delivery-promise placeholders both render a retry button bound
                // to the captured callback.
                FailedItem listItem = (FailedItem) obj;
                ItemScope scope = (ItemScope) obj2;
                ((Number) obj3).intValue();
                m_2 composer = (m_2) obj4;
                ((Number) obj5).intValue();
                ComposeUtils.composeRetryButton(0, (kotlin.jvm.functions.Function0<Unit>) this.capturedValue, composer, null);
                return Unit.INSTANCE;
            }
            default: {
                DeliveryPromiseNoopUiModel noopItem = (DeliveryPromiseNoopUiModel) obj;
                ItemScope scope = (ItemScope) obj2;
                ((Number) obj3).intValue();
                m_2 composer = (m_2) obj4;
                ((Number) obj5).intValue();
                UiHelpers.RenderRetryButton(0, (kotlin.jvm.functions.Function0<Unit>) this.capturedValue, composer, null);
                return Unit.INSTANCE;
            }
        }
    }
}
