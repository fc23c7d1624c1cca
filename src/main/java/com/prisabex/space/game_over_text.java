/*
 * Slides a game-over bitmap rightward from a given x at 100 pixels per update and leaves it
 * resting near the horizontal centre. It carries an active flag that callers set and that update
 * clears when it resets the position.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/***
 * Oyuncumuzun oyununu kaybettiğini haber veren game over yazısı
 * soldan ekranın ortasına kadar kayarak gelir
 */

public class game_over_text {
    private int speed = 0;
    private boolean aktif;
    private int x;
    private int y;

    private int maxX;
    private int maxY;

    private int minX;
    private int minY;

    private Bitmap bitmap;

    private Rect detectCollision;

    public game_over_text(Context context, int screenX, int screenY, int x) {
        speed = 1;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_over);
        maxX =screenX;
        maxY = screenY;
        minX = 0;
        minY = 0;
        speed = 100;
        this.x=x;
        // The bitmap's top sits half its own height below the screen top.
        this.y=bitmap.getHeight()/2;
        detectCollision=new Rect(this.x,this.y,bitmap.getWidth(),bitmap.getHeight());
    }

    public void update() {

        // slide right until centered on screen; past 3000 reset to the left and deactivate
        if(this.x>3000)
        {
            this.x=-1200;
            aktif=false;
        }
        // x advances only while it is left of maxX/2 minus half the bitmap width, so it stops at
        // the first step past that line, up to 99 pixels beyond it. Unless maxX exceeds about
        // 6000, the 3000 reset is reached only if x is set past 3000 some other way.
        if(this.x<maxX/2-bitmap.getWidth()/2)
            this.x=this.x+speed;

    }
    public void setX(int x) {
        this.x = x;
    }
    public void setY(int y) {
        this.y = y;
    }
    /**
     * update never changes detectCollision, so this returns the rectangle made in the constructor.
     */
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

    public boolean getelektro_ektif() {
        return aktif;
    }
    public void seteletro_aktif(boolean x) {
        aktif=x;
    }
}
