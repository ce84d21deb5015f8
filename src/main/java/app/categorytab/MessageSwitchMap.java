/*
 * Builds a lookup table indexed by SolnoMexUiModel.Message ordinal. Shutdown maps to 1,
 * Maintenance to 2, and any other ordinal stays 0. Each NoSuchFieldError catch lets loading finish
 * when that constant is absent at runtime.
 */
package app.categorytab;

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexUiModel;

public abstract class MessageSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$solnomex$ui$model$SolnoMexUiModel$Message;

    static {
        int[] messageMap = new int[SolnoMexUiModel.Message.values().length];
        try {
            messageMap[SolnoMexUiModel.Message.Shutdown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageMap[SolnoMexUiModel.Message.Maintenance.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$solnomex$ui$model$SolnoMexUiModel$Message = messageMap;
    }
}
