/*
 * Boss1_child with the boss2_child drawable, so bounce, speed ranges and respawn come from
 * Boss1_child.
 */
package com.prisabex.space.stage2;

import android.content.Context;

import com.prisabex.space.R;
import com.prisabex.space.stage1.Boss1_child;

/**
 * 2. bölümün boss çocukları, 1. bölümdeki gibi hareket eder
 * */
public class Boss2_child extends Boss1_child {

    public Boss2_child(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.boss2_child);
    }
}
