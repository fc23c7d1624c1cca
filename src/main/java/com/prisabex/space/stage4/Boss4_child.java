/*
 * Moves a boss minion leftward at a random speed while it bounces between the top and a lower band
 * limit, and sends it back to the right side with a new speed when it exits on the left. Each
 * update call moves it one step and then rewrites the collision rectangle from the new position.
 * setX, setY and setSpeed let callers override the motion.
 */
package com.prisabex.space.stage4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.prisabex.space.R;

import java.util.Random;

public class Boss4_child {

    private int x,y,speed = 1;

    private Bitmap bitmap;

    private int maxX;
    private int maxY;
    private int minX;
    private int minY;
    private   boolean asagi=true;

    private Rect detectCollision;
    private int random_yer;

    public Boss4_child(Context context, int screenX, int screenY) {
        bitmap =
                BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.boss4_child);

        // Begin 200 px beyond the right edge so the sprite slides in; the bounce band stops 200 px
        // above the screen bottom.
        maxX = screenX+200;
        x = maxX;
        maxY = screenY-200;
        minX = 0;
        minY = 0;

        // nextInt(6) + 10 yields a first speed of 10 to 15 px per update, while a wrap in update
        // draws 10 to 19.
        Random generator = new Random();
        Random generator_for_star_place = new Random();
        // spawn speed
        speed = generator.nextInt(6) + 10;

        // Even odds of starting at the top or bottom of the bounce band.
        random_yer= generator_for_star_place.nextInt(2);
        if(random_yer == 1){
            y=0;
        }else {
            // A bottom start aligns the lower edge with the band limit: screenY 1080 and height
            // 120 give maxY 880 and y = 760.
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

    public void setY(int y){this.y=y;}

    public int getY() {
        return y;
    }

    public int getSpeed() {
        return speed;
    }

    public void update(int playerS) {
        x -= speed;
        // Wrap only after the whole bitmap has left on the left; with width 100, x must fall below
        // -100.
        if (x < minX - bitmap.getWidth()) {
            Random generator = new Random();
            speed = generator.nextInt(10) + 10;
            x = maxX;
        }
        if(asagi){
            y+=10;}else{
            y-=10;}

        // The check runs after the move, so y may pass a limit by less than 10 px before it turns.
        if(y>=(maxY-(bitmap.getHeight()))){asagi=false;}
        else if(y<=0){asagi=true;}

        // Collision detection
        detectCollision.left = x;
        detectCollision.top = y;
        detectCollision.right = x + bitmap.getWidth();
        detectCollision.bottom = y + bitmap.getHeight();
    }

    public void setX(int a){
        x=a;
    }

    public void setSpeed(int k){
        speed=k;
    }
}
