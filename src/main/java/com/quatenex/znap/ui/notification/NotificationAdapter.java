/*
 * Renders a list of notification responses as rows in a RecyclerView. onCreateViewHolder inflates
 * the item layout and the holder binds its views. onBindViewHolder then picks a badge label,
 * background and icon from the item's type and action, shows the title only when it is non-empty,
 * and shows the item's time as a relative span. Tapping a row reports that item's notification id
 * to the listener passed in the constructor. The list is held by reference, so the item count and
 * every bind follow whatever that list contains.
 */
package com.quatenex.znap.ui.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.notifiaction.NotificationResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    private Context contexts;
    private LayoutInflater inflater;
    /**
     * Backs every position; it is read on each bind and click and is stored as given, not copied.
     */
    private List<NotificationResponse> responseList;
    responseClickListener clickListener;

    /**
     * Shared parser for the item datetime. Locale.ENGLISH lets English day and month names parse
     * on devices set to other languages. Because one instance serves every row, its time zone is
     * set before each parse.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);

    /**
     * Receives the notification id of a tapped row.
     */
    public interface responseClickListener {
        void onClickListener(int value);
    }

    public NotificationAdapter(Context contexts, List<NotificationResponse> responseList, responseClickListener clickListener) {
        this.contexts = contexts;
        this.responseList = responseList;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(contexts);
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_notification, viewGroup, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        // A string switch compares with equals, so a type must match a case exactly, including
        // letter case, and a null type throws NullPointerException. The outer type picks the badge
        // background and the inner action switch refines the label and icon.
        switch (responseList.get(position).getType()) {
            case "lucky_draw":
                holder.txtGeneral.setBackgroundResource(R.drawable.bg_lucky);

                // Action values must be non-null here too; quiz, video and scan share one label
                // and icon.
                switch (responseList.get(position).getAction()) {
                    case "quiz":
                    case "video":
                    case "scan":
                        holder.txtGeneral.setText("Lucky Draw");
                        holder.imgCircle.setImageResource(R.drawable.notify_lucky_draw);

                        break;
                    case "winner":
                        holder.txtGeneral.setText("Lucky Draw Winner");
                        holder.imgCircle.setImageResource(R.drawable.ic_general);

                        break;
                }
                break;
            case "transactional":
                holder.txtGeneral.setBackgroundResource(R.drawable.bg_trans);

                // Most actions replace the bg_trans background set above; receipt-upload,
                // redemption and declined keep it.
                switch (responseList.get(position).getAction()) {
                    case "receipt-upload":
                    case "redemption":
                        holder.txtGeneral.setText("Bill Upload");
                        holder.imgCircle.setImageResource(R.drawable.notify_bill_upload);

                        break;
                    case "cashout":
                        holder.txtGeneral.setBackgroundResource(R.drawable.notify_cashout);
                        holder.txtGeneral.setText("Cashout");
                        holder.imgCircle.setImageResource(R.drawable.cashout);

                        break;
                    case "bonus":
                        holder.txtGeneral.setBackgroundResource(R.drawable.bg_referral);
                        holder.txtGeneral.setText("Bonus");
                        holder.imgCircle.setImageResource(R.drawable.cashout);

                        break;
                    case "referral":
                        holder.txtGeneral.setBackgroundResource(R.drawable.bg_referral);
                        holder.txtGeneral.setText("Referral");
                        holder.imgCircle.setImageResource(R.drawable.referral);

                        break;
                    case "declined":
                        holder.txtGeneral.setText("Bill Declined");
                        holder.imgCircle.setImageResource(R.drawable.declined);
                        break;
                    case "znap-voucher":
                        holder.txtGeneral.setBackgroundResource(R.drawable.bg_offer_red);
                        holder.imgCircle.setImageResource(R.drawable.notify_voucher);
                        holder.txtGeneral.setText("Znap Voucher");
                        break;
                    case "znapay":
                        holder.txtGeneral.setBackgroundResource(R.drawable.bg_offer_yellow);
                        holder.imgCircle.setImageResource(R.drawable.notify_znapay);
                        holder.txtGeneral.setText("Znapay");
                        break;

                    case "redeem-voucher":
                        holder.txtGeneral.setBackgroundResource(R.drawable.bg_offer_green);
                        holder.imgCircle.setImageResource(R.drawable.redeem_icon);
                        holder.txtGeneral.setText("Redeem Voucher");
                        break;
                }

                break;
            case "promotional":
                holder.txtGeneral.setBackgroundResource(R.drawable.bg_promotion);
                holder.imgCircle.setImageResource(R.drawable.ic_gift);
                holder.txtGeneral.setText("Promotional");
                break;
            case "announcement":
                holder.txtGeneral.setBackgroundResource(R.drawable.bg_announce);
                holder.imgCircle.setImageResource(R.drawable.ic_promotional);
                holder.txtGeneral.setText("Announcement");
                break;

            // A top-level referral type gets the same background, icon and label as the
            // transactional referral action.
            case "referral":
                holder.txtGeneral.setBackgroundResource(R.drawable.bg_referral);
                holder.imgCircle.setImageResource(R.drawable.referral);
                holder.txtGeneral.setText("Referral");

                break;
        }

        // TextUtils.isEmpty treats null and empty alike, so a missing title removes the title row
        // with GONE instead of leaving blank space.
        if (!TextUtils.isEmpty(responseList.get(position).getTitle())) {
            holder.txtOrderNo.setVisibility(View.VISIBLE);
            holder.txtOrderNo.setText(responseList.get(position).getTitle());
        } else {
            holder.txtOrderNo.setVisibility(View.GONE);
        }

        holder.txtMessage.setText(responseList.get(position).getMessage());

        // A null datetime falls back to an empty string, which parse rejects with ParseException,
        // so such rows show no time.
        String dateTime = "";

        if (responseList.get(position).getDatetime() != null) {
            dateTime = responseList.get(position).getDatetime();
        }

        try {
            Log.v("timezone", dateTime);
            // The server time is read as Asia/Dubai wall-clock time before conversion to epoch
            // millis; for example, a stamp of 12:00:00 there is 08:00:00 UTC.
            inputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
            // The span is measured against the current time with minute resolution and abbreviated
            // wording, so anything under a minute old counts as zero minutes.
            CharSequence charSequence = DateUtils.getRelativeTimeSpanString(inputFormat.parse(dateTime).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            // That zero-minute text is compared ignoring case and replaced with now; any other
            // wording is shown unchanged.
            if (charSequence.toString().equalsIgnoreCase("0 min ago")) {
                holder.txtTime.setText("now");
            } else {
                holder.txtTime.setText(charSequence);
            }
        } catch (ParseException e) {
            holder.txtTime.setText("");
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return responseList.size();
    }

    /**
     * An inner, non-static class, so its click handler can reach the adapter's list and listener.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.consLayout)
        ConstraintLayout consLayout;
        @BindView(R.id.tv_order)
        TextView txtOrderNo;
        @BindView(R.id.tv_request)
        TextView txtMessage;
        @BindView(R.id.tv_min)
        TextView txtTime;
        @BindView(R.id.tv_general)
        TextView txtGeneral;
        @BindView(R.id.img_circle)
        ImageView imgCircle;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.consLayout)
        public void onViewClicked(View view) {
            // The position is read at click time rather than captured at bind, so it tracks rows
            // that have moved since binding.
            int pos = getAdapterPosition();
            switch (view.getId()) {
                case R.id.consLayout:
                    // Only the container id is bound to this handler, so this case covers every
                    // click routed here.
                    clickListener.onClickListener(responseList.get(pos).getNotificationId());
                    break;
            }
        }
    }
}
