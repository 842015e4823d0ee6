/*
 * Declares a javax.inject scope annotation, kept at run time so injectors can read it by
 * reflection.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Scope
public @interface RuntimeMarker {
}
