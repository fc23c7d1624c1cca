package com.prisabex.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Görsel grid üretmek için CustomGrid class'ı oluşturuldu
 * getCount, getItem, getItemId, getView fonksiyonları override edildi
 * getView fonksiyonunda grid_layout ta tanımlanan boyutlar ile birlikte grid oluşturuldu
 * */
public class CustomGrid extends BaseAdapter {
    private Context mContext;
    private final int[] Imageid;

    public CustomGrid(Context c, int[] num) {
        mContext = c;
        Imageid = num;
    }
    @Override
    public int getCount() {
        return Imageid.length;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View gridView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (gridView == null) {

            gridView = new View(mContext);

            // get layout from grid_layout.xml
            gridView = inflater.inflate(R.layout.grid_layout, null);

        }

            // set image of the stage at this position
            ImageView imageView = gridView
                    .findViewById(R.id.grid_image);

            imageView.setImageResource(Imageid[position]);

        return gridView;
    }
}
