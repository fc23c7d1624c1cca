/*
 * Moves a pickup image left by 5 px on each update call and brings it back at the right edge at a
 * new random height once it has fully left; update also rebuilds the collision rectangle that
 * callers read through getDetectCollision.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

/**
 * Ekstra silah: sağdan sola rastgele bir yükseklikte geçer, soldan çıkınca yeniden sağdan gelir
 * oyuncu alınca yardımcı gemiler de ateş eder
 * */
public class Ekstra_silah {
    private int speed;
    private int x;
    private int y;
    private int maxX;
    private int maxY;
    private int minX;
    private Bitmap bitmap;
    private Rect detectCollision;
    private Random generator = new Random();

    public Ekstra_silah(Context context, int screenX, int screenY) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ekstra_silah);
        maxX = screenX;
        // Keeps the lowest 200 px of the screen out of the spawn band.
        maxY = screenY - 200;
        minX = 0;
        speed = 5;
        x = maxX;
        // y is drawn from 0 to maxY - height - 1, so the image bottom stays above maxY; nextInt
        // throws if screenY - 200 is not larger than the image height.
        y = generator.nextInt(maxY - bitmap.getHeight());
        detectCollision = new Rect(x, y, bitmap.getWidth(), bitmap.getHeight());
    }

    public void update() {
        x -= speed;
        // Respawn waits until the right edge has passed x = 0: with width 100, it happens once x
        // drops below -100.
        if (x < minX - bitmap.getWidth()) {
            x = maxX;
            y = generator.nextInt(maxY - bitmap.getHeight());
        }
        // Set after the move so the rectangle matches this frame's position.
        detectCollision.left = x;
        detectCollision.top = y;
        detectCollision.right = x + bitmap.getWidth();
        detectCollision.bottom = y + bitmap.getHeight();
    }

    public void setX(int x) {
        this.x = x;
    }

    public Rect getDetectCollision() {
        return detectCollision;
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
