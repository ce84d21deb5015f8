package app.compose3;

import androidx.compose.runtime.Composer;
import lounge.compose.util.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.campaign.CampaignBlockUiModel;

// ImageLambda's classIds other than 0 (ClickableCard's restart): only ClickableCard builds one,
// and nothing calls ClickableCard (ComposeUtilsPending.kt). Moved text unchanged, out of the build.
abstract class ImageLambdaPending {
    public Function0 callback;
    public Modifier modifier;
    public CampaignBlockUiModel uiModel;

    public final Object invoke(Composer composer) {
        switch (1) {
            default:
                int flags2 = androidx.compose.runtime.b_2.B(1);
                ComposeUtils.ClickableCard(this.uiModel, this.callback, this.modifier, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
