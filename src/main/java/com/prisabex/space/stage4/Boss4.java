/*
 * Moves a stage boss that enters from the right edge, halts once fully visible, bobs vertically
 * after it is told to enter, and drops off the bottom after its life flag is cleared. Each update
 * call takes one step and then resets the collision rectangle, which callers read through
 * getDetectCollision together with getX, getY and getBitmap. setLife and setBoss_ekrana_gir pick
 * which movement update applies.
 */
package com.prisabex.space.stage4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.prisabex.space.R;

public class Boss4
{

    private Context contextt;
    private int x,y,speed = 1;

    /**
     * Each boss keeps its own flag, so a new one starts alive.
     */
    private boolean life = true;
    /**
     * asagi holds the vertical direction (true means down) and is flipped at the band edges in
     * update; being public, it can also be set from outside.
     */
    public boolean asagi=true, boss_ekrana_gir=false ,boss_degis=false;;

    private Bitmap bitmap;

    private int maxX;
    private int maxY;
    private int minX;
    private int minY;

    private Rect detectCollision;
    private int bossscreenwitdh;

    public Boss4(Context context, int screenX, int screenY) {
        bitmap =
                BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.boss4);

        contextt=context;

        maxX = screenX;
        maxY = screenY;
        bossscreenwitdh=screenX;

        minX = 0;
        minY = 0;


        // Horizontal step while entering; a 300 px wide bitmap reaches its resting x after six
        // updates.
        speed = 50;

        // start off-screen at the bottom right corner
        y = maxY;
        x = maxX;

        detectCollision = new Rect(x, y, bitmap.getWidth(), bitmap.getHeight());
    }


    public void setLife(boolean k) {
        life = k;
    }

    public boolean getLife() {
        return life;
    }

    public void setBoss_ekrana_gir(boolean k){boss_ekrana_gir = k;}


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

            // Move left only while part of the bitmap lies past the right edge; for screen 1080
            // and bitmap 300, x goes 1080, 1030 … 780 and stops there, because 780 > 780 is false.
            if (x > (bossscreenwitdh - (bitmap.getWidth()))) {
                x -= speed;
            }

            if (boss_ekrana_gir) {
                if (asagi) {
                    y += 10;
                } else {
                    y -= 10;
                }

                // The lower turn point lies 200 px above where the bitmap would touch the bottom.
                // Because y starts at maxY, below that point, the first step goes down 10, the
                // flag flips, and the boss then rises 10 per update to 0 and back.
                if (y >= ((maxY - (bitmap.getHeight())) - 200)) {
                    asagi = false;
                } else if (y <= 0) {
                    asagi = true;
                }
            }
        }
        else if(!life){

            // After death, drop 20 per update until y passes maxY + 400, which leaves the sprite
            // wholly below the screen.
            if(y<=maxY+400) {
                y += 20;
            }
        }

        // Collision detection
        detectCollision.left = x;
        detectCollision.top = y;
        detectCollision.right = x + bitmap.getWidth();
        detectCollision.bottom = y + bitmap.getHeight();
    }

    public void setX(int a){
        x=a;

    }

    public int getSpeed() {
        return speed;
    }
}
