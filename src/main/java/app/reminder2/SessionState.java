package app.reminder2;

import app.async.ParcelableBrandFilter;
import app.campaign.store.RoomEntityUpsertAdapter;

/**
 * Holds the session config as passed. Each instance builds its own adapter with argument 3.
 */
public final class SessionState {
    public final ParcelableBrandFilter config;
    public final RoomEntityUpsertAdapter pool;

    public SessionState(ParcelableBrandFilter config) {
        this.config = config;
        this.pool = new RoomEntityUpsertAdapter(3);
    }
}
