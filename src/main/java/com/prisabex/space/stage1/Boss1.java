/*
 * Slides a boss image in from the right at 50 px per call, bounces it vertically 10 px per call
 * once boss_ekrana_gir is set from outside, and after setLife(false) drops it 20 px per call.
 * Every update ends by rebuilding the collision box. Boss2 swaps the image through the protected
 * constructor.
 */
package com.prisabex.space.stage1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.prisabex.space.R;

/**
 * Sağ alttan ekrana girer, boss_ekrana_gir olunca yukarı aşağı gider, ölünce aşağı düşer
 * */
public class Boss1
{
    /**
     * The initial speed of 1 is replaced by 50 in the constructor.
     */
    private int x,y,speed = 1;
    private boolean life = true;
    public boolean asagi=true, boss_ekrana_gir=false;

    private Bitmap bitmap;

    private int maxX;
    private int maxY;

    private Rect detectCollision;

    public Boss1(Context context, int screenX, int screenY) {
        this(context, screenX, screenY, R.drawable.boss1);
    }

    protected Boss1(Context context, int screenX, int screenY, int resim) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), resim);

        maxX = screenX;
        maxY = screenY;
        speed = 50;

        // start off-screen at the bottom right corner
        x = maxX;
        y = maxY;

        detectCollision = new Rect(x, y, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * false switches update to the sinking branch: with maxY 1080, from y 1080 it takes 21 calls
     * to pass 1480 (maxY + 400), and it stops at 1500.
     */
    public void setLife(boolean k) {
        life = k;
    }

    public boolean getLife() {
        return life;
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

    public void update(int kacinci_boss) {

        if(life) {
            // slide in until the bitmap fits inside the right edge
            if (x > maxX - bitmap.getWidth()) {
                x -= speed;
            }

            if (boss_ekrana_gir) {
                if (asagi) {
                    y += 10;
                } else {
                    y -= 10;
                }
                // The turn is tested after the step: with maxY 1080 and height 300 it turns at y ≥
                // 580, so starting from y = maxY the first check sets asagi false and the boss
                // climbs.
                if (y >= maxY - bitmap.getHeight() - 200) {
                    asagi = false;
                } else if (y <= 0) {
                    asagi = true;
                }
            }
        }
        else if(y <= maxY + 400) {
            // dead: sink away
            y += 20;
        }

        // Runs in every state, so the collision box follows the boss while it sinks too.
        detectCollision.left = x;
        detectCollision.top = y;
        detectCollision.right = x + bitmap.getWidth();
        detectCollision.bottom = y + bitmap.getHeight();
    }
}
