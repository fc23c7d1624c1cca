/*
 * Checks that clicking img_elektro in the MainActivity menu with no stored charge grants one. The
 * grant must show in three places at once: the txt_elektro_sayisi label, the "elektro" preference
 * and the menu's elektro_sayi field. The second test first plays and destroys the stage from tile
 * 0, then pauses and resumes the menu. Only after that does it click, so the grant must still
 * reach the menu.
 */
package com.prisabex.space;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** Menu reward: with no charge, the elektro icon plays a rewarded ad that grants one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuRewardTest {

    /**
     * All three must agree, or a grant seen in one place only fails.
     */
    private static void assertOneCharge(MainActivity menu) {
        assertEquals("x1", ((TextView) menu.findViewById(R.id.txt_elektro_sayisi)).getText().toString());
        assertEquals(1, Oyun.pref("elektro"));
        assertEquals(1, menu.elektro_sayi);
    }

    @Test
    public void theIconPlaysAnAdThatGrantsACharge() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.img_elektro).performClick();
        assertOneCharge(menu);
    }

    @Test
    public void theRewardReachesTheMenuAfterAStageWasPlayed() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(GameActivity.class, Oyun.tapTile(menu.get(), 0)).setup().pause().stop().destroy();
        menu.pause().resume();
        menu.get().findViewById(R.id.img_elektro).performClick();
        assertOneCharge(menu.get());
    }
}
