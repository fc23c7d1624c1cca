package com.prisabex.space.stage1;

import android.content.Context;

import com.prisabex.space.R;

/**
 * Küçük düşman uçak: Enemy gibi hareket eder, daha küçük ve daha hızlıdır
 * */
public class Little_Enemy extends Enemy {

    public Little_Enemy(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.little_enemy, 15);
    }
}
