/*
 * Three kinds of authentication, stored as AuthenticationEvent's required type.
 */
package de.fenrorel.lounge.entity.data;

public enum AuthEventType {
    LOGIN,
    REGISTRATION,
    REFRESH;
}
