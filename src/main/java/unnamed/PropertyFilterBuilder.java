/*
 * Builds a list of fastjson property pre-filters, one added per call to addInclude or forClass.
 * Each ClassFilter limits which properties of its class are written, and exclude adds names to
 * leave out; the caller hands filters to the serializer.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects fastjson property filters, one per class. */
public final class PropertyFilterBuilder {
    /**
     * Every call appends, so two filters for the same class both stay in the list.
     */
    public final List<ClassFilter> filters = new ArrayList<>();

    public ClassFilter addInclude(Class<?> clazz, String... props) {
        ClassFilter filter = new ClassFilter(clazz, props);
        filters.add(filter);
        return filter;
    }

    public ClassFilter forClass(Class<?> clazz) {
        // No names means an empty include set, which fastjson reads as keeping all properties
        // until exclude removes some.
        return addInclude(clazz);
    }

    public static final class ClassFilter extends SimplePropertyPreFilter {
        public ClassFilter(Class<?> clazz, String... props) {
            super(clazz, props);
        }

        public ClassFilter exclude(String... props) {
            // Excludes are checked before includes, so a name on both lists is left out.
            Collections.addAll(getExcludes(), props);
            return this;
        }
    }
}
