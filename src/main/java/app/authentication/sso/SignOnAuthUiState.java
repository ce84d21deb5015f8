package app.authentication.sso;

/**
 * Boolean instead of boolean lets a state leave isEmailMissing unset as null.
 */
public interface SignOnAuthUiState {
    String getEmail();

    Throwable getError();

    Boolean isEmailMissing();

    NavigationEvent getAction();
}
