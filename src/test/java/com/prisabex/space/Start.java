package com.prisabex.space;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the menu as the phone would and saves its screen to target/screens/menu.png.
 * With -Dstage=N it starts from a save where stage N is open, taps stage N's tile, lets that
 * stage's own loop run for a few seconds and saves its screen to target/screens/stageN.png.
 * Run: mvn -q test -Dtest=Start [-Dstage=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String stage = System.getProperty("stage");
        int n = stage == null || stage.isEmpty() ? 0 : Integer.parseInt(stage);
        if (n > 0) {
            RuntimeEnvironment.getApplication().getSharedPreferences("stage", Activity.MODE_PRIVATE)
                    .edit().putInt("stage", n - 1).commit();
        }
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the "Waiting for game....." dialog closes
        View screen = menu.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        save(bitmap, "menu.png");
        if (n == 0) {
            return;
        }
        GridView grid = menu.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(n - 1), n - 1, 0);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalStateException("stage " + n + " did not start");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> stageClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> game = Robolectric.buildActivity(stageClass, intent).setup();
        Thread.sleep(3000); // the stage's own loop thread plays
        game.pause();
        View view = ((android.view.ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
        ShadowEkran shadow = Shadow.extract(view);
        save(shadow.getEkran().bitmap, "stage" + n + ".png");
        System.out.println("stage " + n + ": " + shadow.getEkran().postedFrames.get() + " frames");
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name).getAbsolutePath());
    }
}
