package com.prisabex.space;

import android.content.Context;

/**
 * Oyuncunun altında uçan yardımcı gemi
 * */
public class Helper2 extends Helper1 {

    public Helper2(Context context, int screenX, int screenY) {
        super(context, R.drawable.helper2);
    }
}
