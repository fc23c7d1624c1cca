/*
 * Adds nothing to Enemy: it uses the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage8;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 8. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy8 extends Enemy {

    public Enemy8(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
