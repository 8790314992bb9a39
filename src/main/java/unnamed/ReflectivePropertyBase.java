package unnamed;

public abstract class ReflectivePropertyBase extends llL1llLlLlLlLlL1lLl implements iiIiiIiIiIiI1i1ii {
    public ReflectivePropertyBase() {
    }

    @llLlLl1lL11111lL(
            version = "1.1"
    )
    public ReflectivePropertyBase(Object receiver) {
        super(receiver);
    }

    @Override
    public iiIiiIiIiIiI1i1ii.mmMnnmMmmMmmmmMm mmMnnmMmmMmmmmMm() {
        return ((iiIiiIiIiIiI1i1ii)this.getReflected()).mmMnnmMmmMmmmmMm();
    }

    @Override
    @llLlLl1lL11111lL(
            version = "1.1"
    )
    public Object oOOOoOooOOOoOOo() {
        return ((iiIiiIiIiIiI1i1ii)this.getReflected()).oOOOoOooOOOoOOo();
    }

    @llLlLl1lL11111lL(
            version = "1.4"
    )
    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public llLlL1l11lL1lL11 computeReflected() {
        return nnNnnNmnNnNnNnmnN.l1lllL1llL1lLlLlLlL(this);
    }

    @Override
    public Object invoke() {
        return this.get();
    }

}
