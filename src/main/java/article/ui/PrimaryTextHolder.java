/*
 * TextHolder subtype that adds nothing beyond the stored text.
 */
package article.ui;

public final class PrimaryTextHolder extends TextHolder {

    public PrimaryTextHolder(String text) {
        super(text);
    }
}
