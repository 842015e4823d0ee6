package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RUNTIME retention keeps this annotation readable through reflection while the program runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@meta.MetaMarker
public @interface RuntimeMarker {
}
