/*
 * Shows ListItem rows as two-line entries in a RecyclerView and narrows them with a text filter.
 * setItems stores one list as both the full and the shown list. The filter searches the full list
 * on Filter's worker thread, and publishResults swaps the result in as the shown list.
 * getItemCount and onBindViewHolder only ever read the shown list. A row click passes the row's
 * item and its current position to the listener.
 */
package com.evnolin.egyptiandalila;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public interface OnItemClickListener {
        void onItemClick(View view, ListItem item, int position);
    }

    private final Context context;
    private List<ListItem> allItems;
    private List<ListItem> shownItems;
    private OnItemClickListener listener;

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ListItem> items) {
        // Both fields point at the same list until a filter result replaces shownItems. This must
        // run before the list asks for its size, because shownItems starts null.
        allItems = shownItems = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = shownItems.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getValue());
        // The position is read when the click happens, not when the row is bound, so it follows
        // later moves. The listener must already be set, since it is called without a check.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, item, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // An empty query matches every item, so clearing the search brings back the whole
                // list.
                String text = String.valueOf(query).toLowerCase();
                List<ListItem> found = new ArrayList<>();
                for (ListItem item : allItems) {
                    // Name and value are joined so that one query can hit either one: "b" matches
                    // "bob\n222", and "22" matches the same row through its number.
                    if ((item.getName() + "\n" + item.getValue()).toLowerCase().contains(text)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            protected void publishResults(CharSequence query, FilterResults results) {
                // This runs on the main thread, after the worker thread has built the new list.
                shownItems = (List<ListItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
