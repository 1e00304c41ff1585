package com.quatenex.znap.ui.ReferPending;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.refercashbackpending.UsersItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per referred friend whose referral cashback is still pending: name, sign-up date and a
 * "Remind" button that reports the row's id and the friend's user id to the click manager.
 */
public class ReferPendingAdapter extends RecyclerView.Adapter<ReferPendingAdapter.PendingHolder> {

    private List<UsersItem> usersItems;
    private LayoutInflater inflater;
    private ReferPendingClickManager clickManager;

    public ReferPendingAdapter(Context context, ReferPendingClickManager clickManager) {
        this.clickManager = clickManager;
        inflater = LayoutInflater.from(context);
        this.usersItems = new ArrayList<>();
    }

    public interface ReferPendingClickManager {
        void getItemClick(int id, int userId);
    }

    /**
     * A null list is ignored. Otherwise the rows are replaced by a copy of the list.
     */
    public void setList(List<UsersItem> list) {
        if (list == null) {
            return;
        }
        usersItems.clear();
        usersItems.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PendingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PendingHolder(inflater.inflate(R.layout.item_refer_pending, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PendingHolder holder, int position) {
        UsersItem item = usersItems.get(position);
        holder.tvName.setText(item.getName());
        // date_of_signup arrives as whatever JSON type the server sent; it is shown as text.
        holder.tvDate.setText(item.getDateOfSignup() == null ? "" : String.valueOf(item.getDateOfSignup()));
        holder.tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickManager.getItemClick(item.getId(), item.getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return usersItems.size();
    }

    class PendingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_remind)
        TextView tvRemind;

        public PendingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
