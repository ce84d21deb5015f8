/*
 * Abstract root of the recent-articles failures, with one final nested subclass per operation:
 * clearing, campaign fetch, cart fetch and single removal. Each subclass adds nothing of its own.
 * Each passes its error codes, message and cause straight through to BusinessOperationException.
 */
package de.fenrorel.lounge.recent;

import de.fenrorel.lounge.diagnostics.BusinessOperationException;
import de.fenrorel.lounge.diagnostics.ErrorCodes;

public abstract class RecentArticlesException extends BusinessOperationException {

    public static final class ClearRecentArticlesException extends RecentArticlesException {
        public ClearRecentArticlesException(ErrorCodes errorCodes, String message, Throwable cause) {
            super(errorCodes, message, cause);
        }
    }

    public static final class GetCampaignRecentArticlesException extends RecentArticlesException {
        public GetCampaignRecentArticlesException(ErrorCodes errorCodes, String message, Throwable cause) {
            super(errorCodes, message, cause);
        }
    }

    public static final class GetCartRecentArticlesException extends RecentArticlesException {
        public GetCartRecentArticlesException(ErrorCodes errorCodes, String message, Throwable cause) {
            super(errorCodes, message, cause);
        }
    }

    public static final class RemoveRecentArticleException extends RecentArticlesException {
        public RemoveRecentArticleException(ErrorCodes errorCodes, String message, Throwable cause) {
            super(errorCodes, message, cause);
        }
    }

    /**
     * Because the class is abstract, only subclass constructors can call this; the four nested
     * types pass their arguments through unchanged.
     */
    public RecentArticlesException(ErrorCodes errorCodes, String message, Throwable cause) {
        super(errorCodes, message, cause);
    }
}
