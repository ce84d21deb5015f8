package de.fenrorel.payment.tracking;

import kotlin.NoWhenBranchMatchedException;

public final class NetworkError extends Throwable {
    @Override
    public final String getMessage() {
        throw new NoWhenBranchMatchedException();
    }
}
