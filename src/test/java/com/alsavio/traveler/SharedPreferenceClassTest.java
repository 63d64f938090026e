package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;

import com.alsavio.traveler.utiles.SharedPreferenceClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceClassTest {

    @Test
    public void marketAndServiceChoiceOutliveTheInstance() {
        new SharedPreferenceClass(RuntimeEnvironment.getApplication()).setSharedPreferenceMarketId(7);
        new SharedPreferenceClass(RuntimeEnvironment.getApplication()).setSharedPreferenceSwitch("mes");

        SharedPreferenceClass later = new SharedPreferenceClass(RuntimeEnvironment.getApplication());
        assertEquals(7, later.getSharedPreferenceMarketId());
        assertEquals("mes", later.getSharedPreferenceSwitch());
    }
}
