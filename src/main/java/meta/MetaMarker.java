package meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks an annotation type. */
@Target(ElementType.ANNOTATION_TYPE)
public @interface MetaMarker {
}
