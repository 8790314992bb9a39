package unnamed;

import android.graphics.PointF;
import android.util.Property;

/** A point-valued property of a target (such as a view's position). */
public abstract class PropertyAccessor<T> extends Property<T, PointF> {
    public PropertyAccessor(String name) {
        super(PointF.class, name);
    }
}
