/*
 * Describes a Kotlin callable that is also a function value and can be asked whether it is
 * external, infix, inline, operator or suspend. The nested Defaults holds five empty static
 * methods that return nothing.
 */
package unnamed;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;

public interface FunctionModifiers<R> extends KCallable<R>, Function<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    /**
     * Redeclares the suspend query inherited from KCallable.
     */
    @Override
    boolean isSuspend();

    public static final class Defaults {
        @SinceKotlin(
                version = "1.1"
        )
        public static void isSuspend2() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void isInfix2() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void isOperator2() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void isInline2() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void isExternal2() {
        }
    }
}
