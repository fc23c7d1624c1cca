/*
 * Scrolls a background point left by the player speed on each update and wraps it to the right
 * edge at a random height once x goes negative.
 */
package com.prisabex.space;

import java.util.Random;

/**
 * Arka plandaki yıldız: oyuncunun hızıyla sola kayar, soldan çıkınca sağdan yeni bir yükseklikte girer
 * */
public class Star {
    private int x;
    private int y;
    private int maxX;
    private int maxY;
    private float starWidth;
    private Random generator = new Random();

    public Star(int screenX, int screenY) {
        maxX = screenX;
        maxY = screenY;
        x = generator.nextInt(maxX);
        y = generator.nextInt(maxY);
        // Gives a width from 1 up to just under 5.
        starWidth = 1 + generator.nextFloat() * 4;
    }

    public void update(int playerSpeed) {
        x -= playerSpeed;
        if (x < 0) {
            // Re-enters at exactly maxX, whatever the overshoot past 0 was.
            x = maxX;
            y = generator.nextInt(maxY);
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public float getStarWidth() {
        return starWidth;
    }
}
