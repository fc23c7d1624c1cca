/*
 * Adds nothing to Enemy, so it keeps the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage3;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 3. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy3 extends Enemy {

    public Enemy3(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
