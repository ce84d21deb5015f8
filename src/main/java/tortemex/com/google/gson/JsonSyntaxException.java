/*
 * Another final JsonParseException subtype, so one catch of the base type covers both.
 */
package tortemex.com.google.gson;

public final class JsonSyntaxException extends JsonParseException {
  private static final long serialVersionUID = 1;
}
