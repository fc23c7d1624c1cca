package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/*
*
* Bu class ta direk karakterimiz için konum ve çarpışma bilgilerini tutuyoruz
* Bizim karakterimiz bir kaç hareket haricinde çok değişim göstermediği için update fonksiyonlarna joistick adında bir parametre kattık.
* Bu parametre sayesinde hareketimizi okuyacağız*/
class Player {
    private int speed = 0;
    private int x;
    private int y;
    private final int MAX_SPEED = 20;
    private final int MIN_SPEED = 10;
    private Bitmap bitmap;
    private double velocityX;
    private double velocityY;
    private int sX;
    private int sY;
    private Rect detectCollision;
    public static int player_life=2;

    public Player(Context context, int screenX, int screenY) {
        speed = 1;
        sX=screenX;
        sY=screenY;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.spaceship);
        detectCollision=new Rect(x,y,bitmap.getWidth(),bitmap.getHeight());
    }
    public void update(Joystick joystick) {

        //can hakkı bitip bitmediğini kontrol ediyoruz eğer bittiyse karakterimiz kayarak ekrandan kaybolacak
        if(player_life<=0)
            y+=10;

         velocityX = joystick.getActuatorX() * MAX_SPEED;
         velocityY = joystick.getActuatorY() * MAX_SPEED;

        x += velocityX;
        y += velocityY;
        if(velocityX!=0 || velocityY!=0)
        {
            velocityX = joystick.getActuatorX()*MIN_SPEED+5;
            velocityY = joystick.getActuatorY() * MIN_SPEED+5;
                 if(velocityX>0)
                    speed+=2;
                else
                     speed-=2;

                if(speed>MAX_SPEED)
                    speed=MAX_SPEED;
                 if(speed<MIN_SPEED)
                    speed=MIN_SPEED;

                    //check ship doesn't go outside the screen
                    if (x < sX - bitmap.getWidth()*2) {
                        x +=(int)velocityX;
                    }
                    else x= sX - bitmap.getWidth()*2;
                    if (y < sY - bitmap.getHeight()*2-200) {
                        y += (int)velocityY;
                    }
                    else y= sY - bitmap.getHeight()*2-200;
                    if (x <= 0) x = 0;
                    if (y <= 0) y = 0;
        }

            //update the coordinates of collision rectangle
                    detectCollision.left = x;
                    detectCollision.top = y;
                    detectCollision.right = x + bitmap.getWidth();
                    detectCollision.bottom = y + bitmap.getHeight();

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
    public void setY(int my) {
     y=my;
    }
    public int setSpeed(int x) {
        speed=x;
        return x;
    }




}
