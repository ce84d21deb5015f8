/*
 * Abstract base for catalog campaign errors; hands the error code, an optional message and an
 * optional cause straight to its business-operation parent.
 */
package de.fenrorel.lounge.catalog.domain;

import de.fenrorel.lounge.diagnostics.BusinessOperationException;
import de.fenrorel.lounge.diagnostics.ErrorCodes;

public abstract class CampaignDomainException extends BusinessOperationException {
    public CampaignDomainException(ErrorCodes errorCodes, String message, Throwable cause) {
        super(errorCodes, message, cause);
    }
}
