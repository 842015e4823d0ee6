package metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import kotlin.annotation.AnnotationTarget;

/** Kotlin's Target: the kinds of element the annotated annotation may be put on. */
@Target(ElementType.ANNOTATION_TYPE)
public @interface TargetMarker {
    AnnotationTarget[] allowedTargets();
}
