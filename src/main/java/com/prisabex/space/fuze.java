/*
 * Moves an enemy bitmap leftward at a random speed while bouncing it 10 pixels per update between
 * the top and a limit 200 pixels above the screen height. When it leaves the left edge, it
 * reappears 200 pixels past the right edge with a new random speed.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

/**
 * Boss'un çocukları (boss4_child) için bu class yapıldı
 * Sağdan sola doğru ilerlerken yukarı aşağı hareket ediyor
 * */


public class fuze {
    private int speed = 0;
    private int x;
    private int y;
    private boolean asagi;
    private int random_yer;
    private int maxX;
    private int maxY;
    private int minX;
    private int minY;
    private Bitmap bitmap;
    private Rect detectCollision;

    public fuze(Context context, int screenX, int screenY) {
        asagi=true;
        speed = 1;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.boss4_child);
        maxX =screenX+200;
        x = maxX;
        maxY = screenY-200;
        minX = 0;
        minY = 0;
        Random rand = new Random();
        Random rand2 = new Random();
        // Start speed is 10 to 15; a coin flip picks the start row: 1 puts it at the top, 0 at
        // maxY minus the bitmap height.
        speed = rand.nextInt(6) + 10;
        random_yer=rand2.nextInt(2) ;
        if(random_yer==1)
            y=0;
        else
            y= maxY - bitmap.getHeight() ;
        detectCollision=new Rect(x,y,bitmap.getWidth(),bitmap.getHeight());
    }

    public void update(int playerS) {
        //move from right to left, if past minX, reset X to maxX and re-randomise speed
        this.x -= speed;
        // Respawn waits until the whole bitmap is off the left edge; the new speed range is 10 to
        // 19, wider than the constructor's.
        if (this.x < minX-bitmap.getWidth()) {
            Random rand = new Random();
            this.speed = rand.nextInt(10) + 10;
            this.x = maxX;
        }
        if(asagi==true)
            this.y = this.y+10;
        else
            this.y = this.y-10;
        // The direction flips after moving, so y can pass a limit by up to 10 pixels; a fuze
        // starting at the bottom first moves 10 below its limit.
        if(this.y>=maxY - bitmap.getHeight())
            asagi=false;
        else if (this.y<=0)
            asagi=true;
        detectCollision.left=x;
        detectCollision.top=y;
        detectCollision.right=x+bitmap.getWidth();
        detectCollision.bottom=y+bitmap.getHeight();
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
     * Replaces the speed outright, unlike the bullets' setSpeed.
     */
    public void setSpeed(int speedIncrement) {
        this.speed = speedIncrement;
    }



}
