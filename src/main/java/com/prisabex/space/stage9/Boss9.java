/*
 * Adds nothing to Boss8 and passes the same three arguments to its public constructor.
 */
package com.prisabex.space.stage9;

import android.content.Context;

import com.prisabex.space.stage8.Boss8;

/**
 * 9. bölümün boss'u, 8. bölümdeki gibi
 * */
public class Boss9 extends Boss8 {

    public Boss9(Context context, int screenX, int screenY) {
        super(context, screenX, screenY);
    }
}
