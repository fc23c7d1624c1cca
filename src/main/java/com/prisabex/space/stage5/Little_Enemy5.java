/*
 * Adds nothing to Little_Enemy: it uses the little_enemy drawable and speeds of 15 to 24.
 */
package com.prisabex.space.stage5;

import android.content.Context;

import com.prisabex.space.stage1.Little_Enemy;

/**
 * 5. bölümün küçük düşman uçağı, 1. bölümdeki gibi
 * */
public class Little_Enemy5 extends Little_Enemy {

    public Little_Enemy5(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
