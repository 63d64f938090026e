/*
 * Checks that the app's launch intent opens SwitchChangeActivity and that each of three tiles,
 * followed by Done, starts its own service screen and finishes the chooser.
 */
package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alsavio.traveler.acttivites.ui.DeliverGoodsActivity;
import com.alsavio.traveler.acttivites.ui.MarketActivity;
import com.alsavio.traveler.acttivites.ui.MeshoarActivity;
import com.alsavio.traveler.acttivites.ui.SwitchChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's tiles and Done open the chosen service. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachTileThenDoneOpensItsService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SwitchChangeActivity.class.getName(), launch.getComponent().getClassName());

        // tiles and screens are parallel arrays: the tile at index i must open the screen at index
        // i.
        int[] tiles = {R.id.bookLayout, R.id.flMeshoar, R.id.flGoods};
        Class<?>[] screens = {MarketActivity.class, MeshoarActivity.class, DeliverGoodsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each round builds a new chooser from the launch intent, so no tile picked in an
            // earlier round carries over.
            SwitchChangeActivity chooser = Robolectric.buildActivity(SwitchChangeActivity.class, launch).setup().get();
            chooser.findViewById(tiles[i]).performClick();
            chooser.findViewById(R.id.btnDone).performClick();
            // getNextStartedActivity also removes the intent, and each round checks the chooser it
            // built itself.
            assertEquals(screens[i].getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
            assertTrue(chooser.isFinishing());
        }
    }
}
