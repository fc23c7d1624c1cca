/*
 * Moves one stage boss. It slides in from the right edge until its sprite is fully shown. Once the
 * caller enables patrol through setBoss_ekrana_gir, it moves up and down 10 pixels a frame. After
 * setLife(false) it falls 20 pixels a frame past the bottom of the screen. update runs once per
 * frame, before the caller reads the position and collision rectangle.
 */
package com.prisabex.space.stage8;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.prisabex.space.R;

    public class Boss8 {

        private Bitmap bitmap;
        private int x;
        /**
         * Each boss keeps its own flag, so a new one starts alive.
         */
        private boolean life=true;
        private int maxX;
        private int maxY;
        private int minX;
        private int minY, bossscreenwitdh;
        private int speed = 1;
        private Rect detectCollision;
        public boolean asagi=true;
        public boolean boss_ekrana_gir=false;
        public boolean boss_degis=false;
        private int y;
        private Context contextt;


        public Boss8(Context context, int screenX, int screenY) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.boss5);
            this.contextt=context;
            maxX = screenX;
            maxY = screenY;
            bossscreenwitdh=screenX;
            minX = 0;
            minY = 0;
            // At 50 pixels per step the boss can stop up to 49 pixels past its target. With a 1080
            // screen and a 300 sprite, x goes 1080, 1030 and on to 780, where it stops after six
            // updates because 780 is not greater than 780.
            speed = 50;
            x = screenX;
            y=screenY;
            detectCollision = new Rect(x,y, bitmap.getWidth(), bitmap.getHeight());
        }

        public void update(int kacinci_boss) {

            if(life){
                if(x > bossscreenwitdh- bitmap.getWidth()) {
                    x-=speed;
                }

                if(boss_ekrana_gir==true){

                    if(asagi==true){

                        y=y+10;
                    }else{

                        y=y-10;
                    }
                    // The turn-up point is 200 pixels above the bottom, less the sprite height.
                    // Since y begins at screenY, the first patrol frame steps down 10 before this
                    // check sends the boss up into the band.
                    if(y>=maxY- bitmap.getHeight()-200){

                        asagi=false;
                    }else if(y<=0){

                        asagi=true;
                    }

                }

            }else if(!life){

                // The boss stops falling at the first y past maxY + 400 and stays there.
                if(y<=maxY+400){

                    y=y+20;
                }

            }





            // The edges are set after movement so collisions match this frame. The constructor's
            // rectangle is replaced on the first update.
            detectCollision.left = x;
            detectCollision.top = y;
            detectCollision.right = x + bitmap.getWidth();
            detectCollision.bottom = y + bitmap.getHeight();



        }

        public void setX(int rastgele) {
            x = rastgele;
        }

        public void setLife(boolean deger) {
            life = deger;
        }

        public boolean getLife() {
            return life;
        }


        public void setBoss_ekrana_gir(boolean deger) {
            boss_ekrana_gir = deger;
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

    }
