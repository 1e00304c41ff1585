/*
 * RecyclerView adapter for store comments. Each row shows the commenter's name, a first-letter
 * badge on a randomly tinted circle, a star rating, the comment text and a relative time label.
 * Rows read the list by position, and refreshingComments rebinds every row after that list has
 * changed in place. The date parser and dateString are shared by all bind calls, so binding must
 * stay on one thread.
 */
package com.quatenex.znap.ui.supermarket.response;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class StoreCommentAdapter extends RecyclerView.Adapter<StoreCommentAdapter.StoreCommentHolder> {
    /**
     * Expects an English three-letter weekday, then day, month name, four-digit year and 24-hour
     * time. Locale.ENGLISH keeps the day and month names matching on devices set to other
     * languages.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
    String dateString;
    private Context context;
    private List<Comments> commentsList;

    public StoreCommentAdapter(Context context) {
        this.context = context;
    }

    public StoreCommentAdapter(Context context, List<Comments> commentsList) {
        this.context = context;
        this.commentsList = commentsList;
    }

    public void refreshingComments() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoreCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_comment, parent, false);

        return new StoreCommentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCommentHolder holder, int position) {
        Comments comments = commentsList.get(position);

        holder.txtUser.setText(comments.getUsername());
        // The rating string must parse as a float; null or non-numeric text throws here.
        holder.ratingBar.setRating(Float.parseFloat(comments.getRating()));
        holder.txtComments.setText(comments.getComment());
        // The badge shows the first character of the username, so the username must be non-empty.
        holder.imgUser.setText(comments.getUsername().substring(0, 1));
        // A new random opaque color is drawn on each bind, so a row's badge color changes whenever
        // it is rebound.
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        Drawable unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.circle);
        // mutate gives this drawable its own state, so tinting one row does not tint the circle
        // drawable used by other rows.
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, color);
        holder.imgUser.setBackground(wrappedDrawable);
        // A null date becomes an empty string. parse rejects it, so the time label is cleared.
        if (commentsList.get(position).getDateAdded() != null) {
            dateString = commentsList.get(position).getDateAdded();
        } else {
            dateString = "";
        }

        try {
            Log.v("timezone", dateString);
            // The parsed text carries no zone, so it is read as Dubai local time before converting
            // to epoch millis.
            inputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
            Date date = inputFormat.parse(dateString);
            long millis = date.getTime();
            // Uses minute resolution and abbreviated wording, so a comment less than a minute old
            // rounds to zero minutes, which the next check replaces with "now".
            CharSequence dat = DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            if (dat.toString().equalsIgnoreCase("0 min ago")) {
                holder.txtDaysGo.setText("now ");
            } else {
                holder.txtDaysGo.setText(dat + " ");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtDaysGo.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    class StoreCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUser)
        TextView imgUser;
        @BindView(R.id.txtUser)
        TextView txtUser;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.txtDaysGo)
        TextView txtDaysGo;
        @BindView(R.id.txtComments)
        TextView txtComments;
        public StoreCommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
