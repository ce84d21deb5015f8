/*
 * Runtime-retained marker annotation for types, marked @Keep so code shrinking does not remove it.
 */
package de.fenrorel.lounge.json;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface SerializeNulls {}
