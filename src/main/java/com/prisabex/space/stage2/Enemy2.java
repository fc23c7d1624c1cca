/*
 * Adds nothing to Enemy: it uses the enemy drawable and a minimum speed of 10.
 */
package com.prisabex.space.stage2;

import android.content.Context;

import com.prisabex.space.stage1.Enemy;

/**
 * 2. bölümün düşman uçağı, 1. bölümdeki gibi
 * */
public class Enemy2 extends Enemy {

    public Enemy2(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
