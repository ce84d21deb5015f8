/*
 * Unchecked argument exception whose fixed message forbids using the image view's own drawable as
 * the placeholder.
 */
package de.fenrorel.lounge.image;

public final class IllegalPlaceholderException extends IllegalArgumentException {

    public IllegalPlaceholderException() {
        super("It's not allowed to use the imageview drawable as placeholder as it causes bitmap recycling issues");
    }
}
