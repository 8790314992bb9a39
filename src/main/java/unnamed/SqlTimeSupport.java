/*
 * Runs a function, bifunction or callable only when java.sql.Time could be loaded at class
 * initialization, and returns null otherwise. The static block sets the shared flag once, before
 * any of the methods can run.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.function.BiFunction;
import java.util.function.Function;

public class SqlTimeSupport {

    public static <ARG, T> T applyFunction(Function<ARG, T> function, ARG arg) {
        if(sqlTimeAvailable) {
            return function.apply(arg);
        } else {
            return null;
        }
    }

    public static <T, U, R> R applyBiFunction(BiFunction<T,U,R> function, T t, U u) {
        if(sqlTimeAvailable) {
            return function.apply(t, u);
        } else {
            return null;
        }
    }

    public static <T> T callIfAvailable(Callable<T> thiz) {
        if(sqlTimeAvailable) {
            T result = null;
            try {
                result = thiz.call();
            } catch(Exception e) {
                // Checked exceptions from the callable are wrapped in RuntimeException, so callers
                // need not declare them.
                throw new RuntimeException(e);
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Public and mutable, so writing it changes what every method returns afterwards.
     */
    public static boolean sqlTimeAvailable;

    // Detects whether java.sql.Time can be loaded on this runtime.
    static {
        try {
            Class.forName("java.sql.Time");
            sqlTimeAvailable = true;
        } catch (Throwable e) {
            sqlTimeAvailable = false;
        }
    }
}
