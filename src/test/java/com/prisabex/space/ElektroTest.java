/*
 * Checks with Robolectric that a stored elektro charge is spent by tapping elektro_button, and
 * that the beam it fires clears enemies as it crosses the screen. The tests step the view by hand
 * through Oyun rather than through its loop thread, and read its private fields by reflection. The
 * second test repeats this for every stage with two charges. It checks that each shot lowers both
 * the "elektro" preference and the view's elektrocount by one.
 */
package com.prisabex.space;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Elektro: a stored charge fires the beam once, and the beam clears what it meets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElektroTest {

    @Test
    public void oneStoredChargeFiresOneBeamThatClearsTheEnemies() {
        Oyun.putPref("elektro", 1);
        View view = Oyun.view(Robolectric.buildActivity(GameActivity3.class).create().get());
        Oyun.frames(view, 30);
        elektro beam = ((elektro[]) Oyun.get(view, "elektros"))[0];
        Object[] enemies = (Object[]) Oyun.get(view, "enemies");
        // Baseline taken before firing, so the check at the end counts only the beam's kills: with
        // 5 kills and 3 enemy slots, at least 8 are needed.
        int kills = Oyun.getInt(view, "oldurme_sayisi");
        int width = Oyun.getInt(view, "ekran_genisligi");

        Oyun.tap(view, Oyun.get(view, "elektro_button"));
        assertTrue(beam.getelektro_ektif());
        assertEquals(0, Oyun.pref("elektro"));
        // Bounded at 60 frames, so a beam that never leaves ends the loop and the assertion below
        // fails instead of hanging.
        for (int frame = 0; frame < 60 && beam.getelektro_ektif(); frame++) {
            Oyun.frame(view);
            // Checked only while the beam is still active and left of the right edge.
            if (beam.getelektro_ektif() && beam.getX() < width) {
                // nothing the beam has passed on the screen is left behind it
                for (int j = 0; j < Oyun.getInt(view, "enemyCount"); j++) {
                    // Only the first enemyCount slots are checked, and every one must lie to the
                    // right of the beam.
                    assertTrue(Oyun.getInt(enemies[j], "x") > beam.getX());
                }
            }
        }
        assertFalse("the beam has left the screen", beam.getelektro_ektif());
        assertTrue(Oyun.getInt(view, "oldurme_sayisi") >= kills + enemies.length);
        assertEquals(0, GameView3.elektrocount);

        // A second tap with the charge used up must leave the beam inactive.
        Oyun.tap(view, Oyun.get(view, "elektro_button"));
        assertFalse("no charge is left to fire", beam.getelektro_ektif());
    }

    @Test
    public void twoStoredChargesFireOneAtATimeInEveryStage() {
        for (int stage = 1; stage <= 9; stage++) {
            Oyun.putPref("elektro", 2);
            View view = Oyun.view(Robolectric.buildActivity(Oyun.stage(stage)).create().get());
            // A large player_can keeps the stage from reaching game over while the beam flies.
            Oyun.setStatic(view.getClass(), "player_can", 1000);
            elektro beam = ((elektro[]) Oyun.get(view, "elektros"))[0];
            // left is the number of charges expected to remain after each tap: 1, then 0.
            for (int left = 1; left >= 0; left--) {
                Oyun.tap(view, Oyun.get(view, "elektro_button"));
                assertTrue("stage " + stage + " fires", beam.getelektro_ektif());
                assertEquals("stage " + stage + " stored", left, Oyun.pref("elektro"));
                for (int frame = 0; frame < 60 && beam.getelektro_ektif(); frame++) {
                    Oyun.frame(view);
                }
                // After the beam finishes, the view's elektrocount field must match the stored
                // preference.
                assertEquals("stage " + stage + " in memory", left, Oyun.getInt(view, "elektrocount"));
            }
        }
    }
}
