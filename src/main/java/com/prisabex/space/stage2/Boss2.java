/*
 * Boss1 with the boss2 drawable; movement, speed and collision box all come from Boss1.
 */
package com.prisabex.space.stage2;

import android.content.Context;

import com.prisabex.space.R;
import com.prisabex.space.stage1.Boss1;

/**
 * 2. bölümün boss'u, 1. bölümdeki gibi hareket eder
 * */
public class Boss2 extends Boss1 {

    public Boss2(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.boss2);
    }
}
