package unnamed;

/** Base of the classes that stand for a lambda, with the number of arguments it takes. */
public abstract class Lambda {
    private final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
