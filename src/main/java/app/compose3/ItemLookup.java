/*
 * Maps a list index to a value from the stored campaign list. With classId 0 it returns
 * properties.id of the BlockUiModel at that index; any other classId still looks up the element
 * but returns null.
 */
package app.compose3;

import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;
import app.campaign.BlockUiModel;

public final class ItemLookup implements Function1 {
    public final int classId;
    public final ImmutableList campaigns;

    public ItemLookup(ImmutableList campaigns, int classId) {
        this.classId = classId;
        this.campaigns = campaigns;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object indexArg) {
        // The index may arrive as any boxed Number and is narrowed with intValue.
        int index = ((Number) indexArg).intValue();
        switch (this.classId) {
            case 0:
                return ((BlockUiModel) this.campaigns.get(index)).properties.id;
            default:
                this.campaigns.get(index);
                return null;
        }
    }
}
