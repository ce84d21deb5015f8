/*
 * Replays one of four text composables for a stored string and modifier when invoked with a
 * Composer and an Integer. classId picks the target: 0 CampaignUtils.campaignSubtitle, 1
 * SearchComposables.infoText, 2 ComposeUtils.HeadlineText, and 3 or any other value
 * ComposeUtils.CaptionText. The constructor drops changed, so each branch builds its flags from a
 * constant and the incoming Integer is only dereferenced.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import app.campaign2.CampaignUtils;
import lounge.compose.util.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import search.ui.SearchComposables;
import app.rx.Modifier;

public final class TextLambda implements Function2 {
    public final int classId;
    public final String text;
    public final Modifier modifier;

    public TextLambda(String text, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String text = this.text;
        Modifier modifier = this.modifier;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Uses 49 rather than the 1 of the other branches, and casts modifier to
                // app.ui.core.UiModifier and the composer to m_2, so for classId 0 the stored
                // modifier must be of that type.
                int flags = androidx.compose.runtime.b_2.B(49);
                CampaignUtils.campaignSubtitle(text, (app.ui.core.UiModifier) modifier, (androidx.compose.runtime.m_2) composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = androidx.compose.runtime.b_2.B(1);
                SearchComposables.infoText(text, modifier, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags3 = androidx.compose.runtime.b_2.B(1);
                ComposeUtils.HeadlineText(text, modifier, composer3, flags3);
                return Unit.INSTANCE;
            // Any classId other than 0, 1 or 2 lands here, so an unexpected value is drawn as
            // caption text instead of failing.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags4 = androidx.compose.runtime.b_2.B(1);
                ComposeUtils.CaptionText(text, modifier, composer4, flags4);
                return Unit.INSTANCE;
        }
    }
}
