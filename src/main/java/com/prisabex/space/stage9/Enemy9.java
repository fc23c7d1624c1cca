/*
 * Adds nothing to Enemy, so it keeps the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage9;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 9. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy9 extends Enemy {

    public Enemy9(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
