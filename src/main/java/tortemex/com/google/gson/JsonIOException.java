/*
 * A final unchecked JsonParseException subtype that adds only a serialization id.
 */
package tortemex.com.google.gson;

public final class JsonIOException extends JsonParseException {
  private static final long serialVersionUID = 1;
}
