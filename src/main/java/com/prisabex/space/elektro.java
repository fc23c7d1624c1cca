/*
 * Moves an energy bitmap rightward at 100 pixels per update and wraps it back to the left once x
 * passes a fixed 3000. Each wrap clears its active flag and lowers the shared static elektrocount
 * of all nine game views.
 */
package com.prisabex.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Burada elektro yani enerjimiz için gerekli konumlandırma kodlarını yazıyoruz
 * Ekrandan çıktığında GameView ... GameView9 daki elektro sayısı azaltılıyor
 * */
public class elektro {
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

    public elektro(Context context,int screenX, int screenY) {
        speed = 1;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.elektro);
        maxX =screenX;
        maxY = screenX;
        minX = 0;
        minY = 0;
        speed = 100;
        // screenX and screenY serve as the start x and y, not as the screen size.
        x=screenX;
        y=screenY;
        detectCollision=new Rect(x,y,bitmap.getWidth(),bitmap.getHeight());
    }

    public void update() {
        // past 3000 reset to the left, deactivate and decrease the counters
        if(this.x>3000)
        {
            this.x=-400;
            aktif=false;
            // These counters are static fields, so each wrap lowers the count in all nine views at
            // once, whichever view holds this object.
            GameView.elektrocount--;
            GameView2.elektrocount--;
            GameView3.elektrocount--;
            GameView4.elektrocount--;
            GameView5.elektrocount--;
            GameView6.elektrocount--;
            GameView7.elektrocount--;
            GameView8.elektrocount--;
            GameView9.elektrocount--;
        }
        // The step runs after the wrap check, so a wrap from 3100 lands at -300, not -400. From
        // -300, 34 more calls bring x to 3100, and the next call wraps again.
        this.x=this.x+speed;
        detectCollision.left=this.x;
        detectCollision.top=this.y-3;
        detectCollision.right=this.x+bitmap.getWidth();
        detectCollision.bottom=this.y+bitmap.getHeight()+3;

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
    public boolean getelektro_ektif() {
        return aktif;
    }
    public void seteletro_aktif(boolean x) {
        aktif=x;
    }
}
