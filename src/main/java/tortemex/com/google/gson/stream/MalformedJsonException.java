/*
 * A final checked IOException subtype, outside the unchecked JsonParseException family.
 */
package tortemex.com.google.gson.stream;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
  private static final long serialVersionUID = 1;
}
