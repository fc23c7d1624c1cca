/*
 * Checks that tapping a menu tile starts its stage only when the tile is open. With no save, tile
 * 0 starts GameActivity while tiles 1 and 8 start nothing. After a save of 8, a new menu lets tile
 * 8 start GameActivity9.
 */
package com.prisabex.space;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Picking a stage: an open tile starts its stage, a locked one nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickStageTest {

    @Test
    public void openTilesStartTheirStageAndLockedTilesNothing() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = Oyun.tapTile(menu, 0);
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertNull(Oyun.tapTile(menu, 1));
        assertNull(Oyun.tapTile(menu, 8));

        // A saved 8 opens the ninth tile, at index 8.
        Oyun.putPref("stage", 8);
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(GameActivity9.class.getName(), Oyun.tapTile(menu, 8).getComponent().getClassName());
    }
}
