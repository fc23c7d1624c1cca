/*
 * Holds a helper ship image and a position that is set from outside; Helper2 reuses the protected
 * constructor to load a different drawable.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Oyuncunun üstünde uçan yardımcı gemi, konumunu GameView oyuncuya göre belirliyor
 * */
public class Helper1 {
    /**
     * x and y start at 0 and change only through setX and setY.
     */
    private int x;
    private int y;
    private Bitmap bitmap;

    public Helper1(Context context, int screenX, int screenY) {
        this(context, R.drawable.helper1);
    }

    protected Helper1(Context context, int resim) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), resim);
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
