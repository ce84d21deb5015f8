/*
 * Abstract base holding one final string, set once in the constructor.
 */
package article.ui;

public abstract class TextHolder {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
