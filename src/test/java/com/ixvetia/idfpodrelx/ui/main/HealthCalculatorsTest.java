/*
 * Exercises the health calculators reached from the calculator home tab: open() clicks an entry,
 * checks that the started intent targets the expected class and launches it, and calculate() fills
 * in height, weight and age, picks a sex and clicks calculate. The result view is set to "before"
 * first, so if it still reads "before" no calculation ran; the empty-field test combines this with
 * the toast count.
 */
package com.ixvetia.idfpodrelx.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvetia.idfpodrelx.MainPages;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.CeLiangActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.ParseActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.ReLiangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthCalculatorsTest {
    /** Opens the health page of MainActivity, clicks an entry and starts the activity it asks for. */
    private static Activity open(int entry, Class<?> expected) {
        MainActivity main = MainPages.open(R.string.tab_calculat_home);
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // asSubclass lets one helper launch any of the three classes from a Class<?> while still
        // checking at run time that it is an Activity.
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
    }

    /** Types the three fields, picks the sex and clicks calculate; returns the result text. */
    private static String calculate(Activity a, String height, String weight, String age, boolean male) {
        ((EditText) a.findViewById(R.id.iiI1iIiiiI1iIi1)).setText(height);
        ((EditText) a.findViewById(R.id.oOOoOooOOOOoOOooO)).setText(weight);
        ((EditText) a.findViewById(R.id.oOOOoOoOoOoOOoooOoOoOo)).setText(age);
        RadioButton maleButton = a.findViewById(R.id.nmmmmmnnNmnn);
        ((RadioButton) (male ? maleButton : ((ViewGroup) maleButton.getParent()).getChildAt(1))).setChecked(true);
        TextView result = a.findViewById(R.id.nnNnNnmmmnNnmnnN);
        result.setText("before");
        a.findViewById(R.id.llL1llLllL11l11).performClick();
        return result.getText().toString();
    }

    @Test
    public void basalMetabolismFromItsEntryForMaleAndFemale() {
        Activity a = open(R.id.nnNnnmnNnNnNnNnNmn, ReLiangActivity.class);
        // The same inputs give different values for male and female, so the radio choice feeds the
        // calculation; each value must match to within 1e-6.
        assertEquals(1609.0, Double.parseDouble(calculate(a, "170", "65", "30", true)), 1e-6);
        assertEquals(1444.0, Double.parseDouble(calculate(a, "170", "65", "30", false)), 1e-6);
        // With every field filled, no toast is shown.
        assertNull(ShadowToast.getLatestToast());
        a.findViewById(R.id.mmMnnnnmMnmMmnmM).performClick();
        // The back control finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void bodyMassFromItsEntryComputesForBothSexesAndOpensTheExplanation() {
        Activity a = open(R.id.iiIiIiIiIii111, CeLiangActivity.class);
        // The result's format strings are hidden ("" at run time): a computed result is the empty text.
        assertEquals("", calculate(a, "170", "65", "30", true));
        assertEquals("", calculate(a, "160", "50", "25", false));
        assertNull(ShadowToast.getLatestToast());
        // The explanation control starts the explanation screen directly from the body-mass
        // activity.
        a.findViewById(R.id.nmnnmnNmnNmmnNnNn).performClick();
        assertEquals(ParseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldShowsTheToastAndComputesNothing() {
        Activity ce = open(R.id.iiIiIiIiIii111, CeLiangActivity.class);
        // A blank weight leaves the result at "before" and shows exactly one toast.
        assertEquals("before", calculate(ce, "170", "", "30", true));
        assertEquals(1, ShadowToast.shownToastCount());
        Activity re = open(R.id.nnNnnmnNnNnNnNnNmn, ReLiangActivity.class);
        // A blank age on the second screen raises the count to 2, so the toast count builds up
        // across activities within one test.
        assertEquals("before", calculate(re, "170", "65", "", false));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void explanationPageFromItsEntryGoesBack() {
        // The explanation screen is also reachable from its own entry; it uses the same back
        // control id as the basal metabolism screen.
        Activity a = open(R.id.l1lLlLllLl111lLlL, ParseActivity.class);
        a.findViewById(R.id.mmMnnnnmMnmMmnmM).performClick();
        assertTrue(a.isFinishing());
    }
}
