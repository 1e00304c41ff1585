/*
 * Shows the screen that follows a successful payment. It reads the reference, the amount and the
 * cashback, promo and voucher amounts from the intent extras, binds the layout's views and shows
 * or hides each amount row depending on whether its value parses to more than zero. Amounts are
 * shown with two decimals in US locale. Tapping the close image asks the Play in-app review API
 * for a review flow. Pressing back clears the task and starts the home screen again.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.home.HomeActivity;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

/**
 * The fields annotated with BindView stay null until ButterKnife.bind runs in onCreate, which
 * happens after setContentView.
 */
public class CartThankYouActivity extends AppCompatActivity {

  @BindView(R.id.imgClose)
  ImageView imgClose;
  @BindView(R.id.imgPayLogo)
  ImageView imgPayLogo;
  @BindView(R.id.txtAed)
  TextView txtAed;
  @BindView(R.id.txtRefValue)
  TextView refValue;
  @BindView(R.id.consCash)
  ConstraintLayout consCash;
  @BindView(R.id.imgStore)
  ImageView imgStoreLogo;
  @BindView(R.id.txtAedAmount3)
  TextView txtAedAmount3;

  @BindView(R.id.view2)
  View view2;

  @BindView(R.id.view1)
  View view1;

  @BindView(R.id.view0)
  View view0;
  @BindView(R.id.consZnapCash)
  ConstraintLayout consZnapCash;
  @BindView(R.id.imgCash)
  ImageView imgCashLogo;
  @BindView(R.id.txtAedAmount4)
  TextView txtAedAmount4;
  @BindView(R.id.txtAedAmount1)
  TextView txtAedAmount1;
  @BindView(R.id.txtVoucher)
  TextView txtVoucher;
  @BindView(R.id.linearCash)
  LinearLayout linearCash;
  @BindView(R.id.cardRedeem)
  CardView cardRedeem;
  @BindView(R.id.txtAmtRedeem)
  TextView txtAmtRedeem;
  @BindView(R.id.cardView)
  CardView cardView;
  @BindView(R.id.consShow)
  ConstraintLayout consShow;
  @BindView(R.id.consPromoCash)
  ConstraintLayout consPromoCash;
  @BindView(R.id.txtPromoAmount)
  TextView txtPromoAmount;
  /**
   * These values are copied from the launching intent's extras and stay null when a key is absent
   * or there is no bundle. Amounts are kept as strings and parsed only where they are displayed.
   */
  private String reference, status, offer_type, payAmount, cashback, redeemVouch, storeCashback, znapCashback, promoCash,
          znapMessage;
  private boolean giftCard;

  /**
   * Reads the current layout params, ORs the flag in or ANDs with its complement, then writes the
   * params back so other flags are untouched; for example flags 0b0101 with flag 0b0100 and
   * on=false gives 0b0001.
   */
  public static void setWindowFlag(Activity activity, final int flag, boolean on) {
    Window win = activity.getWindow();
    WindowManager.LayoutParams winParams = win.getAttributes();
    if (on) {
      winParams.flags |= flag;
    } else {
      winParams.flags &= ~flag;
    }
    win.setAttributes(winParams);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Starts false so the flag stays false when the intent carries no extras.
    giftCard = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.thankyou_cart_new);

    // Binding must follow setContentView, because the views are looked up in the window's decor
    // view.
    ButterKnife.bind(CartThankYouActivity.this);

    // On API 19 and 20 the status bar is made translucent through the window flag. From API 21 the
    // flag is cleared and the bar colour is set to transparent instead, since setStatusBarColor
    // exists only from that level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      setWindowFlag(CartThankYouActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setWindowFlag(CartThankYouActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      reference = bundle.getString("refValue");
      status = bundle.getString("status");
      offer_type = bundle.getString("offerType");
      payAmount = bundle.getString("payAmount");
      txtAed.setText("AED " + payAmount);
      refValue.setText(reference);
      cashback = bundle.getString("cashback");
      // getBoolean returns false when the key is absent.
      giftCard = bundle.getBoolean("giftCard");
      redeemVouch = bundle.getString("redeemvouch");
      storeCashback = bundle.getString("st_cash");
      znapCashback = bundle.getString("zn_cash");
      promoCash = bundle.getString("pr_cash");
      znapMessage = bundle.getString("zn_message");
    }

    Log.v("cartAnim", status + "====" + offer_type + "======" + giftCard + "=======" + redeemVouch + "===" + storeCashback + "===" + znapCashback + "=====---" + promoCash);

    // Glide.with(activity) ties the load of the raw animated resource to this activity's
    // lifecycle.
    Glide.with(CartThankYouActivity.this)
            .load(R.raw.all_the_best)
            .into(imgPayLogo);

    // The empty check runs first, so parseDouble is never reached for null or empty text. A zero
    // or negative value hides both the row and its divider view (view0 here); a value of "12.5" is
    // shown as 12.50.
    if (!TextUtils.isEmpty(promoCash) && Double.parseDouble(promoCash) > 0) {
      consPromoCash.setVisibility(View.VISIBLE);
      txtPromoAmount.setText(String.format(Locale.US, "%.2f", Double.parseDouble(promoCash)));
    } else {
      consPromoCash.setVisibility(View.GONE);
      view0.setVisibility(View.GONE);
    }

    // This follows the same pattern for the znap cashback row, using view2 as the divider.
    if (!TextUtils.isEmpty(znapCashback) && Double.parseDouble(znapCashback) > 0) {
      consZnapCash.setVisibility(View.VISIBLE);
      txtAedAmount4.setText(String.format(Locale.US, "%.2f", Double.parseDouble(znapCashback)));
    } else {
      consZnapCash.setVisibility(View.GONE);
      view2.setVisibility(View.GONE);
    }

    // This follows the same pattern for the store cashback row, using view1 as the divider.
    if (!TextUtils.isEmpty(storeCashback) && Double.parseDouble(storeCashback) > 0) {
      consCash.setVisibility(View.VISIBLE);
      txtAedAmount3.setText(String.format(Locale.US, "%.2f", Double.parseDouble(storeCashback)));

    } else {
      consCash.setVisibility(View.GONE);
      view1.setVisibility(View.GONE);
    }

    // The summary block and card are hidden only when neither the znap nor the store cashback is
    // positive, and the promo amount plays no part. INVISIBLE keeps their space in the layout.
    // Otherwise the total from the cashback extra is shown, so "7" appears as 7.00.
    if ((TextUtils.isEmpty(znapCashback) || !(Double.parseDouble(znapCashback) > 0))
            && (TextUtils.isEmpty(storeCashback) || !(Double.parseDouble(storeCashback) > 0))) {
      linearCash.setVisibility(View.INVISIBLE);
      cardView.setVisibility(View.INVISIBLE);
    } else {
      linearCash.setVisibility(View.VISIBLE);
      txtAedAmount1.setText(String.format("" + String.format(Locale.US, "%.2f", Double.parseDouble(cashback))));
    }

    // This runs after the cashback check, so a positive redeemed amount overrides the card
    // visibility set there and swaps in the redeem card.
    if (!TextUtils.isEmpty(redeemVouch) && Double.parseDouble(redeemVouch) > 0) {
      cardView.setVisibility(View.INVISIBLE);
      cardRedeem.setVisibility(View.VISIBLE);
      txtAmtRedeem.setText(String.format("" + String.format(Locale.US, "%.2f", Double.parseDouble(redeemVouch))));
    }

    refValue.setText(reference);
    // setText(null) leaves the TextView empty when the message extra is absent.
    txtVoucher.setText(znapMessage);


    // The close image only starts the review request and does not finish the activity; leaving the
    // screen goes through onBackPressed.
    imgClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showRateApp();
      }
    });


  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * super finishes this activity. Home then starts with CLEAR_TASK and NEW_TASK, so the whole task
   * stack, including the payment screens, is replaced by a fresh home screen.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();

    Intent i = new Intent(CartThankYouActivity.this, HomeActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
            | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(i);
    finish();
  }

  /**
   * Margins are applied only when the view's layout params support margins, and requestLayout
   * makes the change take effect; other params types are left as they are.
   */
  private void setMargins(View view,
                          int left, int top, int right, int bottom) {
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      p.setMargins(left, top, right, bottom);
      view.requestLayout();
    }
  }

  /**
   * Requests a ReviewInfo asynchronously. On success it launches the review flow with that info;
   * an unsuccessful task logs the exception message, and the failure listener shows an error
   * toast. The completion listener of the launched flow takes no further action.
   */
  private void showRateApp() {
    ReviewManager manager = ReviewManagerFactory.create(this);
    Task<ReviewInfo> request = manager.requestReviewFlow();
    request.addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        // We got the ReviewInfo object
        ReviewInfo reviewInfo = task.getResult();

        Task<Void> flow = manager.launchReviewFlow(CartThankYouActivity.this, reviewInfo);
        flow.addOnCompleteListener(task1 -> {
          // Nothing to do once the review flow has finished.
        });
      } else {
        Log.e("reveiewError", task.getException().getMessage() + " =====");
      }
    }).addOnFailureListener(e -> Toasty.error(CartThankYouActivity.this, "In-App Request Failed", Toast.LENGTH_SHORT).show());
  }
}
