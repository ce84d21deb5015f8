package de.fenrorel.lounge.authentication.data;

/**
 * The method the user last signed in with, kept on this device.
 */
public interface AuthMethodStorage {
    void setAuthMethod(AuthMethod method);

    AuthMethod getAuthMethod();

    boolean isSsoAuthMethod();

    boolean isLoginAuthMethod();

    void clearAuthMethod();
}
