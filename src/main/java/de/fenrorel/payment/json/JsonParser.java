/*
 * Interface with no methods; GsonJsonParser implements it.
 */
package de.fenrorel.payment.json;

public interface JsonParser {
}
