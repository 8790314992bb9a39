/*
 * Pairs a value with optional fastjson filters and serialises it with them.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeFilter;

/** A response body with the property filters it is written with. */
public final class FilterableValue {
    public final Object value;
    public PropertyFilterBuilder filters;

    public FilterableValue(Object value) {
        this.value = value;
    }

    public void setFilters(PropertyFilterBuilder filters) {
        this.filters = filters;
    }

    public String toJson() {
        // With no builder set, an empty filter array is passed, so the value is written with
        // fastjson's plain serialisation.
        SerializeFilter[] applied = filters == null
                ? new SerializeFilter[0] : filters.filters.toArray(new SerializeFilter[0]);
        return JSON.toJSONString(value, applied);
    }
}
