/*
 * Moves a minion image left at a random speed while it bounces 10 px per call between y 0 and 200
 * px above the screen bottom. After it fully leaves on the left it returns at maxX with a new
 * speed. Boss2_child passes a different drawable through the protected constructor.
 */
package com.prisabex.space.stage1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.prisabex.space.R;

import java.util.Random;

/**
 * Boss'un çocukları: yukarı aşağı giderek sağdan sola geçer, soldan çıkınca sağdan yeni bir hızla gelir
 * */
public class Boss1_child {

    /**
     * The initial speed of 1 is replaced in the constructor.
     */
    private int x,y,speed = 1;

    private Bitmap bitmap;

    private int maxX;
    private int maxY;
    private int minX;
    private boolean asagi=true;

    private Rect detectCollision;
    private Random generator = new Random();

    public Boss1_child(Context context, int screenX, int screenY) {
        this(context, screenX, screenY, R.drawable.boss1_child);
    }

    protected Boss1_child(Context context, int screenX, int screenY, int resim) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), resim);

        // enter 200 px past the right edge; the bounce floor sits 200 px above the screen bottom
        maxX = screenX+200;
        maxY = screenY-200;
        minX = 0;

        // The first pass moves 10 to 15 px per call; later passes, chosen in update, move 10 to
        // 19.
        speed = generator.nextInt(6) + 10;
        x = maxX;
        // top or bottom of the bounce band
        if(generator.nextInt(2) == 1){
            y=0;
        }else {
            y = maxY-bitmap.getHeight();
        }

        detectCollision = new Rect(x, y, bitmap.getWidth(), bitmap.getHeight());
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

    public void update(int playerS) {
        x -= speed;
        // Wraps once the right edge is past x = 0, that is when x < -width.
        if (x < minX - bitmap.getWidth()) {
            speed = generator.nextInt(10) + 10;
            x = maxX;
        }
        // The vertical bounce runs independently of the horizontal move.
        if(asagi){
            y+=10;}else{
            y-=10;}

        // With screenY 1080 the band floor is 880, so an image 100 px tall turns at y ≥ 780.
        if(y>=(maxY-(bitmap.getHeight()))){asagi=false;}
        else if(y<=0){asagi=true;}

        detectCollision.left = x;
        detectCollision.top = y;
        detectCollision.right = x + bitmap.getWidth();
        detectCollision.bottom = y + bitmap.getHeight();
    }

    /**
     * Sets x directly; a value below -width makes the next update respawn it with a new speed.
     */
    public void setX(int a){
        x=a;
    }
}
