package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaRetention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
@MetaTarget(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
@MetaVersion(version = "1.2")
public @interface ParameterTarget
{
}
