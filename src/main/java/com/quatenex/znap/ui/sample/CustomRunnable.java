package com.quatenex.znap.ui.sample;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

/**
 * Project : Znap
 */
public class CustomRunnable implements Runnable {
    /**
     * The constructor always replaces this starting value.
     */
    public long millisUntilFinished = 40000;
    Handler handler;
    public TextView tvHour;
    public TextView tvDays;
    public TextView tvMins;
    public TextView tvSeconds;
    ImageView imageView;

    public CustomRunnable(Handler handler, TextView tvDays, TextView tvHour, TextView tvMins, TextView tvSeconds, long millisUntilFinished, ImageView imageView) {
        this.handler = handler;
        this.tvDays = tvDays;
        this.tvHour = tvHour;
        this.tvMins = tvMins;
        this.tvSeconds = tvSeconds;
        this.millisUntilFinished = millisUntilFinished;
        this.imageView = imageView;
    }

    // Shows the remaining time split into days, hours, minutes and seconds, then ticks again after one second
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void run() {
        String hms = "";
        // Integer division drops the remainder at each step. Example: 90061000 ms gives 90061 s,
        // 1501 min, 25 h and 1 day, shown as 01, 01, 01, 01.
        long totalSeconds = millisUntilFinished / 1000;
        long totalMinutes = totalSeconds / 60;
        long totalHours = totalMinutes / 60;
        long days = totalHours / 24;
        if (days != 0) {
            hms = (days + " :") + (totalHours % 24) + ":" + (totalMinutes % 60) + ":" + (totalSeconds % 60);
        } else {
            hms = (totalHours % 24) + ":" + (totalMinutes % 60) + ":" + (totalSeconds % 60);
        }
        // %02d pads to at least two digits, so a count of 100 or more shows all of its digits.
        tvDays.setText("" + String.format("%02d", (int) (days)));
        tvHour.setText("" + String.format("%02d", (int) (totalHours % 24)));

        tvMins.setText("" + String.format("%02d", (int) (totalMinutes % 60)));
        tvSeconds.setText("" + String.format("%02d", (int) (totalSeconds % 60)));

        Log.d("DEV123",hms);

        // Reposts itself on the same handler, so the ticks continue until zero has been shown or this
        // runnable is removed from the handler.
        if (millisUntilFinished > 0) {
            // One second is taken off per tick, matching the delay of the repost below.
            millisUntilFinished = millisUntilFinished - 1000;
            handler.postDelayed(this, 1000);
        }

    }

}
