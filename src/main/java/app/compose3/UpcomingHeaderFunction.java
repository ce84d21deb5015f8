/*
 * Draws the upcoming-campaigns header in two layers chosen by kind. Any non-zero kind calls a_2.f
 * with the default brush, and its content is a kind 0 UpcomingHeaderFunction over the same header.
 * Kind 0 reads the header's elevated flag and calls x0_2.c with a padded ModifierFill modifier and
 * that flag. Both kinds call Q instead when the low two flag bits are 2 and the composer's z()
 * returns true.
 */
package app.compose3;

import composable.ComposableLambdaFactory;
import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView;
import graphics.Brushes;
import modifier.ComposeState;
import modifier.ModifierFill;
import functions.Function2;

public final class UpcomingHeaderFunction implements Function2 {
    public final UpcomingCampaignsHeaderView header;
    public final int kind;

    public UpcomingHeaderFunction(UpcomingCampaignsHeaderView header, int i) {
        this.kind = i;
        this.header = header;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;

        switch (i) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((3 & intValue) != 2 || !((androidx.compose.runtime.r_2) composer).z()) {

                    UpcomingCampaignsHeaderView composeView = this.header;
                    // The flag is read during composition and used both for the padding below and
                    // as the second argument to x0_2.c.
                    boolean elevatedDock = composeView.getElevated();

                    // Bottom padding grows while the header is elevated.
                    ComposeState dockModifier = androidx.compose.foundation.layout.d_2.A(ModifierFill.instance, 0.0F, 0.0F, 0.0F, composeView.getElevated() ? 16 : 4, 7);
                    androidx.datastore.preferences.protobuf.x0_2.c(dockModifier, elevatedDock, composer, 0, 0);
                } else {
                    androidx.compose.runtime.r_2 runtimeComposer = (androidx.compose.runtime.r_2) composer;
                    runtimeComposer.Q();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int intValue = ((Number) obj2).intValue();

                if ((3 & intValue) != 2 || !((androidx.compose.runtime.r_2) composer).z()) {
                    UpcomingCampaignsHeaderView view = this.header;

                    // ComposableLambdaFactory.remember gets a fixed key, a new kind 0 instance
                    // over the same header, and the composer, and its result is the content
                    // argument of a_2.f.
                    io.reactivex.exceptions.a_2.f(null, null, Brushes.DEFAULT, 0L, 0.0F, 0.0F,
                            ComposableLambdaFactory.remember(-1512867065, new UpcomingHeaderFunction(view, 0), composer),
                            composer, 12583296, 123);
                } else {
                    androidx.compose.runtime.r_2 runtimeComposer = (androidx.compose.runtime.r_2) composer;
                    runtimeComposer.Q();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
