/*
 * Final class with no members.
 */
package de.fenrorel.payment.json;

public final class JsonParserKt {
}
