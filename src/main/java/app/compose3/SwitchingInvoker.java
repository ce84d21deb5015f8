/*
 * Defers a reminder composable for an upcoming campaign until Compose invokes it with a composer.
 * Kind 0 calls ReminderUiUtils.ReminderRowDefault, and any other kind calls
 * ParcelWireUtils.ReminderButtonRow. Both receive the same item, content and modifier, with
 * b_2.B(1) as the change value, and the incoming int is ignored.
 */
package app.compose3;

import campaign.UpcomingCampaignUiModel;
import app.reminder.ui.ReminderUiUtils;
import app.transition.ParcelWireUtils;
import modifier.ComposeState;
import functions.Function2;

public final class SwitchingInvoker implements Function2 {
    public final int kind;
    public final UpcomingCampaignUiModel item;

    public final Function2 content;
    public final ComposeState modifier;

    /**
     * The last argument sets kind; the index argument does not choose the branch.
     */
    public SwitchingInvoker(UpcomingCampaignUiModel item, Function2 content, ComposeState modifier, int index, int i) {
        this.kind = i;
        this.item = item;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;

        switch (i) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();

                int changed = androidx.compose.runtime.b_2.B(1);
                ReminderUiUtils.ReminderRowDefault(this.item, this.content, this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();

                int changed = androidx.compose.runtime.b_2.B(1);
                ParcelWireUtils.ReminderButtonRow(this.item, this.content, this.modifier, composer, changed);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
