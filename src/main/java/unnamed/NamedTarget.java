package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the name to use for the annotated element.
 */
@RetentionSpec(AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@DocumentedSpec
@TargetSpec(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FILE})
public @interface NamedTarget {
    /**
     * The name of the target element.
     */
    String name();
}
