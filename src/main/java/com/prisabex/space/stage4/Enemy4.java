/*
 * Adds nothing to Enemy: it uses the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage4;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 4. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy4 extends Enemy {

    public Enemy4(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
