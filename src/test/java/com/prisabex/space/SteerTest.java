/*
 * Drives the game view under Robolectric to check that the joystick steers the player. Each test
 * builds a fresh activity and reads the player, joystick and screen sizes from the view through
 * Oyun, then feeds it touch events and frames. The first two tests call dragRight first, because
 * it fills the shared fields that their later touches and assertions use.
 */
package com.prisabex.space;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Steering: the joystick at the bottom right moves the ship. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SteerTest {
    private View view;
    private Player player;
    private Joystick joystick;
    private float centreX;
    private float centreY;

    /** Presses the middle of the stick and drags it right, then lets the frames run. */
    private void dragRight() {
        view = Oyun.view(Robolectric.buildActivity(GameActivity.class).create().get());
        player = (Player) Oyun.get(view, "player");
        joystick = (Joystick) Oyun.get(view, "joystick");
        int width = Oyun.getInt(view, "ekran_genisligi");
        int height = Oyun.getInt(view, "ekran_yuksekligi");
        // Integer division picks the press point; for a 1920 by 1080 screen it is x 1920 - 180 =
        // 1740 and y 1080 - 360 = 720, and the drag then moves 1080 / 7f, about 154.3 pixels,
        // right.
        centreX = width - height / 6;
        centreY = height - height / 3;
        Oyun.touch(view, MotionEvent.ACTION_DOWN, centreX, centreY);
        Oyun.touch(view, MotionEvent.ACTION_MOVE, centreX + height / 7f, centreY);
        Oyun.frames(view, 5);
    }

    @Test
    public void draggingTheStickRightMovesTheShipRightAndLiftingReleasesIt() {
        dragRight();
        assertTrue(joystick.getIsPressed());
        assertTrue(player.getX() > 50);

        Oyun.touch(view, MotionEvent.ACTION_UP, centreX, centreY);
        assertFalse(joystick.getIsPressed());
        // Holding x and running five more frames shows that the ship stops once the stick is
        // released.
        int x = player.getX();
        Oyun.frames(view, 5);
        assertEquals(x, player.getX());
    }

    @Test
    public void lettingGoSlowsTheStarsAgain() {
        dragRight();
        assertTrue(player.getSpeed() > 1);
        Oyun.touch(view, MotionEvent.ACTION_UP, centreX, centreY);
        // No frames run after the release, so the speed must drop back to 1 within the touch
        // handling itself.
        assertEquals(1, player.getSpeed());
    }

    @Test
    public void aSecondFingerGrabsAndSteersTheStickInEveryStage() {
        for (int stage = 1; stage <= 9; stage++) {
            view = Oyun.view(Robolectric.buildActivity(Oyun.stage(stage)).create().get());
            joystick = (Joystick) Oyun.get(view, "joystick");
            float x = Oyun.getInt(joystick, "centerX");
            float y = Oyun.getInt(joystick, "centerY");
            float reach = Oyun.getInt(joystick, "outerRadius");
            Oyun.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
            // The shift puts pointer index 1 into the action, so the first finger stays at 100,
            // 100 and the second lands on the stick centre.
            Oyun.touch2(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, x, y);
            assertTrue("stage " + stage + " grabbed", joystick.getIsPressed());
            Oyun.touch2(view, MotionEvent.ACTION_MOVE, 100, 100, x + reach, y);
            // Moving exactly outerRadius right puts the finger on the rim, so the actuator must
            // read a full 1 within 0.001.
            assertEquals("stage " + stage + " steered", 1, joystick.getActuatorX(), 0.001);
        }
    }
}
