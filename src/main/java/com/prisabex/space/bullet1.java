/*
 * Moves a laser bitmap rightward from a start point, 120 pixels per update call, and keeps a
 * padded collision rectangle in step with its position.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Verilen konumdan sağa doğru ilerleyen lazer mermisi
 * */
public class bullet1 {
    private int speed = 0;

    private int x;
    private int y;

    private int maxX;
    private int maxY;

    private int minX;
    private int minY;

    private Bitmap bitmap;

    private Rect detectCollision;

    /**
     * The screenX and screenY arguments become the start x and y, so callers pass a spawn point;
     * the first speed of 1 is overwritten by 120.
     */
    public bullet1(Context context,int screenX, int screenY) {
        speed = 1;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.laser1);
        maxX =screenX;
        maxY = screenX;
        minX = 0;
        minY = 0;
        speed = 120;
        x=screenX;
        y=screenY;
        detectCollision=new Rect(x,y,bitmap.getWidth(),bitmap.getHeight());
    }

    public void update() {
            // No bound is checked, so x changes by speed on every call, e.g. 100, 220, 340; the
            // rectangle reaches 3 pixels above and below the bitmap, making the hit area 6 pixels
            // taller.
            x += speed;
            detectCollision.left=x;
            detectCollision.top=y-3;
            detectCollision.right=x+bitmap.getWidth();
            detectCollision.bottom=y+bitmap.getHeight()+3;
    }
    public void setX(int x) {
        this.x = x;
    }
    public void setY(int y) {
        this.y = y;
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

    public int getSpeed() {
        return speed;
    }

    /**
     * Adds to the current speed rather than replacing it: setSpeed(10) on 120 gives 130.
     */
    public void setSpeed(int speed) {
        this.speed += speed;

    }
}
