package com.prisabex.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device's screen, the host's part: Robolectric's SurfaceView holder has no surface, so this
 * shadow gives every SurfaceView a holder with a valid Surface whose canvas draws into a Bitmap the
 * size of the display. Shared by the tests and by Start (see robolectric.properties).
 */
@Implements(SurfaceView.class)
public class ShadowEkran extends ShadowSurfaceView {
    @RealObject
    private SurfaceView surfaceView;
    private Ekran ekran;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        if (ekran == null) {
            DisplayMetrics metrics = surfaceView.getResources().getDisplayMetrics();
            ekran = new Ekran(metrics.widthPixels, metrics.heightPixels);
        }
        return ekran;
    }

    public Ekran getEkran() {
        return (Ekran) getHolder();
    }

    /** A holder over a Bitmap that counts the frames posted to it. */
    public static class Ekran extends FakeSurfaceHolder {
        public final Bitmap bitmap;
        public final AtomicInteger postedFrames = new AtomicInteger();
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        Ekran(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            postedFrames.incrementAndGet();
        }
    }
}
