package app.authentication.sso;

import textutils.TextViewUtils;

/**
 * Boolean instead of boolean lets a state leave isEmailMissing unset as null.
 */
public interface SignOnAuthUiState {
    String getEmail();

    Throwable getError();

    Boolean isEmailMissing();

    TextViewUtils getAction();
}
