/*
 * Holds the stage clear image and slides it right 100 px per update until it reaches the
 * horizontal center; y stays fixed at half the image height.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/***
 * Boss yenilince gelen stage clear yazısı
 * game over yazısı gibi soldan ekranın ortasına kadar kayarak gelir
 */
public class stage_text {
    private int speed;
    private int x;
    private int y;
    private int maxX;
    private Bitmap bitmap;

    public stage_text(Context context, int screenX, int screenY, int x) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.stage_clear);
        maxX = screenX;
        speed = 100;
        this.x = x;
        this.y = bitmap.getHeight() / 2;
    }

    public void update() {
        // Can overshoot by up to 99 px: maxX 1920 and width 800 give a target of 560, and from x
        // -800 it stops at 600.
        if (this.x < maxX / 2 - bitmap.getWidth() / 2)
            this.x = this.x + speed;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
