/*
 * Holds an explosion image and a position that the caller sets; the constructor decodes the image
 * once and nothing here moves it on its own.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Patlama resmi, GameView vurulan nesnenin yerine bir karelik taşıyor
 * */
public class Boom {
    private int x;
    private int y;
    private Bitmap bitmap;

    public Boom(Context context) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.boom);
        // Starts at -250,-250, left of and above the canvas origin, and only setX and setY change
        // it.
        x = -250;
        y = -250;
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

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
