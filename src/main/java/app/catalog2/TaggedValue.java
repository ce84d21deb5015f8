/*
 * Holds an optional text with a variant number that decides how toString renders it.
 */
package app.catalog2;

import app.util3.HashUtils;

public final class TaggedValue {
    public final int variant;
    public String text;

    @Override
    public final String toString() {
        switch (this.variant) {
            case 1:
                // Variant 1 starts a builder with '<' and passes it, the text and '>' to
                // HashUtils.appendStringThenChar.
                StringBuilder sb = new StringBuilder("<");
                return HashUtils.appendStringThenChar(sb, this.text, '>');
            default:
                // Variant 0 falls back to Object.toString.
                return super.toString();
        }
    }

    public TaggedValue(String text) {
        this.variant = 1;
        this.text = text;
    }

    /**
     * text stays null in this variant.
     */
    public TaggedValue() {
        this.variant = 0;
    }
}
