/*
 * A stateless singleton Collector whose collect ignores both the flow and the continuation and
 * returns Unit.INSTANCE right away.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.Flow;

public final class ImmediateUnitFunction implements Collector {
    public static final ImmediateUnitFunction INSTANCE = new ImmediateUnitFunction();

    @Override
    @Nullable
    public Object collect(@NonNull Flow<?> flow, @NonNull Continuation<? super Unit> cont) {
        return Unit.INSTANCE;
    }
}
