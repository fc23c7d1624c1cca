/*
 * Measures the display in pixels, builds the level 3 view at that size as the activity's only
 * content, and passes pause and resume on to it.
 */
package com.prisabex.space;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 3. bölümün ekranı: GameView3 ekran boyutlarıyla oluşturulup gösteriliyor
 * onPause ve onResume ile oyunun döngüsü durduruluyor ve yeniden başlatılıyor
 * */
public class GameActivity3 extends Activity {

    private GameView3 gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics in place; widthPixels and heightPixels become the view's
        // screen bounds.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        gameView = new GameView3(this, displayMetrics.widthPixels, displayMetrics.heightPixels);
        setContentView(gameView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onCreate runs before onPause and onResume in the lifecycle, so gameView is already built
        // here.
        gameView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.resume();
    }
}
