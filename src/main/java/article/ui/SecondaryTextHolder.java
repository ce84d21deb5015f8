package article.ui;

/**
 * TextHolder subtype that adds nothing beyond the stored text.
 */
public final class SecondaryTextHolder extends TextHolder {

    public SecondaryTextHolder(String text) {
        super(text);
    }
}
