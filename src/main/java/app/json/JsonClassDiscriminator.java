/*
 * Annotation kept at runtime that carries a single discriminator string for reflective lookup.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention
        (RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator {
    String discriminator();
}
