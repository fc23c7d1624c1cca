/*
 * Moves one boss minion right to left while it zigzags 10 pixels a frame between the top edge and
 * a band that ends 200 pixels above the screen bottom. It starts 200 pixels past the right edge.
 * Each time it has fully left on the left, it comes back there with a fresh random speed. update
 * realigns the collision rectangle, so it should run each frame before the rectangle is read.
 */
package com.prisabex.space.stage6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.prisabex.space.R;

import java.util.Random;

    public class Boss6_child {

        private Bitmap bitmap;
        private int x;
        private int maxX;
        private int maxY;
        private int minX;
        private int minY;
        private int speed = 1;
        private Rect detectCollision;
        private boolean asagi=true;
        private int y,random_yer;

        public Boss6_child(Context context, int screenX, int screenY) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.boss5_child);
            maxX = screenX+200;
            x = maxX;
            maxY = screenY-200;
            minX = 0;
            minY = 0;
            Random generator = new Random();
            Random generator_yer = new Random();
            // nextInt(6) + 10 gives a first speed of 10 to 15 pixels per frame.
            speed = generator.nextInt((15 - 10) + 1) + 10;
             // Starts at the top or bottom of the band at random.
             random_yer = generator_yer.nextInt(2);
            if(random_yer==1){
                 y=0;
            }else{

                // asagi starts true, so a minion placed at the bottom steps 10 lower on its first
                // update before the bounce test turns it upward.
                y=maxY-bitmap.getHeight();
            }

            detectCollision = new Rect(x,y, bitmap.getWidth(), bitmap.getHeight());
        }

        public void update(int playerS) {

            x -= speed;

            // This fires only once the sprite's right edge has passed the screen's left edge. For
            // example, with a 100-wide sprite, x must drop below -100.
            if(x<minX-bitmap.getWidth()){
                Random generator = new Random();
                // A respawn draws a speed from 10 to 19, a wider range than the 10 to 15 used at
                // construction.
                speed = generator.nextInt(10) + 10;
                x=maxX;
            }

            if(asagi==true){

                y=y+10;
            }else{

                y=y-10;
            }
            if(y>=maxY- bitmap.getHeight()){

                asagi=false;
            }else if(y<=0){

                asagi=true;
            }

            detectCollision.left = x;
            detectCollision.top = y;
            detectCollision.right = x + bitmap.getWidth();
            detectCollision.bottom = y + bitmap.getHeight();



        }

        public void setX(int rastgele) {
            x = rastgele;
        }

        public void setY(int yy) {
            y = yy;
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

        public int getSpeed(){
            return speed;
        }
        /**
         * The new speed lasts until the next respawn, which replaces it with a random one.
         */
        public void setSpeed(int hiza){

            speed = hiza;
        }


    }
