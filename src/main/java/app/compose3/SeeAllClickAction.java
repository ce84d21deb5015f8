/*
 * Callback for a "see all" click on a retail event. invoke passes the item's tab id and a
 * SeeAllSource to onClick, then returns Unit.INSTANCE.
 */
package app.compose3;

import de.fenrorel.lounge.solnomex.ui.compose.SeeAllSource;
import function.Function0;
import function.Function2;
import app.campaign.GlobalRetailEventUiModel;
import kotlin.Unit;

public final class SeeAllClickAction implements Function0 {
    public final int kind;
    public final Function2 onClick;
    public final GlobalRetailEventUiModel item;


    public SeeAllClickAction(Function2 onClick, GlobalRetailEventUiModel item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    /**
     * Kinds 0 and 1 both report SeeAllSource.BUTTON. Any other kind, such as 2, reports
     * CAROUSEL_CARD. A null item throws NullPointerException at getTabId.
     */
    @Override public Object invoke() {
        switch(this.kind) {
            case 0:
                String id = this.item.getTabId();
                SeeAllSource btnSource = SeeAllSource.BUTTON;
                this.onClick.invoke(id, btnSource);
                break;
            case 1:
                id = this.item.getTabId();
                btnSource = SeeAllSource.BUTTON;
                this.onClick.invoke(id, btnSource);
                break;
            default:
                id = this.item.getTabId();
                btnSource = SeeAllSource.CAROUSEL_CARD;
                this.onClick.invoke(id, btnSource);
        }
        return Unit.INSTANCE;
    }
}
