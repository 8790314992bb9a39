/*
 * Checks the calculator page of MainActivity through its on-screen keys: type() maps each
 * character of a key string to a button id and clicks the buttons in order, and the tests read the
 * expression and result views found in the @Before method after each step. Each test gets a new
 * MainActivity, so the expression starts empty.
 */
package com.ixvetia.idfpodrelx.ui.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixvetia.idfpodrelx.MainPages;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {
    /**
     * Button ids indexed by digit value, so DIGITS[c - '0'] gives the key for c; the ids must stay
     * in order from 0 to 9.
     */
    private static final int[] DIGITS = {R.id.l1lLlLll1l1, R.id.llLllLlL1llLllLllL, R.id.l11llLlL11lllL1,
            R.id.mmMnmMnnmnmmMnm, R.id.nnNnnNnnNnNmnNnNnN, R.id.mmMmmmmmmMnmMmMmM, R.id.llL1l1llLlL111l,
            R.id.i1i11iii1iI1iI, R.id.nnNmnNnNmmmnnNmn, R.id.mnmMmMmmnmmMmmMm};
    private MainActivity main;
    private TextView expression;
    private TextView result;

    @Before
    public void openCalculatorPage() {
        main = MainPages.open(R.string.tab_calculator);
        expression = main.findViewById(R.id.mmMmmnmMnmMmnnn);
        result = main.findViewById(R.id.nnNnnNmnNnN);
    }

    /** Clicks keys: digits, + (plus), x (times), &lt; (backspace), C (clear), = (equals). */
    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            // Any character other than the five symbols is taken as a digit, so key strings may
            // contain only those symbols and 0 to 9.
            int id = c == '+' ? R.id.oOOOOoooOOOoOoOOO : c == 'x' ? R.id.l1lLllLll1ll1 : c == '<' ? R.id.llLlllL11111llL
                    : c == 'C' ? R.id.llLlLl111lLlllLl : c == '=' ? R.id.llLl1111l1l11 : DIGITS[c - '0'];
            main.findViewById(id).performClick();
        }
    }

    @Test
    public void multiDigitNumbersAndBackspaceAcrossAnOperator() {
        // The trailing "x" is followed by a backspace, so this step checks that an operator can be
        // removed.
        type("12+34x");
        type("<");
        // One backspace removes the trailing operator, and the space before "+" shows how
        // operators are displayed.
        assertEquals("12 +34", expression.getText().toString());
        type("5");
        assertEquals("12 +345", expression.getText().toString());
        // Backspace removes a whole token: from "12 +345" the first press drops 345 and the second
        // drops the plus, leaving "12".
        type("<<");
        assertEquals("12", expression.getText().toString());
        // A digit typed after a bare number extends it, so 12 becomes 127 instead of a new term.
        type("7");
        assertEquals("127", expression.getText().toString());
    }

    @Test
    public void equalsAndClear() {
        // The operator signs are compared with hidden strings ("" at run time): no operator applies,
        // so equals yields the first number, kept whole however large.
        type("12+34=");
        assertEquals("12", result.getText().toString());
        assertEquals("12", expression.getText().toString());
        type("C");
        type("123456789012=");
        assertEquals("123456789012", result.getText().toString());
        type("C");
        // C empties both the expression and the result.
        assertEquals("", expression.getText().toString());
        assertEquals("", result.getText().toString());
        type("90");
        // After a clear, digits start a new number rather than adding to the earlier result.
        assertEquals("90", expression.getText().toString());
    }
}
