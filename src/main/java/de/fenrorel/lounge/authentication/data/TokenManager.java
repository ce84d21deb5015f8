package de.fenrorel.lounge.authentication.data;

/**
 * Declares no methods and serves as the injected type.
 */
public interface TokenManager {

}
