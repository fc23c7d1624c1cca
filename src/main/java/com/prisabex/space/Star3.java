package com.prisabex.space;

/**
 * GameView'in mavi boyadığı yıldız, Star gibi hareket eder
 * */
public class Star3 extends Star {

    public Star3(int screenX, int screenY) {
        super(screenX, screenY);
    }
}
