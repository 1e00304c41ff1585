/*
 * Shows the cash-out confirmation. onCreate binds the views with ButterKnife, sets the toolbar
 * title and loads the pay_check raw resource into imgThank through Glide. A tap on tv_books opens
 * home through the app-wide Navigator and then finishes this activity.
 */
package com.quatenex.znap.ui.thankyou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;

/**
 * Shown after a cash-out request succeeded. HomeActivity has finished by then, so both the
 * "back to home" text and the Back key start it again.
 */
public class ThankYouActivity extends AppCompatActivity {

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.constaint_thank)
    ConstraintLayout constaintThank;
    @BindView(R.id.tv_books)
    TextView tvBooks;
    @BindView(R.id.img_thank)
    ImageView imgThank;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Must follow setContentView, because the @BindView fields are looked up in that layout;
        // the toolbar and image calls below need them bound.
        ButterKnife.bind(this);
        myToolbar.setTitle("Cash Out");
        Glide.with(this).load(R.raw.pay_check).into(imgThank);
    }

    @OnClick(R.id.tv_books)
    void onViewClicked() {
        // Finishing after navigating removes this screen from the back stack, so going back from
        // home does not return here.
        AppController.getInstance().getNavigator().navigateToHomeActivity(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        onViewClicked();
    }
}
