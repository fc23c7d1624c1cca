/*
 * Checks the MainActivity menu. The nine-tile grid shows an open picture for each reached stage
 * and a locked picture for the rest, and the stored charge is shown as "x1". A dialog shown at
 * start closes after five seconds of main looper time, or when the activity is destroyed early.
 * Each tile is identified by the drawable resource id Robolectric recorded for its grid_image, and
 * a recycled tile view must show its own stage.
 */
package com.prisabex.space;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu: the stage grid, the stored charge and the waiting dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    /**
     * Indexed by tile position: entry i is the picture for stage i + 1.
     */
    private static final int[] OPEN = {R.drawable.universe1, R.drawable.universe2, R.drawable.universe3,
            R.drawable.universe4, R.drawable.universe5, R.drawable.universe6, R.drawable.universe7,
            R.drawable.universe8, R.drawable.universe9};
    private static final int[] LOCKED = {R.drawable.puniverse1, R.drawable.puniverse2, R.drawable.puniverse3,
            R.drawable.puniverse4, R.drawable.puniverse5, R.drawable.puniverse6, R.drawable.puniverse7,
            R.drawable.puniverse8, R.drawable.puniverse9};

    private static int image(View tile) {
        // Robolectric's shadow keeps the resource id the drawable was created from, so pictures
        // are compared by id.
        return shadowOf(((ImageView) tile.findViewById(R.id.grid_image)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Tiles below openTiles expect OPEN and the rest LOCKED: with 4, tiles 1 to 4 are open and 5
     * to 9 locked.
     */
    private static void assertTiles(GridView grid, int openTiles) {
        assertEquals(9, grid.getChildCount());
        for (int i = 0; i < 9; i++) {
            assertEquals("tile " + (i + 1), i < openTiles ? OPEN[i] : LOCKED[i], image(grid.getChildAt(i)));
        }
    }

    @Test
    public void menuShowsTheStagesTheChargeAndTheWaitingDialog() {
        Oyun.putPref("elektro", 1);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved stage, only the first tile is open.
        assertTiles(menu.findViewById(R.id.grid), 1);
        assertEquals("x1", ((TextView) menu.findViewById(R.id.txt_elektro_sayisi)).getText().toString());

        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // Advances the main looper five seconds so delayed work queued on it runs.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(waiting.isShowing());
    }

    @Test
    public void leavingTheMenuEarlyClosesTheWaitingDialog() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog waiting = ShadowDialog.getLatestDialog();
        menu.pause().stop().destroy();
        assertFalse(waiting.isShowing());
        // Idling after destroy runs anything still queued on the main looper inside this test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void wonStagesOpenTheirTiles() {
        // A saved 3 opens four tiles, one past the saved value.
        Oyun.putPref("stage", 3);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTiles(menu.findViewById(R.id.grid), 4);
    }

    @Test
    public void aRecycledTileShowsItsOwnStage() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = menu.findViewById(R.id.grid);
        // The view made for tile 1 is passed back as the convertView for tile 5, which must still
        // show stage 5's locked picture.
        View recycled = grid.getAdapter().getView(0, null, grid);
        assertEquals(R.drawable.puniverse5, image(grid.getAdapter().getView(4, recycled, grid)));
    }
}
