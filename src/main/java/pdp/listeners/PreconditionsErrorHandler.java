/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package pdp.listeners;

public interface PreconditionsErrorHandler {
}
