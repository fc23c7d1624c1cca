/*
 * Runs a stage on its real loop thread instead of Oyun.frame and counts the frames posted to the
 * ShadowEkran holder. Frames arrive while the activity is resumed. After pause, gameThread is dead
 * and no more frames are posted; after resume, gameThread is alive again and posts more.
 */
package com.prisabex.space;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Play and pause: the activity runs its view's own loop while resumed, and only then. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayPauseTest {

    private static void awaitFrames(ShadowEkran.Ekran screen, int atLeast) throws InterruptedException {
        // Polls every 10 ms for up to ten seconds of wall time, so a slow run has time but a
        // stalled loop fails instead of hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (screen.postedFrames.get() < atLeast && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(screen.postedFrames.get() >= atLeast);
    }

    @Test
    public void theLoopRunsWhileResumedAndStopsWhenPaused() throws InterruptedException {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        View view = Oyun.view(controller.get());
        ShadowEkran.Ekran screen = ((ShadowEkran) Shadow.extract(view)).getEkran();
        awaitFrames(screen, 3);

        controller.pause();
        Thread loop = (Thread) Oyun.get(view, "gameThread");
        assertFalse(loop.isAlive());
        int frames = screen.postedFrames.get();
        // The count must not change over 100 ms, showing that nothing is still posting frames.
        Thread.sleep(100);
        assertEquals(frames, screen.postedFrames.get());

        controller.resume();
        // The field is read again after resume, and the thread it holds must now be alive.
        assertTrue(((Thread) Oyun.get(view, "gameThread")).isAlive());
        awaitFrames(screen, frames + 3);
        controller.pause();
    }
}
