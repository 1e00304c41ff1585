/*
 * Shows the user's cashback offers for the current Thursday-to-Wednesday week in a list with a
 * running total, and lets the user change quantities or delete offers. The fragment creates a
 * CashBackPresenter, registers itself as its view and requests the list; each list response goes
 * to OnCashBackResponse, which fills the adapter and the total. Quantity and delete taps arrive
 * from CashBackAdapter through the click-manager callbacks, go to the presenter, and on success
 * trigger a fresh list request. It reads and writes widgets held statically by HomeActivity
 * (status bar, progress bar, badges), and the host activity must implement OnDeleteFromCashBack.
 */
package com.quatenex.znap.ui.cashback;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.cashback.CashBackResponse;
import com.quatenex.znap.data.response.cashback.OffersItem;
import com.quatenex.znap.data.response.changequantity.ChangeQuantityResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CashBackFragment extends BaseFragment implements CashBackView, CashBackAdapter.CashbackClickManager {


    @BindView(R.id.rv_cashback)
    RecyclerView rvCashback;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtTotalcash)
    TextView txtTotalCash;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.txtLabel)
    TextView txtLabel;
    private Navigator navigator;
    private CashBackPresenter cashBackPresenter;
    private AppPreference appPreference;
    private CashBackAdapter cashBackAdapter;
    private CashBackResponse cashBackResponse;
    private AlertDialog dialog;
    /**
     * Static, so the value is shared by every instance; holds the number of offers in the latest
     * list and drives the empty label and the claim-count update after a delete.
     */
    public static int itemSize;
    /**
     * Static; set from each successful list response and sent as the redemption id with every
     * quantity change.
     */
    public static int redemptionId;
    /**
     * Host activity, cast in onAttach; told of each confirmed deletion just before the delete
     * request is sent.
     */
    public OnDeleteFromCashBack onDeleteFromCashBack;
    /**
     * Handle to the endless pulse animation on the date label, kept so onDestroyView can stop it.
     */
    private YoYo.YoYoString rope;
    /**
     * Position and parsed quantity of the last plus tap, recorded by onItemPlus.
     */
    int cashbackItempos;
    int quantityValue;
    /**
     * Set to true once a quantity change comes back without a success status.
     */
    boolean toast = false;



    /**
     * When the fragment is shown again, repaints HomeActivity's shared status bar: a two-colour
     * gradient from top-left to bottom-right on API 24 and above, the offers_top_bg drawable below
     * that.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pageStyle(new int[]{Color.parseColor("#4A90E8"), Color.parseColor("#09DAE1")});
            } else {
                HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.offers_top_bg);
            }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Requires the host context to implement OnDeleteFromCashBack; otherwise the cast failure is
     * rethrown with the context's name, so a wrong host fails at attach time rather than on the
     * first delete.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            onDeleteFromCashBack= (OnDeleteFromCashBack) context;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener. */
            throw new ClassCastException(context.toString()
                    + " must implement listener");
        }
    }

    /**
     * Builds a square-cornered linear gradient from the given colours, in array order from
     * top-left to bottom-right, and sets it as the status bar background.
     */
    private void pageStyle(int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gradientDrawable.setCornerRadius(0f);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        HomeActivity.statusBarlayout.setBackground(gradientDrawable);
    }

    /**
     * Inflates the layout, binds the views and reads the user preferences that later requests need
     * for the user id.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashback, container, false);
        ButterKnife.bind(this, view);
        appPreference = AppController.getInstance().getAppPreference();
        if (HomeActivity.statusBarlayout.getVisibility() != View.VISIBLE) {
            HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Cashback List");
        txtLabel.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
        // Shows the week as two day-and-short-month dates; for example, on a Monday the range runs
        // from four days back to two days ahead.
        tvDate.setText(String.format("%s - %s", getPreviousThursday(), getNextWednesday()));

        Techniques techniques = Techniques.Pulse;

        Techniques mTechnique = (Techniques) tvDate.getTag();
        // Pulses the date label in 1200 ms cycles until the view is destroyed. The listener
        // callbacks are empty.
        rope = YoYo.with(techniques)
                .duration(1200)
                .repeat(YoYo.INFINITE)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(tvDate);

        // Hides a HomeActivity layout while this screen is set up.
        HomeActivity.constraintLayout.setVisibility(View.GONE);
        navigator = AppController.getInstance().getNavigator();
        // setView must come before cashBack, because cashBack calls view.showLoading without a
        // null check.
        cashBackPresenter = new CashBackPresenter();
        cashBackPresenter.setView(this);
        cashBackPresenter.cashBack(appPreference.getUserId());
        rvCashback.setLayoutManager(new LinearLayoutManager(getContext()));
        cashBackAdapter = new CashBackAdapter(getContext(), this);
        rvCashback.setAdapter(cashBackAdapter);
        imgBack.setVisibility(View.VISIBLE);
        // imgBack was hidden above and is made visible here, so the back arrow ends up shown;
        // tapping it starts a new HomeActivity and finishes the hosting activity.
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, HomeActivity.class));
                mActivity.finish();
            }
        });
    }


    /**
     * Syncs HomeActivity's claim badge with the stored claim count: shown with the number when
     * above zero, hidden otherwise.
     */
    public void getcount() {
        int count = this.appPreference.getClaimCount();
        if (count > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText("" + count);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the endless pulse before the view goes away so it no longer drives the released date
     * label, then drops the handle so a later call does nothing.
     */
    @Override
    public void onDestroyView() {
        if (rope != null) {
            rope.stop(true);
            rope = null;
        }
        super.onDestroyView();
    }

    /**
     * The loading and error callbacks are empty, so presenter progress and error messages have no
     * visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Accepts the list only when the response is non-null, has offers, reports status "success"
     * and the offer list is non-empty; anything else shows the empty label and a zero total.
     */
    @Override
    public void OnCashBackResponse(CashBackResponse cashBackResponse) {
        this.cashBackResponse = cashBackResponse;
        if (cashBackResponse != null && cashBackResponse.getOffers() != null && cashBackResponse.getStatus().equals("success") && cashBackResponse.getOffers().size() > 0) {
            this.itemSize = cashBackResponse.getOffers().size();
            Log.d("itemsize", "" + cashBackResponse.getOffers().size());
            // Kept statically for later quantity-change requests.
            redemptionId = cashBackResponse.getRedemptionId();
            cashBackAdapter.setList(cashBackResponse.getOffers());
            if (itemSize == 0) {
                txtLabel.setVisibility(View.VISIBLE);
            } else {
                txtLabel.setVisibility(View.GONE);
            }
            // The total is the sum of quantity times cashback per offer; for example, offers (2 x
            // 5) and (1 x 3) give 13, shown as "AED 13.00". Locale.US keeps the decimal point a
            // dot whatever the device locale.
            double totalcash = 0;
            for (int i = 0; i < cashBackResponse.getOffers().size(); i++) {
                totalcash += cashBackResponse.getOffers().get(i).getQuantity() * cashBackResponse.getOffers().get(i).getCashback();
            }
            txtTotalCash.setText(String.format("AED %s", String.format(Locale.US, "%.2f", totalcash)));
        } else {
            // Replaces any earlier offers with an empty list so none stay on screen.
            itemSize = 0;
            ArrayList<OffersItem> offersItems = new ArrayList<>();
            cashBackAdapter.setList(offersItems);
            txtLabel.setVisibility(View.VISIBLE);
            txtTotalCash.setText(String.format("AED %s", "0.00"));

        }
    }

    /**
     * A successful quantity change reloads the whole list so the total is recomputed from server
     * data; any other outcome, including a null response, shows the "Maximum limit reached"
     * message.
     */
    @Override
    public void OnQuentityResponse(ChangeQuantityResponse changeQuantityResponse) {
        if (changeQuantityResponse != null && changeQuantityResponse.getStatus().equals("success")) {
            cashBackPresenter.cashBack(appPreference.getUserId());
        } else {
            toast = true;
            Toasty.info(mActivity, "Maximum limit reached", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success, reloads the list and, without waiting for the reload, updates the claim count
     * using the list cached before the delete.
     */
    @Override
    public void OnDeleteResponse(DeleteResponse deleteResponse) {
        if (deleteResponse != null && deleteResponse.getStatus().equals("success")) {
            cashBackPresenter.cashBack(appPreference.getUserId());
            Log.d("deleteItem", "" + cashBackResponse.getOffers().size());
            // Worked case: with itemSize 3 and a stored claim count of 3, the count becomes 2 and
            // the badge shows 2; with itemSize 1 the count is stored as 0, the empty label appears
            // and the badge hides.
            int itemscount = 0;
            if (itemSize == 1) {
                itemSize = 0;
                txtLabel.setVisibility(View.VISIBLE);
            } else {
                itemSize = cashBackResponse.getOffers().size();
            }
            if (itemSize >= 1) {
                itemscount = (appPreference.getClaimCount() - 1);
            }
            appPreference.putClaimCount(itemscount);
            // Hides the progress bar that was shown when the delete was confirmed.
            HomeActivity.mainPrgbar.setVisibility(View.GONE);
            if (appPreference.getClaimCount() > 0) {
                HomeActivity.frameCash.setVisibility(View.VISIBLE);
                HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
            } else {
                HomeActivity.frameCash.setVisibility(View.GONE);
            }


        } else {
            // On failure, only a toast is shown and the progress bar hidden; the list and the
            // counts stay as they were.
            UiUtils.showToast(mActivity, "Offer could not be deleted.");
            HomeActivity.mainPrgbar.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation in a dialog that back presses and outside taps can't dismiss; a null
     * item shows nothing.
     */
    @Override
    public void onItemDelete(final OffersItem offersItem, int pos) {
        if (offersItem != null) {
            final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
            dialog.setContentView(R.layout.dailog_delete_offer);
            dialog.setCancelable(false);
            TextView tvRetry = (TextView) dialog.findViewById(R.id.tvRetry);
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tvCancel);
            tvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tells the host first, then shows the shared progress bar that
                    // OnDeleteResponse hides, then requests the delete by user, offer and
                    // redemption-info ids.
                    onDeleteFromCashBack.onDeleteItem(String.valueOf(offersItem.getOfferId()));
                    HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                    cashBackPresenter.getDelete(appPreference.getUserId(), String.valueOf(offersItem.getOfferId()), String.valueOf(offersItem.getRedemptioninfoId()));

                    dialog.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Sends the new quantity string with the stored redemptionId; the server decides the result
     * and OnQuentityResponse reacts to it.
     */
    @Override
    public void onItemMins(OffersItem offersItem, String quentity) {
        cashBackPresenter.getMins(appPreference.getUserId(), quentity, String.valueOf(offersItem.getOfferId()), String.valueOf(redemptionId));

    }

    /**
     * Records the tapped position and quantity, then sends the same quantity-change request as
     * onItemMins; parseInt throws NumberFormatException if the quantity is not a whole number.
     */
    @Override
    public void onItemPlus(OffersItem offersItem, String quantity, int pos, int cashback) {
        cashbackItempos = pos;
        quantityValue = Integer.parseInt(quantity);
        cashBackPresenter.getMins(appPreference.getUserId(), quantity, String.valueOf(offersItem.getOfferId()), String.valueOf(redemptionId));

    }

    /**
     * Returns the most recent Thursday, today included, as day and short month in the device
     * locale, by moving the calendar back 0 to 6 days; on a Saturday, for example, it goes back 2.
     */
    public String getPreviousThursday() {
        Calendar calendar = Calendar.getInstance();
        int diffDays = 0;
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                diffDays -= 3;
                break;
            case Calendar.MONDAY:
                diffDays -= 4;
                break;
            case Calendar.TUESDAY:
                diffDays -= 5;
                break;
            case Calendar.WEDNESDAY:
                diffDays -= 6;
                break;
            case Calendar.THURSDAY:
                //today is thursday
                break;
            case Calendar.FRIDAY:
                diffDays -= 1;
                break;
            case Calendar.SATURDAY:
                diffDays -= 2;
                break;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        calendar.add(Calendar.DAY_OF_MONTH, diffDays);

        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Returns the coming Wednesday, today included, moving forward 0 to 6 days; paired with
     * getPreviousThursday the two offsets always add up to 6, so the range spans seven days, e.g.
     * on a Thursday 0 back and 6 ahead.
     */
    public String getNextWednesday() {
        Calendar calendar = Calendar.getInstance();
        int diffDays = 0;
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                diffDays += 3;
                break;
            case Calendar.MONDAY:
                diffDays += 2;
                break;
            case Calendar.TUESDAY:
                diffDays += 1;
                break;
            case Calendar.WEDNESDAY:
                //today is wednesday, the end of the current week
                break;
            case Calendar.THURSDAY:
                diffDays += 6;
                break;
            case Calendar.FRIDAY:
                diffDays += 5;
                break;
            case Calendar.SATURDAY:
                diffDays += 4;
                break;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        calendar.add(Calendar.DAY_OF_MONTH, diffDays);

        return simpleDateFormat.format(calendar.getTime());
    }


    /**
     * Implemented by the host activity, as checked in onAttach; receives the offer id as a string
     * when a deletion is confirmed.
     */
    public interface OnDeleteFromCashBack {
        void onDeleteItem(String id);
    }

}
