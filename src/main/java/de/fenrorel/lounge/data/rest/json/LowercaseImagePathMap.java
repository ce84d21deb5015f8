/*
 * Moshi qualifier annotation, retained at runtime so Moshi can see it when selecting adapters.
 */
package de.fenrorel.lounge.data.rest.json;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LowercaseImagePathMap {
}
