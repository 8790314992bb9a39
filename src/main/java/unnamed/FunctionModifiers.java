package unnamed;

public interface FunctionModifiers<R> extends llLlL1l11lL1lL11<R>, i1111i1ii1ii<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();

    public static final class Defaults {
        @llLlLl1lL11111lL(
                version = "1.1"
        )
        public static void isSuspend2() {
        }

        @llLlLl1lL11111lL(
                version = "1.1"
        )
        public static void isInfix2() {
        }

        @llLlLl1lL11111lL(
                version = "1.1"
        )
        public static void isOperator2() {
        }

        @llLlLl1lL11111lL(
                version = "1.1"
        )
        public static void isInline2() {
        }

        @llLlLl1lL11111lL(
                version = "1.1"
        )
        public static void isExternal2() {
        }
    }
}
