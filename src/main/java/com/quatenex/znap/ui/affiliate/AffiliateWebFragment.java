/*
 * Shows an affiliate's page in a WebView, taking the name and URL from its arguments. It appends
 * the stored user id to the URL, sets the status bar to draw over the layout, and shows an
 * "Opening" overlay for two seconds. It then loads the page with JavaScript on and caching off.
 * The back icon hands control to the activity's back handling.
 */
package com.quatenex.znap.ui.affiliate;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;

public class AffiliateWebFragment extends BaseFragment {

    @BindView(R.id.web_link)
    WebView webLink;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.txtHead)
    TextView txtHead;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.consPage)
    ConstraintLayout consPage;
    @BindView(R.id.txtWeb)
    TextView txtWeb;


    private String name;
    private String affiliateUrl;
    private String offerAction;
    private AlertDialog dialog;
    private AppPreference appPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_history,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appPreference= AppController.getInstance().getAppPreference();


        // On KitKat only, the translucent status flag is set; from Lollipop on it is cleared and a
        // transparent status bar color is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }

        if (Build.VERSION.SDK_INT >= 19){
            // From API 19 on, this lets content lay out behind the status bar.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        imgLogo.setVisibility(View.GONE);

        if (getArguments()!=null){
            name=getArguments().getString("name");
            affiliateUrl=getArguments().getString("url");

            // The user id is appended directly: a URL ending in "uid=" with user id "42" becomes
            // one ending in "uid=42".
            affiliateUrl=affiliateUrl+appPreference.getUserId();
            Log.v("url",affiliateUrl);

            txtHead.setText(name);

        }

        consPage.setVisibility(View.VISIBLE);
        // Without arguments, name is null and the text reads "Opening null ...".
        txtWeb.setText("Opening "+name+" ...");

        // Hide the loading overlay after two seconds
        Handler handler=new Handler();
        // The Handler is created on the main thread, so the overlay is hidden there after 2000 ms
        // whether or not the page has loaded.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                consPage.setVisibility(View.GONE);

            }
        },2000);


        webLink.setHorizontalScrollBarEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webLink.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webLink.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A WebChromeClient lets the WebView handle the page's JavaScript dialogs and progress.
        webLink.setWebChromeClient(new WebChromeClient());

        webLink.loadUrl(affiliateUrl);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the activity, so whatever its back handling does with this
                // added fragment applies.
                mActivity.onBackPressed();

            }
        });

    }


}
