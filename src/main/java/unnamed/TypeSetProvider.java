/*
 * A TypeProvider that also exposes a Set of reflective Type values.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Set;

public interface TypeSetProvider extends TypeProvider {
    Set<Type> getTypes();
}
