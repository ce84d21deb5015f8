/*
 * Three static strings, set once when the class loads; one comes from StringCipher.decrypt.
 */
package analytics2;

public abstract class TextConstants {
	public static String defaultText; 
	public static String decodedText;
	public static String emptyText;
	
	static {
        defaultText = "";
        decodedText = StringCipher.decrypt("");
        emptyText = "";
	}
}
