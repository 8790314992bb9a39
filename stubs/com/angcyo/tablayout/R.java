/* Stand-in for the R class of the DslTabLayout library (com.angcyo.tablayout, not served): the DslTabLayout attribute
 * array and the badge attribute indexes DslTabItem reads, handed on from the app's R, which holds them under these names. */
package com.angcyo.tablayout;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] DslTabLayout = com.ixvetia.idfpodrelx.R.styleable.i1iI1iIiIii1i1i;
        public static final int oOOOOOoOoOOooOoOOO = com.ixvetia.idfpodrelx.R.styleable.oOOOOOoOoOOooOoOOO;
        public static final int oOOoooOoooOoOOOoO = com.ixvetia.idfpodrelx.R.styleable.oOOoooOoooOoOOOoO;
        public static final int l1llL1llLllL1lLl = com.ixvetia.idfpodrelx.R.styleable.l1llL1llLllL1lLl;
        public static final int i111iiI1i1ii1 = com.ixvetia.idfpodrelx.R.styleable.i111iiI1i1ii1;
        public static final int nnNnNnnnnmnnNmnN = com.ixvetia.idfpodrelx.R.styleable.nnNnNnnnnmnnNmnN;
        public static final int l1l1lL1llLl1lLl = com.ixvetia.idfpodrelx.R.styleable.l1l1lL1llLl1lLl;
        public static final int i1iiiiiIi1i1iiI = com.ixvetia.idfpodrelx.R.styleable.i1iiiiiIi1i1iiI;
        public static final int oOOoOOoooooOoOOOoO = com.ixvetia.idfpodrelx.R.styleable.oOOoOOoooooOoOOOoO;
        public static final int l1111lL11llLl = com.ixvetia.idfpodrelx.R.styleable.l1111lL11llLl;
        public static final int mnnnmnmMnmM = com.ixvetia.idfpodrelx.R.styleable.mnnnmnmMnmM;
        public static final int mnmnnmmMmMmnmn = com.ixvetia.idfpodrelx.R.styleable.mnmnnmmMmMmnmn;
        public static final int l1lllL1llL1lLlLlLlL = com.ixvetia.idfpodrelx.R.styleable.l1lllL1llL1lLlLlLlL;
        public static final int i1iIiIiiIiI1iiIiI1 = com.ixvetia.idfpodrelx.R.styleable.i1iIiIiiIiI1iiIiI1;
        public static final int iiIiIiiI11iii11 = com.ixvetia.idfpodrelx.R.styleable.iiIiIiiI11iii11;
        public static final int nmnnNnNnmnNnnNnN = com.ixvetia.idfpodrelx.R.styleable.nmnnNnNnmnNnnNnN;
        public static final int mmMmMnmnnmnmnm = com.ixvetia.idfpodrelx.R.styleable.mmMmMnmnnmnmnm;
        public static final int i1iiI11iIiiiI1i = com.ixvetia.idfpodrelx.R.styleable.i1iiI11iIiiiI1i;
        public static final int iiI1i1iIiiiI11iI = com.ixvetia.idfpodrelx.R.styleable.iiI1i1iIiiiI11iI;
        public static final int nmnNmnNnnnmmn = com.ixvetia.idfpodrelx.R.styleable.nmnNmnNnnnmmn;
        public static final int i1iIiiIii1iiI1iI = com.ixvetia.idfpodrelx.R.styleable.i1iIiiIii1iiI1iI;
        public static final int oOOOOoOOooOoOoooO = com.ixvetia.idfpodrelx.R.styleable.oOOOOoOOooOoOoooO;
    }
}
