/*
 * Adds nothing to Enemy, so it keeps the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage5;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 5. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy5 extends Enemy {

    public Enemy5(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
