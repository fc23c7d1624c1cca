/*
 * Adds nothing to Little_Enemy: it uses the little_enemy drawable and speeds of 15 to 24.
 */
package com.prisabex.space.stage3;

import android.content.Context;

import com.prisabex.space.stage1.Little_Enemy;

/**
 * 3. bölümün küçük düşman uçağı, 1. bölümdeki gibi
 * */
public class Little_Enemy3 extends Little_Enemy {

    public Little_Enemy3(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
