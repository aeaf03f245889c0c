package com.obratix.android.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obratix.android.utils.DataListAdapter;
import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;

import java.util.ArrayList;
import java.util.List;

class TouristActivity$SimpleAdapter extends DataListAdapter {

    private List<Object> items = new ArrayList<Object>();
    private Context context;

    public TouristActivity$SimpleAdapter(List<Object> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    protected List<Object> getDataList() {
        return items;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = View.inflate(context,
                LayoutRes.obratix_pop_tel_code_item, null);
        TextView textView = (TextView) contentView
                .findViewById(IdResources.obratix_pop_tel_code_item_content);
        textView.setText((CharSequence) items.get(position));
        if (items.size() == position + 1) {
            ((LinearLayout) contentView
                    .findViewById(IdResources.obratix_pop_tel_code_item_layout))
                    .setBackgroundResource(
                            DrawableRes.obratix_pop_tel_code_item_last_selctor);
        }
        return contentView;
    }
}
