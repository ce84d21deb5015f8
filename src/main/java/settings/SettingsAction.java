/*
 * Declares no members, so it serves only as a shared type.
 */
package settings;

public interface SettingsAction {
}
