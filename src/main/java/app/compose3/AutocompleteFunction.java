/*
 * Holds the arguments of one of two composable calls and replays that call when Compose invokes it
 * with a composer and an int. The kind field is fixed by whichever constructor ran, and it picks
 * the branch. Kind 0 renders ReminderUiUtils.ReminderRow for an upcoming campaign, and kind 1
 * renders SearchComposables.autocompleteSuggestionItem. The fields are typed Object or Function so
 * that one class can carry either argument set. Each branch casts them back to the types its
 * constructor took.
 */
package app.compose3;

import campaign.UpcomingCampaignUiModel;
import app.reminder.ui.ReminderUiUtils;
import search.ui.SearchComposables;
import de.fenrorel.lounge.search.ui.compose.AutocompleteSuggestionIcon;
import composable.ComposableLambda;
import modifier.ComposeState;
import functions.Function0;
import functions.Function2;

public final class AutocompleteFunction implements Function2 {
    /**
     * 0 for the reminder-row argument set and 1 for the autocomplete one; any other value also
     * reaches the autocomplete branch, because that branch is the switch default.
     */
    public final int kind;
    public final Object item;
    public final String text;
    public final Object icon;
    public final kotlin.Function onClick;
    public final kotlin.Function onDismiss;
    public final ComposeState modifier;
    public final int changed;
    public final int changedFlags;

    /**
     * Kind 0: the Function2 goes into onClick and the ComposableLambda into onDismiss, and the
     * invoke branch casts them back in the same order.
     */
    public AutocompleteFunction(UpcomingCampaignUiModel upcomingCampaignUiModel, Function2 function2, ComposeState modifier, String str, UpcomingCampaignStyle upcomingCampaignStyle, ComposableLambda composableLambda, int changed, int changed2) {
        this.kind = 0;
        this.item = upcomingCampaignUiModel;
        this.onClick = function2;
        this.modifier = modifier;
        this.text = str;
        this.icon = upcomingCampaignStyle;
        this.onDismiss = composableLambda;
        this.changed = changed;
        this.changedFlags = changed2;
    }

    /**
     * Kind 1: the first string goes to text and the second to item, which is cast back to String
     * when invoked.
     */
    public AutocompleteFunction(String str, String str2, Function0 function0, ComposeState modifier, AutocompleteSuggestionIcon autocompleteSuggestionIcon, Function0 function02, int changed, int changedFlags) {
        this.kind = 1;
        this.text = str;
        this.item = str2;
        this.onClick = function0;
        this.modifier = modifier;
        this.icon = autocompleteSuggestionIcon;
        this.onDismiss = function02;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;

        switch (i) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();

                // The lowest bit of changed is forced on before b_2.B converts it; changedFlags is
                // passed through untouched.
                int _changed1 = changed | 1;
                int updated = androidx.compose.runtime.b_2.B(_changed1);
                ReminderUiUtils.ReminderRow((UpcomingCampaignUiModel) this.item, (Function2) this.onClick, modifier, this.text, (UpcomingCampaignStyle) this.icon, (ComposableLambda) this.onDismiss, composer, updated, changedFlags);

                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();

                int _changed1 = changed | 1;
                int updated = androidx.compose.runtime.b_2.B(_changed1);
                // The argument order follows the kind 1 constructor: text first, then item as the
                // second string.
                SearchComposables.autocompleteSuggestionItem(this.text, (String) this.item, (Function0) this.onClick, modifier, (AutocompleteSuggestionIcon) this.icon, (Function0) this.onDismiss, composer, updated, changedFlags);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
