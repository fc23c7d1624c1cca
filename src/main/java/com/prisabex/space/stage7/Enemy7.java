/*
 * Adds nothing to Enemy, so it keeps the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage7;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 7. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy7 extends Enemy {

    public Enemy7(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
