package com.quatenex.znap.ui.cashbackearn;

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
import com.quatenex.znap.data.response.refercaskback.UsersItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per referred friend whose referral cashback is completed: the friend's name and the
 * date the friend signed up.
 */
public class CashBackEarnAdapter extends RecyclerView.Adapter<CashBackEarnAdapter.EarnHolder> {

    private List<UsersItem> usersItems;
    private LayoutInflater inflater;

    public CashBackEarnAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.usersItems = new ArrayList<>();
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
    public EarnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EarnHolder(inflater.inflate(R.layout.item_refer_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EarnHolder holder, int position) {
        UsersItem item = usersItems.get(position);
        holder.tvName.setText(item.getName());
        // date_of_signup arrives as whatever JSON type the server sent; it is shown as text.
        holder.tvDate.setText(item.getDateOfSignup() == null ? "" : String.valueOf(item.getDateOfSignup()));
    }

    @Override
    public int getItemCount() {
        return usersItems.size();
    }

    class EarnHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public EarnHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
