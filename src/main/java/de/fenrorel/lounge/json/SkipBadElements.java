/*
 * Moshi JSON qualifier, retained at runtime and inherited, that can tag fields, methods or type
 * uses so Moshi picks an adapter carrying the same qualifier.
 */
package de.fenrorel.lounge.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.squareup.moshi.JsonQualifier;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@JsonQualifier
public @interface SkipBadElements {}
