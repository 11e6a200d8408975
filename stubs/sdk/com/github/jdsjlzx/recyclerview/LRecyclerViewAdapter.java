// Stand-in for LRecyclerViewAdapter (com.github.jdsjlzx): wraps an adapter, adds header views and item clicks.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        // Any change in the wrapped adapter redraws the whole list, headers included.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { notifyDataSetChanged(); }
            public void onItemRangeChanged(int start, int count) { notifyDataSetChanged(); }
            public void onItemRangeInserted(int start, int count) { notifyDataSetChanged(); }
            public void onItemRangeRemoved(int start, int count) { notifyDataSetChanged(); }
            public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public List<View> getHeaderViews() {
        return headers;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? HEADER_TYPE + position : inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int h = viewType - HEADER_TYPE;
        if (h >= 0 && h < headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(h)) { };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) return;
        inner.onBindViewHolder(holder, position - headers.size());
        // Listeners get the position in the wrapped adapter, without the headers.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    clickListener.onItemClick(v, holder.getAdapterPosition() - headers.size());
                }
            });
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    longClickListener.onItemLongClick(v, holder.getAdapterPosition() - headers.size());
                    return true;
                }
            });
        }
    }
}
