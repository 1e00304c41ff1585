/*
 * Shows a web page in a WebView under a title and a back button, and links the page to native
 * screens through JavaScript bridges. Arguments supply the URL, the title and a "from" tag. The
 * tag is kept in a static field and decides which bridge the page gets and where the back button
 * returns. Bridge calls are posted to the main thread, then hide or remove this fragment (tag
 * "specialFrag") and add a subscription or store detail fragment into R.id.frameLayout. The
 * fragment reads and changes static views on HomeActivity, so those must be set before this view
 * is created.
 */
package com.quatenex.znap.ui.newhome;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.supermarket.SubscriptionFragment;
import com.quatenex.znap.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.txtHead)
    TextView txtHead;

    /**
     * Read from the "weburl" and "webtitle" arguments. They stay null when the fragment has no
     * arguments.
     */
    private String webUrl, webTitle;

    /**
     * Evaluated when the fragment is constructed, so AppController's instance must already exist
     * at that point.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();

    /**
     * Static, so it is shared by every instance and outlives this one. onViewCreated writes it
     * only when arguments exist, so a fragment without arguments acts on the tag left by an
     * earlier one.
     */
    public static String fromSecialPage;

    private String from;

    /**
     * Told true when the page closes, either by the back button or by the page's "complete" call.
     * It is null after the no-argument constructor, hence the null checks.
     */
    private InfoComplete infoComplete;


    public SpecialFragment(InfoComplete infoComplete) {
        this.infoComplete = infoComplete;
    }

    /**
     * Used when Android recreates the screen. There is no listener to tell then.
     */
    public SpecialFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding the three fields here is what lets onViewCreated use them.
        View view = inflater.inflate(R.layout.layout_specials, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unchecks every bottom menu item, so no tab appears selected while the page is shown.
        for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
            HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
        }

        if (getArguments() != null) {
            webUrl = getArguments().getString("weburl");
            webTitle = getArguments().getString("webtitle");

            txtHead.setText(webTitle);
            txtHead.setVisibility(View.VISIBLE);
            // Each lookup returns null for a missing key, and a null tag matches none of the
            // bridge branches below.
            fromSecialPage = getArguments().getString("from");
        }

        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the bridges to be callable. No caching means each open fetches
        // the page again. DOM storage and the database are enabled for pages that use web storage.
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        new WebAppInterface3(mActivity);

        // Tag matching ignores case and is guarded against null or empty. For example, "VIDEO"
        // exposes InfoBannerInterface as window.Android, and "home" exposes WebAppInterface3 as
        // Subscription. "pay" and any other tag expose no bridge. Bridges are added before loadUrl
        // because the WebView injects them on the next page load.
        if (!TextUtils.isEmpty(fromSecialPage) && (fromSecialPage.equalsIgnoreCase("info") || fromSecialPage.equalsIgnoreCase("video"))) {
            webView.addJavascriptInterface(new InfoBannerInterface(mActivity), "Android");
        } else if (!TextUtils.isEmpty(fromSecialPage) && fromSecialPage.equalsIgnoreCase("pay")) {
            Log.v("webpage", "payment");
        } else if (!TextUtils.isEmpty(fromSecialPage) && fromSecialPage.equalsIgnoreCase("home")) {
            Log.i("fromSpecialll", fromSecialPage + " &&&&&&");
            webView.addJavascriptInterface(new WebAppInterface3(mActivity), "Subscription");
        }
        webView.loadUrl(webUrl);


        // Closes the page, notifies the listener, and then shows the screen that matches the
        // stored tag.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeFragment("specialFrag");
                if (infoComplete != null) infoComplete.OnClick(true);

                for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                    HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
                }

                if (fromSecialPage.equalsIgnoreCase("video")) {

                    // A video page returns to the search category screen when a SearchCatFragment
                    // is held under "searchcat", and to home otherwise.
                    if (getFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                        showFragment("searchcat");
                    } else {
                        showFragment("home");
                    }
                    bottomBar();

                } else if (fromSecialPage.equalsIgnoreCase("pay")) {
                    // The pay, subs and redeem branches only show the earlier fragment. They leave
                    // the bottom bar as it is.
                    showFragment("payFrag");
                } else if (fromSecialPage.equalsIgnoreCase("subs")) {
                    showFragment("subsFrag");
                } else if (fromSecialPage.equalsIgnoreCase("redeem")) {
                    showFragment("redeemFrag");
                } else if (fromSecialPage.equalsIgnoreCase("viewstore")) {
                    showFragment("viewstore");
                    bottomBar();
                } else {
                    // Covers "home", "info" and every unmatched tag: shows home, restores the
                    // bars, and leaves only offers_normal checked.
                    showFragment("home");
                    bottomBar();

                    for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                        HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
                    }
                    HomeActivity.customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
                }
            }
        });
    }

    /**
     * Shows the bottom bar and the floating image, then each badge only for a positive count. For
     * example, a claim count of 3 shows frameCash with "3", and 0 hides it with GONE so it takes
     * no space.
     */
    private void bottomBar() {

        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);

        if (appPreference.getClaimCount() > 0) {
            HomeActivity.frameCash.setVisibility(View.VISIBLE);
            HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
        } else {
            HomeActivity.frameCash.setVisibility(View.GONE);
        }
        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.frameCart.setVisibility(View.VISIBLE);
            HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            HomeActivity.frameCart.setVisibility(View.GONE);
        }
    }

    /**
     * Bridge that the page sees as "Subscription" when the tag is "home". The constructor only
     * stores the context and logs.
     */
    class WebAppInterface3 {
        Context mContext;

        WebAppInterface3(Context c) {
            mContext = c;
            Log.i("storeeeeeeee", "info");
        }

        /**
         * Hides this fragment first, so it stays in the manager under the new screen. Then it
         * reads store_id, offer_id and amount from the page's JSON and adds a SubscriptionFragment
         * tagged "subsFrag".
         */
        @JavascriptInterface
        public void showMessage(String str) {
            // The page calls the bridge on its own thread; the screen changes run on the main one.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("storeeeeeeee", str);
                    hideFragment("specialFrag");
                    try {
                        // Invalid JSON or a missing key throws JSONException. The catch then only
                        // prints it: nothing is added, and this fragment stays hidden because the
                        // hide has already run.
                        JSONObject jsonObject = new JSONObject(str);

                        Log.v("store id :", jsonObject.getString("store_id") + "\n" +
                                " amount :" + jsonObject.getString("amount"));

                        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
                        Bundle b = new Bundle();
                        b.putString("storeId", jsonObject.getString("store_id"));
                        // The offer type is fixed to "subscription", and "from" tells the next
                        // screen it was opened from this page.
                        b.putString("offerType", "subscription");
                        b.putString("offerId", jsonObject.getString("offer_id"));
                        b.putString("from", "specialFrag");
                        b.putString("vouch_amt", jsonObject.getString("amount"));
                        subscriptionFragment.setArguments(b);
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        // add rather than replace, so fragments already in the container stay
                        // underneath.
                        ft.add(R.id.frameLayout, subscriptionFragment, "subsFrag");
                        ft.commit();
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        HomeActivity.constraintLayout.setVisibility(View.GONE);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Lets the opener learn that the page has closed. The only value passed in the shown code is
     * true.
     */
    public interface InfoComplete {
        void OnClick(boolean isCompleted);
    }

    /**
     * Bridge that the page sees as "Android" when the tag is "info" or "video".
     */
    public class InfoBannerInterface {
        Context c;

        InfoBannerInterface(Context c) {
            this.c = c;
        }

        @JavascriptInterface
        public void returnApp(String str) {
            // The page calls the bridge on its own thread; the screen changes run on the main one.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("storeeeeeeee", str);
                    // Only "complete", in any case, closes the page and notifies the listener. Any
                    // other string is only logged.
                    if (str.equalsIgnoreCase("complete")) {
                        removeFragment("specialFrag");
                        if (infoComplete != null) infoComplete.OnClick(true);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openStore(String str) {
            // The page calls the bridge on its own thread; the screen changes run on the main one.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("output = ", str);

                    try {

                        // Parsing runs before the fragment is removed, so invalid JSON or a
                        // missing store_id or offer_type leaves the page open.
                        JSONObject jsonObject = new JSONObject(str);

                        Log.v("store id :", jsonObject.getString("store_id") + "\n" +
                                " offer_type :" + jsonObject.getString("offer_type"));

                        // Unlike showMessage, this removes the fragment rather than hiding it, and
                        // it hides the bottom bar, floating image and rotateView for the store
                        // screen.
                        removeFragment("specialFrag");

                        HomeActivity.customBottomBar.setVisibility(View.GONE);
                        HomeActivity.fabimage.setVisibility(View.GONE);
                        HomeActivity.rotateView.setVisibility(View.GONE);

                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", jsonObject.getString("store_id"));
                        bundle.putString("offerType", jsonObject.getString("offer_type"));
                        bundle.putString("from", "specialFrag");

                        StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                        storeDetailFragment.setArguments(bundle);

                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        // The store screen is tagged "storedetail" and receives the page's store
                        // id and offer type.
                        ft.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                        ft.commit();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
