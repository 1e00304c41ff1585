/*
 * Shows a list of drawer entries and reports taps to the host. setList replaces the whole list.
 * onBindViewHolder fills each row from its entry and sets a tap listener that passes the entry and
 * the row's current adapter position to the HomeMenuClick given at construction.
 */
package com.quatenex.znap.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.homemenu.HomeMenuResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the side drawer: icon and label. A tap reports the entry and its position; the hosts
 * pick the screen by position.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MenuHolder> {

    /**
     * Starts empty, so the drawer shows no rows until setList runs.
     */
    private List<HomeMenuResponse> list = new ArrayList<>();
    private HomeMenuClick homeMenuClick;
    private LayoutInflater inflater;

    public interface HomeMenuClick {
        void onItemClick(HomeMenuResponse item, int position);
    }

    public HomeMenuAdapter(Context context, HomeMenuClick homeMenuClick) {
        this.homeMenuClick = homeMenuClick;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<HomeMenuResponse> list) {
        // Keeps the caller's list object, which the adapter then reads directly on every bind.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(inflater.inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        final HomeMenuResponse item = list.get(position);
        // getImage is used as a drawable resource id.
        holder.imgMenu.setImageResource(item.getImage());
        holder.txtMenu.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it reflects any moves since binding.
                // It can be NO_POSITION (-1) while the row is being removed.
                homeMenuClick.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        ImageView imgMenu;
        TextView txtMenu;

        MenuHolder(View itemView) {
            super(itemView);
            imgMenu = itemView.findViewById(R.id.imgMenu);
            txtMenu = itemView.findViewById(R.id.txtMenu);
        }
    }
}
