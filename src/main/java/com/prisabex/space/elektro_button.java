/*
 * Holds a button image and the position given at construction; with no setters, the button stays
 * where it was created.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Oyundaki elektro düğmesi, basılınca kayıtlı elektro ateşlenir
 * */
public class elektro_button {
    private int x;
    private int y;
    private Bitmap bitmap;

    public elektro_button(Context context, int x, int y) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.elektro_button);
        this.x = x;
        this.y = y;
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
