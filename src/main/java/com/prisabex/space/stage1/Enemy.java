/*
 * Moves an enemy image left by the player speed plus its own random speed on each update. Once it
 * has fully left, it respawns at the right edge with a new height and speed, and update rebuilds
 * the collision box. Little_Enemy picks the image and minimum speed through the protected
 * constructor.
 */
package com.prisabex.space.stage1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.prisabex.space.R;

import java.util.Random;

/**
 * Düşman uçak: sağdan sola rastgele bir yükseklik ve hızla geçer, oyuncu hızlandıkça o da hızlanır
 * soldan çıkınca (vurulunca -250'ye konur) sağdan yeni bir yükseklik ve hızla yeniden gelir
 * */
public class Enemy {
    private int x;
    private int y;
    private int speed;
    private int minSpeed;
    private int maxX;
    private int maxY;
    private int minX;
    private Bitmap bitmap;
    private Rect detectCollision;
    private Random generator = new Random();

    public Enemy(Context context, int screenX, int screenY) {
        this(context, screenX, screenY, R.drawable.enemy, 10);
    }

    protected Enemy(Context context, int screenX, int screenY, int resim, int minSpeed) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), resim);
        this.minSpeed = minSpeed;
        maxX = screenX;
        // Keeps the lowest 200 px out of the spawn band; nextInt below throws if screenY - 200 is
        // not larger than the image height.
        maxY = screenY - 200;
        minX = 0;
        x = maxX;
        y = generator.nextInt(maxY - bitmap.getHeight());
        // Its own speed runs from minSpeed to minSpeed + 9: 10 to 19 here, and 15 to 24 for the 15
        // that Little_Enemy passes.
        speed = generator.nextInt(10) + minSpeed;
        detectCollision = new Rect(x, y, bitmap.getWidth(), bitmap.getHeight());
    }

    public void update(int playerSpeed) {
        // With playerSpeed 5 and speed 12, the enemy moves 17 px this call.
        x -= playerSpeed + speed;
        if (x < minX - bitmap.getWidth()) {
            x = maxX;
            y = generator.nextInt(maxY - bitmap.getHeight());
            speed = generator.nextInt(10) + minSpeed;
        }
        detectCollision.left = x;
        detectCollision.top = y;
        detectCollision.right = x + bitmap.getWidth();
        detectCollision.bottom = y + bitmap.getHeight();
    }

    /**
     * The next update moves from this x and respawns the enemy if the result is below -width.
     */
    public void setX(int x) {
        this.x = x;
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
}
