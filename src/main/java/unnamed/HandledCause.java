/*
 * Wraps a throwable with a handled flag that any number of threads may try to claim, where exactly
 * one compare-and-set from 0 to 1 can succeed.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.DebugStringsKt;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * 已处理异常包装器
 */
public class HandledCause {
    @NonNull
    @JvmField
    public final Throwable cause;

    /**
     * Kept as a volatile int holding 0 or 1 because the atomic updater below works only on
     * volatile int fields.
     */
    private volatile int _handled;

    /**
     * Binds to the field by its name, so renaming _handled makes class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledCause.class, "_handled");

    public HandledCause(@NonNull Throwable cause, boolean handled) {
        this.cause = cause;
        _handled = handled ? 1 : 0;
    }

    // 默认参数构造器：掩码第 2 位置位时 handled 取默认值 false
    public HandledCause(Throwable cause, boolean handled, int defaultsMask, DefaultConstructorMarker marker) {
        // Only the bit of value 2 is tested, so mask 3 still forces false while mask 1 keeps the
        // passed value.
        this(cause, (defaultsMask & 2) != 0 ? false : handled);
    }

    /**
     * Returns true only to the first caller that flips 0 to 1, and false if the wrapper was built
     * with handled true.
     */
    public final boolean tryHandle() {
        return HANDLED_UPDATER.compareAndSet(this, 0, 1);
    }

    public final boolean isHandled() {
        return _handled != 0;
    }

    @Override
    @NonNull
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + "[" + cause + "]";
    }
}
