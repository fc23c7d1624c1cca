/*
 * Adds nothing to Boss8_child and passes the same context and screen size straight through.
 */
package com.prisabex.space.stage9;

import android.content.Context;

import com.prisabex.space.stage8.Boss8_child;

/**
 * 9. bölümün boss çocukları, 8. bölümdeki gibi
 * */
public class Boss9_child extends Boss8_child {

    public Boss9_child(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
