package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The properties of one class that a {@link SerializeFilter} keeps or drops. */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface PropertyFilter {
    Class<?> clazz();

    String[] props() default {};
}
