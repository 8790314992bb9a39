/*
 * Base for references to a Kotlin property read without arguments. The getter and delegate queries
 * forward to the reflected KProperty0 that getReflected supplies, built by computeReflected
 * through Reflection.property0, and invoke returns the same value as get.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectivePropertyBase extends PropertyReference0 implements KProperty0 {
    public ReflectivePropertyBase() {
    }

    @SinceKotlin(
            version = "1.1"
    )
    public ReflectivePropertyBase(Object receiver) {
        super(receiver);
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KProperty0)this.getReflected()).getGetter();
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public Object getDelegate() {
        return ((KProperty0)this.getReflected()).getDelegate();
    }

    @SinceKotlin(
            version = "1.4"
    )
    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        return Reflection.property0(this);
    }

    /**
     * Calling the reference as a function reads the property, so subclasses only need to supply
     * get.
     */
    @Override
    public Object invoke() {
        return this.get();
    }

}
