/*
 * Backs a ListView of push messages. initItems swaps in the list to show, and getView inflates or
 * reuses a row, then fills it with the message's toString text and its pushTime. Each row's id is
 * its position.
 */
package com.brarevia.op.merchant.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bean.PushMsg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The unread push messages on the home screen: text and push time per row.
 */
public class HomeMessageAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * new Date reads pushTime as epoch milliseconds; e.g. a push at 9:05 on March 7 shows as 03-07
     * 09:05. The default locale and time zone apply.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Starts empty, so getCount is 0 before initItems. initItems must not get null, since getCount
     * calls size on the list.
     */
    private List<PushMsg> items = new ArrayList<>();

    public HomeMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shows this list itself, so messages later removed from it vanish on notifyDataSetChanged.
     */
    public void initItems(List<PushMsg> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PushMsg getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only rows without a recycled view are inflated; both texts are set again below for
            // reused rows.
            convertView = inflater.inflate(R.layout.home_message_item, parent, false);
        }
        PushMsg msg = getItem(position);
        ((TextView) convertView.findViewById(R.id.home_message_title)).setText(msg.toString());
        ((TextView) convertView.findViewById(R.id.home_message_time)).setText(timeFormat.format(new Date(msg.pushTime)));
        return convertView;
    }
}
