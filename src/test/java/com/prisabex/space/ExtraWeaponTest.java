package com.prisabex.space;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Extra weapon: each pickup brings one more helper's bullets beside the main bullet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtraWeaponTest {

    /** Flies the ship onto the pickup. */
    private static void take(View view, Player player, Ekstra_silah pickup) {
        player.setY(pickup.getY());
        pickup.setX(player.getX());
        Oyun.frame(view);
    }

    @Test
    public void pickupsBringTheHelpersBullets() {
        View view = Oyun.view(Robolectric.buildActivity(GameActivity.class).create().get());
        Player player = (Player) Oyun.get(view, "player");
        Ekstra_silah pickup = ((Ekstra_silah[]) Oyun.get(view, "ekstra_silahlar"))[0];
        bullet1 main = ((bullet1[]) Oyun.get(view, "bullets"))[0];
        bullet2 upper = ((bullet2[]) Oyun.get(view, "bullets2"))[0];
        bullet3 lower = ((bullet3[]) Oyun.get(view, "bullets3"))[0];
        Helper1 upperHelper = (Helper1) Oyun.get(view, "yardimci_1");
        Helper2 lowerHelper = (Helper2) Oyun.get(view, "yardimci_2");
        int width = Oyun.getInt(view, "ekran_genisligi");
        Oyun.frames(view, 100);

        take(view, player, pickup);
        Oyun.frames(view, 100);
        // kept beside the main bullet on the helper's row, while the other helper's bullet,
        // which no pickup brought, has flown far off the screen
        assertTrue(upper.getX() < 2 * width);
        assertEquals(upperHelper.getY(), upper.getY());
        assertTrue(lower.getX() > 2 * width);

        take(view, player, pickup);
        Oyun.frames(view, 3);
        assertTrue(lower.getX() < 2 * width);
        assertEquals(lowerHelper.getY(), lower.getY());
    }
}
