/*
 * Declares a marker annotation with no members for types, retained at runtime so reflection can
 * read it.
 */
package de.fenrorel.lounge.data.rest.json;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Keep
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeNulls {
}
