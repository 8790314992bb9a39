/*
 * Declares a meta-annotation, kept at runtime and allowed only on annotation types in both Java
 * and Kotlin, whose value holds a Kotlin retention that defaults to RUNTIME.
 */
package unnamed;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
@kotlin.annotation.Target(
        allowedTargets = {AnnotationTarget.ANNOTATION_CLASS}
)
public @interface AnnotationMarker {
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
