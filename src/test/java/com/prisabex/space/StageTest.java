/*
 * For each of the nine stages, starts the stage from its menu tile with a chosen save and plays it
 * frame by frame until the activity finishes. It then checks the saved stage and that the next
 * tile starts the next stage. The play helper sets oldurme_sayisi to the stage's BOSS_THRESHOLD
 * and keeps the ship on an enemy's row until the boss enters. It then lowers boss1_life and
 * follows the boss until it is beaten. Other tests check that boss children and fuzes start at or
 * past the right edge. They also check that the fuze count drops to zero once the boss is beaten
 * or the game is over.
 */
package com.prisabex.space;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Playing a stage, for each of the nine stages: from the menu, kills bring the boss in at the
 * view's own threshold, the bullets take its hits, the stage is saved and the next tile opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageTest {
    /** The kill count past which each stage's boss comes in. */
    private static final int[] BOSS_THRESHOLD = {350, 350, 450, 450, 500, 550, 350, 700, 350};
    /**
     * Indexed by stage - 1, naming the view class whose statics are set and which the stage
     * activity must show.
     */
    private static final Class<?>[] VIEWS = {GameView.class, GameView2.class, GameView3.class, GameView4.class,
            GameView5.class, GameView6.class, GameView7.class, GameView8.class, GameView9.class};

    @Test
    public void everyStageCanBeWonAndOpensTheNext() {
        for (int stage = 1; stage <= 9; stage++) {
            // stage 5 is played again from a save that already reached 7: it is never lowered
            int saved = stage == 5 ? 7 : stage - 1;
            Oyun.putPref("stage", saved);
            ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
            // Tile stage - 1 must start this stage's activity.
            Intent intent = Oyun.tapTile(menu.get(), stage - 1);
            assertEquals(Oyun.stage(stage).getName(), intent.getComponent().getClassName());
            // The menu stays paused while the stage plays and is resumed afterwards.
            menu.pause();

            Activity game = play(intent, stage);
            assertTrue("stage " + stage + " finishes", game.isFinishing());
            // The save never goes down: stage 5 over a saved 7 keeps 7, while stage 3 over a saved
            // 2 stores 3.
            assertEquals(Math.max(saved, stage), Oyun.pref("stage"));

            menu.resume();
            if (stage < 9) {
                // Tile index stage belongs to the next stage, stage + 1.
                Intent next = Oyun.tapTile(menu.get(), stage);
                assertEquals(Oyun.stage(stage + 1).getName(), next.getComponent().getClassName());
            }

            // the same stage chosen again in this run brings a boss that is alive
            Activity again = Robolectric.buildActivity(game.getClass(), intent).create().get();
            Object[] bosses = (Object[]) Oyun.get(Oyun.view(again), "boss1s");
            assertTrue("stage " + stage + " boss alive again", bossAlive(bosses[0]));
        }
    }

    @Test
    public void bossChildrenAndFuzesEnterFromTheRight() {
        for (int stage = 1; stage <= 9; stage++) {
            View view = Oyun.view(Robolectric.buildActivity(Oyun.stage(stage)).create().get());
            int width = Oyun.getInt(view, "ekran_genisligi");
            for (Object child : (Object[]) Oyun.get(view, "boss1_childs")) {
                assertTrue("stage " + stage + " boss child", Oyun.getInt(child, "x") >= width);
            }
            // The fuze array is checked only for stages 4 to 9.
            if (stage >= 4) {
                for (Object fuze : (Object[]) Oyun.get(view, "fuze")) {
                    assertTrue("stage " + stage + " fuze", Oyun.getInt(fuze, "x") >= width);
                }
            }
        }
    }

    @Test
    public void fuzesStopOnceTheBossIsBeatenAndAtGameOver() {
        for (int stage = 4; stage <= 9; stage++) {
            // Stage 6 names this field fuze_count; the other stages name it fuzecount.
            String fuzeCount = stage == 6 ? "fuze_count" : "fuzecount";
            View view = Oyun.view(Robolectric.buildActivity(Oyun.stage(stage)).create().get());
            // The boss is marked beaten directly, and one frame must then bring the fuze count to
            // zero.
            setLife(((Object[]) Oyun.get(view, "boss1s"))[0]);
            Oyun.frame(view);
            assertEquals("stage " + stage + " boss beaten", 0, Oyun.getInt(view, fuzeCount));

            view = Oyun.view(Robolectric.buildActivity(Oyun.stage(stage)).create().get());
            // player_can at zero on the stage's view class puts the stage at game over.
            Oyun.setStatic(VIEWS[stage - 1], "player_can", 0);
            Oyun.frame(view);
            assertEquals("stage " + stage + " game over", 0, Oyun.getInt(view, fuzeCount));
        }
    }

    private static void setLife(Object boss) {
        try {
            boss.getClass().getMethod("setLife", boolean.class).invoke(boss, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean bossAlive(Object boss) {
        try {
            return (Boolean) boss.getClass().getMethod("getLife").invoke(boss);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int y(Object sprite) {
        try {
            return (Integer) sprite.getClass().getMethod("getY").invoke(sprite);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays the stage as the menu started it until it finishes; a bounded number of frames. */
    private static Activity play(Intent intent, int stage) {
        Class<?> viewClass = VIEWS[stage - 1];
        Activity game = Robolectric.buildActivity(Oyun.stage(stage), intent).create().get();
        View view = Oyun.view(game);
        assertEquals(viewClass, view.getClass());
        int height = Oyun.getInt(view, "ekran_yuksekligi");
        // the ship is kept alive so that the stage can be played through
        Oyun.setStatic(viewClass, "player_can", 1000);
        Player.player_life = 1000;
        Player player = (Player) Oyun.get(view, "player");
        Object boss = ((Object[]) Oyun.get(view, "boss1s"))[0];
        Object firstEnemy = ((Object[]) Oyun.get(view, "enemies"))[0];

        Oyun.set(view, "oldurme_sayisi", BOSS_THRESHOLD[stage - 1]);
        boolean bossIn = false;
        // Bounded at 3000 frames, and it stops as soon as the activity is finishing.
        for (int frame = 0; frame < 3000 && !game.isFinishing(); frame++) {
            if (!bossIn) {
                // aim at an enemy until one more kill brings the boss in
                player.setY(y(firstEnemy));
                Oyun.frame(view);
                // Once the boss's boss_ekrana_gir flag is true, the loop switches to the second
                // branch.
                bossIn = (Boolean) Oyun.get(boss, "boss_ekrana_gir");
                if (bossIn) {
                    // The boss must have entered only after a kill past the threshold.
                    assertTrue(Oyun.getInt(view, "oldurme_sayisi") > BOSS_THRESHOLD[stage - 1]);
                    // boss1_life is set to one below boss_can; from here the bullets must beat the
                    // boss within the remaining frames.
                    Oyun.set(view, "boss1_life", Oyun.getInt(view, "boss_can") - 1);
                }
            } else {
                // The ship moves only while the boss is alive and above mid-screen, going 100 px
                // below the boss's y: a boss at 300 puts the ship at 400.
                if (bossAlive(boss) && y(boss) < height / 2) {
                    player.setY(y(boss) + 100);
                }
                Oyun.frame(view);
            }
        }
        // Both must hold once the loop ends, whether by finishing or by running out of frames.
        assertTrue("stage " + stage + " boss came in", bossIn);
        assertFalse("stage " + stage + " boss beaten", bossAlive(boss));
        return game;
    }
}
