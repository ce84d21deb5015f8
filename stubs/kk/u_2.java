// Stand-in for an obfuscated library annotation: Retrofit's @QueryMap (query parameters from a map).
package kk;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface u_2 {
    boolean encoded() default false;
}
