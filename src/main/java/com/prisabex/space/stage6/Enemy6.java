/*
 * Adds nothing to Enemy: it uses the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage6;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 6. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy6 extends Enemy {

    public Enemy6(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
