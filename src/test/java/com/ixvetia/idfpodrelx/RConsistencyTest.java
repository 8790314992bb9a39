package com.ixvetia.idfpodrelx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every field of the given R that the resource table holds has the id aapt gave it (pinned in public.xml). */
@RunWith(RobolectricTestRunner.class)
public class RConsistencyTest {
    @Test
    public void givenRMatchesResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() != int.class) continue;
                int id = res.getIdentifier(f.getName(), type.getSimpleName(), "com.ixvetia.idfpodrelx");
                if (id == 0) continue;
                assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id);
                checked++;
            }
        }
        assertTrue(checked > 0);
    }
}
