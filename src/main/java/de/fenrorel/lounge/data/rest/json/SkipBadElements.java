/*
 * Declares a marker annotation with no members for fields, methods and type uses, retained at
 * runtime and itself annotated with v_2.
 */
package de.fenrorel.lounge.data.rest.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rc.v_2;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@v_2
public @interface SkipBadElements {
}
