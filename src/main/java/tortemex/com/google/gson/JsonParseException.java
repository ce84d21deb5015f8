/*
 * Unchecked base for the JSON errors here, declaring only its serialVersionUID.
 */
package tortemex.com.google.gson;

public class JsonParseException extends RuntimeException {

  static final long serialVersionUID = -4086729973971783390L;

}
