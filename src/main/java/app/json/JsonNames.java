/*
 * Annotation kept at runtime that carries an array of name strings for reflective lookup.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention
        (RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
