package com.prisabex.space;

/**
 * GameView'in kırmızı boyadığı yıldız, Star gibi hareket eder
 * */
public class Star2 extends Star {

    public Star2(int screenX, int screenY) {
        super(screenX, screenY);
    }
}
