package metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Kotlin's MustBeDocumented, for an annotation type. */
@Target(ElementType.ANNOTATION_TYPE)
public @interface DocumentedMarker {
}
