package app.teltazo;

import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType;

/**
 * Passes the view type and string unchanged to PrinoTraItem2 and adds nothing.
 */
public final class PrinoTraItem extends PrinoTraItem2 {
    public PrinoTraItem(PrinoTraViewType viewType, String name) {
        super(viewType, name);
    }
}
