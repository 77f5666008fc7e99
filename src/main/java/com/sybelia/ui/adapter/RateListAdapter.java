/*
 * Binds each TimeLines entry to a row's date and message views, reading straight from the list
 * given to the constructor. Rows grow only through add, which appends and announces just the
 * inserted range.
 */
package com.sybelia.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybelia.R;
import com.sybelia.model.rate.TimeLines;

import java.util.List;

/**
 * Rows of date and message, over the caller's list.
 */
public class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list itself, not a copy, so changes made to it outside add
     * are never announced to the RecyclerView.
     */
    private final List<TimeLines> dataList;

    public RateListAdapter(List<TimeLines> dataList) {
        this.dataList = dataList;
    }

    /**
     * Appends the rows. A null list, as a reply without timelines gives, adds nothing.
     */
    public void add(List<TimeLines> timeLines) {
        if (timeLines == null) {
            return;
        }
        // The old size is the first new position: with 3 rows and 2 added, positions 3 and 4 are
        // announced.
        int start = dataList.size();
        dataList.addAll(timeLines);
        notifyItemRangeInserted(start, timeLines.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dateTv.setText(dataList.get(position).getAdddate());
        holder.messageTv.setText(dataList.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the two text views once per row view, so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateTv, messageTv;

        ViewHolder(View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.date_tv);
            messageTv = itemView.findViewById(R.id.message_tv);
        }
    }
}
