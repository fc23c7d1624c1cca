/*
 * Checks the game over screen and revive. With both life counters at zero, the game over text
 * slides in and PLAY and EXIT sit on its bottom edge. PLAY sets player_can and Player.player_life
 * back to 2, and EXIT finishes the activity. The gameOver helper zeroes both static counters and
 * steps frames until the text reaches the centre. Other tests check that a revived ship's
 * collision box matches where it is drawn and that a new activity offers PLAY again. The last one
 * checks that in every stage PLAY waits until the rewarded ad is loaded.
 */
package com.prisabex.space;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Game over and revive: GAME OVER brings PLAY and EXIT; PLAY plays the ad and revives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameOverTest {

    /** Lives at 0, then frames until the game over text has slid in. */
    private static game_over_text gameOver(View view) {
        // Both counters are static, so they are set on the classes rather than on the view.
        GameView.player_can = 0;
        Player.player_life = 0;
        game_over_text text = ((game_over_text[]) Oyun.get(view, "game_over_texts"))[0];
        // The x that centres the text: a 1080 wide screen and a 400 wide bitmap give 540 - 200 =
        // 340.
        int centre = Oyun.getInt(view, "ekran_genisligi") / 2 - text.getBitmap().getWidth() / 2;
        // At most 40 frames; if the text has not reached the centre by then, the assertion below
        // fails.
        for (int frame = 0; frame < 40 && text.getX() < centre; frame++) {
            Oyun.frame(view);
        }
        assertTrue(text.getX() >= centre);
        return text;
    }

    @Test
    public void playRevivesAndExitLeaves() {
        Activity game = Robolectric.buildActivity(GameActivity.class).create().get();
        View view = Oyun.view(game);
        game_over_text text = gameOver(view);
        play_button play = ((play_button[]) Oyun.get(view, "play_buttons"))[0];
        cik_button exit = ((cik_button[]) Oyun.get(view, "cik_buttons"))[0];
        // The bottom edge of the game over text, where both buttons must sit.
        int under = text.getY() + text.getBitmap().getHeight();
        assertEquals(under, play.getY());
        assertEquals(under, exit.getY());
        // PLAY sits two button widths right of the text's left edge, and EXIT sits on that edge.
        assertEquals(text.getX() + play.getBitmap().getWidth() * 2, play.getX());
        assertEquals(text.getX(), exit.getX());

        Oyun.tap(view, play);
        assertEquals(2, GameView.player_can);
        assertEquals(2, Player.player_life);

        // A second game over in the same activity, this time left through EXIT.
        gameOver(view);
        Oyun.tap(view, exit);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aRevivedShipIsHitWhereItIsDrawn() {
        View view = Oyun.view(Robolectric.buildActivity(GameActivity.class).create().get());
        gameOver(view);
        Player player = (Player) Oyun.get(view, "player");
        Oyun.frames(view, 120); // the ship falls off the screen
        Oyun.tap(view, ((play_button[]) Oyun.get(view, "play_buttons"))[0]);
        Oyun.frames(view, 2);
        // Two frames after reviving, the ship is at half the screen height and its collision
        // rectangle starts at the same y.
        assertEquals(Oyun.getInt(view, "ekran_yuksekligi") / 2, player.getY());
        assertEquals(player.getY(), player.getDetectCollision().top);
    }

    @Test
    public void everyNewGameOffersPlayAgain() {
        View view = Oyun.view(Robolectric.buildActivity(GameActivity2.class).create().get());
        // Twenty frames at zero lives are enough here for PLAY to be tapped and revive the ship.
        GameView2.player_can = 0;
        Oyun.frames(view, 20);
        Oyun.tap(view, ((play_button[]) Oyun.get(view, "play_buttons"))[0]);
        assertEquals(2, GameView2.player_can);

        // A fresh activity at game over must show PLAY in its place beside the text again.
        view = Oyun.view(Robolectric.buildActivity(GameActivity2.class).create().get());
        GameView2.player_can = 0;
        Oyun.frames(view, 20);
        play_button play = ((play_button[]) Oyun.get(view, "play_buttons"))[0];
        game_over_text text = ((game_over_text[]) Oyun.get(view, "game_over_texts"))[0];
        assertEquals(text.getX() + play.getBitmap().getWidth() * 2, play.getX());
    }

    @Test
    public void playWaitsForTheAdAndTheRevivedShipMeetsEnemiesInEveryStage() {
        for (int stage = 1; stage <= 9; stage++) {
            View view = Oyun.view(Robolectric.buildActivity(Oyun.stage(stage)).create().get());
            // The ad's listener is the view itself, and it replaces the static mRewardedVideoAd on
            // the view's class.
            RewardedVideoAd ad = new RewardedVideoAd(); // not loaded yet
            ad.setRewardedVideoAdListener((RewardedVideoAdListener) view);
            Oyun.setStatic(view.getClass(), "mRewardedVideoAd", ad);
            Oyun.set(view, "oldurme_sayisi", 100);
            Oyun.setStatic(view.getClass(), "player_can", 0);
            Oyun.frames(view, 20);
            play_button play = ((play_button[]) Oyun.get(view, "play_buttons"))[0];
            game_over_text text = ((game_over_text[]) Oyun.get(view, "game_over_texts"))[0];

            // With the ad not loaded, tapping PLAY must leave the button where it is.
            Oyun.tap(view, play);
            Oyun.frame(view);
            assertEquals("stage " + stage + " play stays", text.getX() + play.getBitmap().getWidth() * 2, play.getX());

            // Once the ad is loaded, the same tap must revive the ship, and enemies must be
            // present two frames later.
            ad.loadAd("", new AdRequest.Builder().build());
            Oyun.tap(view, play);
            assertEquals("stage " + stage + " revived", 2, Oyun.getInt(view, "player_can"));
            Oyun.frames(view, 2);
            assertTrue("stage " + stage + " enemies", Oyun.getInt(view, "enemyCount") > 0);
        }
    }
}
