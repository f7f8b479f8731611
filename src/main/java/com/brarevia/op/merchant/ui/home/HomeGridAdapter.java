/*
 * Feeds a RecyclerView grid of home menu items, binding each HomeMenuItem as an icon and a title.
 * The adapter works on the caller's list itself, so onDragPositionsChanged reorders that list in
 * place and the caller sees the new order. Clicks go from each ViewHolder to the single
 * OnItemClickListener. The holder's drag callbacks tint the row light gray while it is picked up
 * and set it back to white when it is released.
 */
package com.brarevia.op.merchant.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.op.merchant.R;

import java.util.List;

/**
 * The home menu grid: an icon and a title per item. The items can be dragged to a new place.
 */
public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<HomeMenuItem> items;
    private OnItemClickListener onItemClickListener;

    public HomeGridAdapter(Context context, List<HomeMenuItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public HomeMenuItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Moves the item at from to the place to, shifting the items between.
     */
    public void onDragPositionsChanged(int from, int to) {
        // remove shifts the later items down before add inserts, so to is an index into the
        // shortened list; e.g. from 0 to 2 on [A,B,C] gives [B,C,A]. It sends no change
        // notification itself.
        items.add(to, items.remove(from));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.home_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeMenuItem item = items.get(position);
        holder.icon.setImageResource(item.getIconResId());
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Makes this adapter's holders instances of the helper type, so SimpleItemTouchHelperCallback
     * calls their onItemSelected and onItemClear.
     */
    public interface ItemTouchHelperViewHolder extends com.brarevia.op.merchant.ui.takeout.food.helper.ItemTouchHelperViewHolder {
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {

        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.home_grid_icon);
            title = (TextView) itemView.findViewById(R.id.home_grid_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION can come up while an update is pending or after the item was removed, so
            // such taps are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position);
            }
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
