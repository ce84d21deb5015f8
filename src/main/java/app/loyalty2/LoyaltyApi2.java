package app.loyalty2;

import de.fenrorel.lounge.loyalty.data.OptInLoyaltyProgramRequest;

import app.tracing.TraceOperation;

import kk.a_2;
import kk.k;
import kk.o_2;
import kk.x_2;
import kk.y_2;

public interface LoyaltyApi2 {
    /**
     * Each argument is bound by its annotation; the call returns a gi.a_2.
     */
    @k("akamai-protected: ")
    @o_2
    gi.a_2 optInLoyaltyProgram(
        @y_2 String id,
        @a_2 OptInLoyaltyProgramRequest request,
        @x_2 TraceOperation operation
    );
}
