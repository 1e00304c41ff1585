/*
 * Shows the signed-in user's supermarket cart and keeps its totals and cart badges in step with
 * server changes. When the view is created it fetches the cart, fills a RecyclerView through
 * CartFragmentAdapter, and adds sale price times quantity for each line into subTotal, which is
 * shown as subtotal and total with tax fixed at zero. The adapter's listener callbacks send the
 * delete and quantity requests, then adjust subTotal, the rows, and the store cart count kept in
 * AppPreference and shown on HomeActivity. The shared HomeActivity checkout button opens
 * PaymentFragment with subTotal only when it is above zero. The back button uses the "from"
 * argument to return to the screen that opened the cart.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.PaymentFragment;
import com.quatenex.znap.ui.supermarket.response.CartProducts;
import com.quatenex.znap.ui.supermarket.response.CartStoreInfo;
import com.quatenex.znap.ui.supermarket.response.GetCartResponse;
import com.quatenex.znap.ui.supermarket.response.StoreProducts;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartFragment extends BaseFragment {
    /**
     * Static, so every instance shares the last "from" value read from arguments. The back handler
     * reads it at click time, after onViewCreated has stored it.
     */
    public static String fromCartPage;
    /**
     * Running cart subtotal in AED. The load loop adds to it, the delete and quantity callbacks
     * adjust it, and checkout reads it both as its guard and as the total it passes on.
     */
    double subTotal = 0;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtMsg)
    TextView txtMessage;
    @BindView(R.id.notification_list)
    RecyclerView cartRecycle;
    @BindView(R.id.txtSubValue)
    TextView txtSubValue;
    @BindView(R.id.txtTaxValue)
    TextView txtTaxValue;
    @BindView(R.id.txtTotalValue)
    TextView txtTotalValue;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtSub)
    TextView txtSub;
    @BindView(R.id.totalLayout)
    ConstraintLayout totalLayout;
    @BindView(R.id.imgMiddle)
    ImageView imgMiddle;
    CartFragmentAdapter fragmentAdapter;
    /**
     * Supplies the user id for every request and the store cart count that the delete handler and
     * StoreProdCount read and write.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private String authorization;
    /**
     * storeId and storeBranchId start from the arguments but are replaced by the first store info
     * entry of the cart response. offerId and offerType come only from the arguments and are
     * handed on to payment.
     */
    private String storeId, storeBranchId, offerId, offerType, storeProductId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkcart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are static views on HomeActivity shared by all screens. The cart shows the status
        // bar and hides the rotating count badge while it is open.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        HomeActivity.rotateView.setVisibility(View.GONE);
        HomeActivity.tvCount.setVisibility(View.GONE);
        txtHead.setText("CART");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("fromCartPage", fromCartPage + "000");

                // Go back to the screen the cart was opened from
                int pos = -1;
                // Maps the "from" argument to an index for the second switch. An unrecognised
                // value leaves -1, so no case matches and the back click does nothing.
                switch (fromCartPage) {
                    case "storelist":
                        pos = 0;
                        break;
                    case "productFrag":
                        pos = 1;
                        break;
                    case "storedetail":
                        pos = 2;
                        break;
                    case "storeFrag":
                        pos = 3;
                        break;
                }
                switch (pos) {
                    case 0:
                        // Removes the cart, shows the fragment named by the same tag string, hides
                        // the checkout button, then refreshes the count badge through
                        // StoreProdCount.
                        removeFragment("cartFrag");
                        showFragment("storelist");
                        HomeActivity.fabCheckout.setVisibility(View.GONE);
                        StoreProdCount();
                        break;
                    case 1:
                        removeFragment("cartFrag");
                        showFragment("productFrag");
                        HomeActivity.fabCheckout.setVisibility(View.GONE);
                        StoreProdCount();
                        break;
                    case 2:
                        removeFragment("cartFrag");
                        showFragment("storedetail");
                        HomeActivity.fabCheckout.setVisibility(View.GONE);
                        StoreProdCount();
                        break;
                    case 3:
                        // The "storeFrag" source restarts HomeActivity and finishes the current
                        // activity instead of swapping fragments, so StoreProdCount is not called
                        // here.
                        mActivity.startActivity(new Intent(mActivity, HomeActivity.class));
                        mActivity.finish();
                        break;
                }

            }
        });

        // Arguments are optional. Without them the id fields stay null and fromCartPage keeps
        // whatever an earlier instance stored.
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            offerId = getArguments().getString("offerId");
            offerType = getArguments().getString("offerType");
            storeProductId = getArguments().getString("storeProductId");
            fromCartPage = getArguments().getString("from");
        }

        cartRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        cartRecycle.setHasFixedSize(true);


        // The Authorization header is the user id prefixed with "Bearer ". The delete and quantity
        // requests below reuse it.
        authorization = "Bearer " + appPreference.getUserId();
        // The checkout button appears before the cart has loaded. The subTotal > 0 check in its
        // click handler blocks checkout until lines have been added.
        HomeActivity.fabCheckout.setVisibility(View.VISIBLE);
        HashMap<String, Object> hash = new HashMap<>();
        hash.put("user_id", appPreference.getUserId());
        final Call<GetCartResponse> responseCall = serviceInterface.getCart(authorization, hash);
        responseCall.enqueue(new Callback<GetCartResponse>() {
            @Override
            public void onResponse(Call<GetCartResponse> call, Response<GetCartResponse> response) {
                // A non-2xx response or a status other than "success" leaves the screen as
                // inflated, with no message.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        List<CartProducts> cartProductsList = response.body().getCartProductsList();
                        // A non-empty list shows the rows and the totals panel. An empty one hides
                        // both and shows the empty-cart image and text.
                        if (cartProductsList.size() > 0) {
                            cartRecycle.setVisibility(View.VISIBLE);
                            imgMiddle.setVisibility(View.GONE);
                            txtMessage.setVisibility(View.GONE);
                            totalLayout.setVisibility(View.VISIBLE);
                            // The adapter keeps this same list object, so setQuantity calls in
                            // onItemCount and removals through removeItem are seen both by the
                            // rows and by the loops that search the list.
                            fragmentAdapter = new CartFragmentAdapter(mActivity, cartProductsList, new CartFragmentAdapter.CartFragListener() {
                                @Override
                                public void onItemDelete(final int cartItemId) {
                                    // Deletion asks for confirmation first. The dialog cannot be
                                    // cancelled by back or outside touch, so only tvRetry
                                    // (confirm) or tvCancel closes it.
                                    final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                                    dialog.setContentView(R.layout.dailog_delete_offer);
                                    dialog.setCancelable(false);

                                    TextView tvRetry = (TextView) dialog.findViewById(R.id.tvRetry);
                                    TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);

                                    tvRetry.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            HashMap<String, Object> delete = new HashMap<>();
                                            delete.put("user_id", appPreference.getUserId());
                                            delete.put("cart_item_id", cartItemId);
                                            final Call<DeleteResponse> deleteResponseCall = serviceInterface.removeCartItem(authorization, delete);
                                            deleteResponseCall.enqueue(new Callback<DeleteResponse>() {
                                                @Override
                                                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                                                    if (response.isSuccessful()) {
                                                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                            Toasty.success(mActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                            // The removed line leaves the totals too.
                                                            for (CartProducts line : cartProductsList) {
                                                                // Cart item ids arrive as strings and are parsed to
                                                                // match the int id from the adapter. A non-numeric
                                                                // id would throw NumberFormatException.
                                                                if (Integer.parseInt(line.getCartItemId()) == cartItemId) {
                                                                    // Subtracts the line's sale price times its current
                                                                    // quantity, which onItemCount keeps up to date. For
                                                                    // example, removing 2 x 12.50 from 32.25 leaves
                                                                    // 7.25.
                                                                    subTotal -= line.getSalePrice() * line.getQuantity();
                                                                }
                                                            }
                                                            // Rounds to two decimals so repeated double
                                                            // subtraction does not leave a drift such as
                                                            // 7.2500000001 in subTotal, which checkout passes
                                                            // on.
                                                            subTotal = Math.round(subTotal * 100) / 100.0;
                                                            txtSubValue.setText("AED " + String.format(Locale.US, "%.2f", subTotal));
                                                            // The total copies the subtotal text because tax is
                                                            // always shown as zero.
                                                            txtTotalValue.setText(txtSubValue.getText().toString());
                                                            // Runs after the totals loop because that loop finds
                                                            // the line in the same list. Removing it first would
                                                            // leave the subtotal unchanged.
                                                            fragmentAdapter.removeItem(cartItemId);
                                                            // The count drops only while it is positive, so it
                                                            // never goes below zero. The badge text shows the
                                                            // new value.
                                                            if (appPreference.getStoreCartCount() > 0) {
                                                                appPreference.putStoreCartCount(appPreference.getStoreCartCount() - 1);
                                                                StoreProducts storeProducts = new StoreProducts();
                                                                storeProducts.setCartCount(appPreference.getStoreCartCount());
                                                                HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));

                                                            }
                                                            // Once the stored count reaches zero, the cart frame
                                                            // on HomeActivity and the totals panel are hidden.
                                                            if (appPreference.getStoreCartCount() == 0) {
                                                                HomeActivity.frameCart.setVisibility(View.GONE);
                                                                totalLayout.setVisibility(View.GONE);
                                                            } else {
                                                                HomeActivity.frameCart.setVisibility(View.VISIBLE);
                                                                totalLayout.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                                    Toasty.error(mActivity, "Could not remove the item, please try again", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            // The dialog closes as soon as the request is queued,
                                            // not when the response arrives.
                                            dialog.dismiss();

                                        }
                                    });
                                    tvCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }

                                @Override
                                public void onItemCount(int cartItemId, int quantity) {
                                    Log.v("qunatity", quantity + "");
                                    HashMap<String, Object> hash = new HashMap<>();
                                    hash.put("user_id", appPreference.getUserId());
                                    hash.put("cart_item_id", cartItemId);
                                    hash.put("quantity", quantity);

                                    // The update endpoint answers with the same DeleteResponse
                                    // shape as removal, so only its status is checked.
                                    Call<DeleteResponse> quantityResponseCall = serviceInterface.updateCartItem(authorization, hash);
                                    quantityResponseCall.enqueue(new Callback<DeleteResponse>() {
                                        @Override
                                        public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                                            if (response.isSuccessful()) {
                                                DeleteResponse body = response.body();
                                                if (body.getStatus().equalsIgnoreCase("success")) {
                                                    // The line's new quantity moves the totals by its sale price per unit.
                                                    for (CartProducts line : cartProductsList) {
                                                        if (Integer.parseInt(line.getCartItemId()) == cartItemId) {
                                                            // Adds price times the change before storing the new
                                                            // quantity. Storing it first would make the
                                                            // difference zero. For example, a 12.50 line going
                                                            // from 2 to 3 adds 12.50, and going from 3 to 1
                                                            // subtracts 25.00.
                                                            subTotal += line.getSalePrice() * (quantity - line.getQuantity());
                                                            line.setQuantity(quantity);
                                                        }
                                                    }
                                                    // Unlike the delete path, subTotal is not rounded
                                                    // here. Only the displayed text is rounded to two
                                                    // decimals.
                                                    txtSubValue.setText("AED " + String.format(Locale.US, "%.2f", subTotal));
                                                    txtTotalValue.setText(txtSubValue.getText().toString());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                            Toasty.error(mActivity, "Could not update the quantity, please try again", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                }
                            });
                            cartRecycle.setAdapter(fragmentAdapter);

                            // Each line adds its sale price times its quantity. For example, 2 x
                            // 12.50 and 1 x 7.25 give 32.25, shown as "AED 32.25".
                            for (int i = 0; i < cartProductsList.size(); i++) {
                                subTotal += cartProductsList.get(i).getSalePrice() * cartProductsList.get(i).getQuantity();
                            }
                            txtSubValue.setText("AED " + String.format(Locale.US, "%.2f", subTotal));
                            // Tax is not computed. It is always shown as AED 0.00.
                            txtTaxValue.setText("AED 0.00");
                            txtTotalValue.setText(txtSubValue.getText().toString());
                            List<CartStoreInfo> storeInfoList = response.body().getStoreInfoList();
                            // The first store info entry supplies the header logo, location and
                            // city. It also sets the store and branch ids that checkout sends.
                            if (storeInfoList.size() > 0) {
                                Glide.with(mActivity).load(storeInfoList.get(0).getStoreLogo()).into(imgLogo);
                                txtName.setText(storeInfoList.get(0).getStoreLocation());
                                txtSub.setText(storeInfoList.get(0).getStoreCity());
                                storeId = storeInfoList.get(0).getStoreId();
                                storeBranchId = storeInfoList.get(0).getStoreBranchId();
                            }
                        } else {
                            totalLayout.setVisibility(View.GONE);
                            cartRecycle.setVisibility(View.GONE);
                            imgMiddle.setVisibility(View.VISIBLE);
                            txtMessage.setVisibility(View.VISIBLE);
                            txtMessage.setText("Your cart is empty");

                        }
                    }
                }
            }

            // A network failure is ignored, so the screen stays blank with no message.
            @Override
            public void onFailure(Call<GetCartResponse> call, Throwable t) {

            }
        });

        // Each new cart view replaces the listener on the shared HomeActivity button, so the most
        // recent instance handles checkout.
        HomeActivity.fabCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart, or one whose response has not arrived yet, has a subtotal of 0
                // and gets "No items here" instead.
                if (subTotal > 0) {
                    Log.v("cartFrag", "click===" + offerId);
                    // The cart is hidden rather than removed, and PaymentFragment is added into
                    // frameLayout under the tag "payFrag".
                    hideFragment("cartFrag");
                    PaymentFragment fragment = new PaymentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("offerId", offerId);
                    bundle.putString("storeId", storeId);
                    bundle.putString("branchId", storeBranchId);
                    bundle.putString("offerType", offerType);
                    // Passes the raw double subTotal as the amount to pay. Offer, store and branch
                    // ids go along as strings.
                    bundle.putDouble("total", subTotal);
                    fragment.setArguments(bundle);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(R.id.frameLayout, fragment, "payFrag");
                    transaction.commit();
                    // Hides HomeActivity's status bar, bottom bar and all floating buttons so the
                    // payment screen has the whole layout.
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                    HomeActivity.fabCheckout.setVisibility(View.GONE);
                    if (HomeActivity.fabCart.getVisibility() == View.VISIBLE) {
                        HomeActivity.fabCart.setVisibility(View.GONE);
                    }
                    if (HomeActivity.fabimage.getVisibility() == View.VISIBLE) {
                        HomeActivity.fabimage.setVisibility(View.GONE);
                    }
                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                } else {
                    Toasty.error(mActivity, "No items here", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Restores the store-browsing controls on HomeActivity: disables and hides fabimage, shows
     * fabCart, and shows the rotating count badge with the stored count only when that count is
     * above zero.
     */
    private void StoreProdCount() {
        HomeActivity.fabimage.setVisibility(View.INVISIBLE);
        HomeActivity.fabimage.setEnabled(false);
        HomeActivity.fabCart.setVisibility(View.VISIBLE);
        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }
}
