/*
 * Holds the play button image and a position; x comes from the constructor, y starts at 0, and
 * setX and setY can move both later.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Game over yazısının altındaki play düğmesi, basılınca reklam izlenip oyuna devam edilir
 * */
public class play_button {
    private int x;
    private int y;
    private Bitmap bitmap;

    public play_button(Context context, int screenX, int screenY, int x) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.play);
        this.x = x;
        this.y = 0;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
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
