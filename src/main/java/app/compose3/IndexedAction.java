/*
 * A click callback that captures an index and a campaign block. invoke calls action with the boxed
 * index and the item, then returns Unit.INSTANCE. All four kind branches run the same steps, so
 * kind does not change the behaviour; ListItemComposable builds kinds 0 and 2.
 */
package app.compose3;

import function.Function0;
import function.Function2;
import app.campaign.CampaignBlockUiModel;
import kotlin.Unit;

public final class IndexedAction implements Function0 {
    public final int kind;
    public final Function2 action;
    public final int index;
    public final CampaignBlockUiModel item;

    public IndexedAction(Function2 action, int index, CampaignBlockUiModel item, int kind) {
        this.kind = kind;
        this.action = action;
        this.index = index;
        this.item = item;
    }

    /**
     * The index is boxed with Integer.valueOf because Function2 takes Objects, so index 3 reaches
     * action as Integer 3.
     */
    @Override public Object invoke() {
        switch (this.kind) {
            case 0:
                Integer index0 = Integer.valueOf(this.index);
                CampaignBlockUiModel item0 = this.item;
                this.action.invoke(index0, item0);
                break;
            case 1:
                index0 = Integer.valueOf(this.index);
                item0 = this.item;
                this.action.invoke(index0, item0);
                break;
            case 2:
                index0 = Integer.valueOf(this.index);
                item0 = this.item;
                this.action.invoke(index0, item0);
                break;
            default:
                index0 = Integer.valueOf(this.index);
                item0 = this.item;
                this.action.invoke(index0, item0);
        }
        return Unit.INSTANCE;
    }
}
