/*
 * Supplies list rows for a list view from plain strings, showing each one in a single label styled
 * with the bundled DroidSans font. Callers replace the contents through setData, and getView then
 * inflates or reuses a row for each position.
 */
package com.prilerel.khmerplacestory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomArrayAdapter extends ArrayAdapter<String> {

    private final LayoutInflater mInflater;

    public CustomArrayAdapter(Context context) {
        super(context,  R.id.listView1);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Replaces every current item with the given list; a null list leaves the adapter empty. By
     * default each add notifies observers, unless setNotifyOnChange(false) was called.
     */
    public void setData(ArrayList<String> data) {
        clear();
        if (data != null) {
            for (String appEntry : data) {
                add(appEntry);
            }
        }
    }

    /**
     * Populate new items in the list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // Only newly inflated rows get the font, size 25 and blue colour. Recycled rows already
        // carry that styling, so it is not applied again.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.single_item, parent, false);
            TextView textView1 = (TextView) view.findViewById(R.id.tv_label);
            //khmer unicode
            Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "DroidSans.ttf");
    		textView1.setTypeface(custom_font);
    		textView1.setTextSize(25);
    		textView1.setTextColor(Color.BLUE);
        } else {
            view = convertView;
            
            
        }
        // The label is looked up again here because the earlier textView1 exists only inside the
        // inflate branch.
        TextView textView1 = (TextView) view.findViewById(R.id.tv_label);
        
        String item = getItem(position);
        textView1.setText(item);

        return view;
    }
}
