package app.catalog.uimodel;

/**
 * These are different permission request UI models.
 */
public interface PermissionRequest {
}
