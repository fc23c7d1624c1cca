/*
 * Measures the display in pixels, builds the level 6 view at that size as the activity's only
 * content, and passes pause and resume on to it.
 */
package com.prisabex.space;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 6. bölümün ekranı: GameView6 ekran boyutlarıyla oluşturulup gösteriliyor
 * onPause ve onResume ile oyunun döngüsü durduruluyor ve yeniden başlatılıyor
 * */
public class GameActivity6 extends Activity {

    private GameView6 gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics writes into displayMetrics; widthPixels and heightPixels become the view's
        // screen bounds.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        gameView = new GameView6(this, displayMetrics.widthPixels, displayMetrics.heightPixels);
        setContentView(gameView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onCreate precedes onPause and onResume in the lifecycle, so gameView is set by the time
        // these run.
        gameView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.resume();
    }
}
