/*
 * Replays CampaignUtils.campaignItem for a stored campaign block, click callback and Compose UI
 * modifier when invoked with a Composer and an Integer. Only classId 0 draws anything; any other
 * classId makes invoke throw NoWhenBranchMatchedException.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import app.campaign2.CampaignUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.campaign.CampaignBlockUiModel;
import androidx.compose.ui.Modifier;

public final class ImageLambda implements Function2 {
    public final Function0 callback;
    public final Modifier modifier;
    public final int classId;
    public final CampaignBlockUiModel uiModel;

    /**
     * changed is dropped, so branch 0 uses fixed b_2.B(1) flags; classId comes from the caller
     * unchecked, so a bad value fails only when invoke runs.
     */
    public ImageLambda(CampaignBlockUiModel campaignBlockUiModel, Function0 callback, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.uiModel = campaignBlockUiModel;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (classId) {
            case 0:
                int flags = androidx.compose.runtime.b_2.B(1);
                Function0 callback = this.callback;
                Modifier modifier = this.modifier;
                // composerArg is cast to m_2 here, so it must be that type as well as a Composer.
                CampaignUtils.campaignItem(this.uiModel, callback, modifier, (androidx.compose.runtime.m_2) composerArg, flags);
                return Unit.INSTANCE;
            default:
                // Any other classId (ClickableCard's restart) is in ImageLambdaPending.java.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
