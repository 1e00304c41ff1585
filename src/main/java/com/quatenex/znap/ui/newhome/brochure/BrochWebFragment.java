package com.quatenex.znap.ui.newhome.brochure;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiConstants;

/**
 * Shows one brochure as a web page. Arguments: "brochId" (int, appended to
 * ApiConstants.brochureWebUrl), "name" (the header title) and "from" ("home" when opened from the
 * brochure grid, "card" when opened from a loyalty card's detail page). Added under tag
 * "brochpage"; back removes it and shows the page it came from again.
 */
public class BrochWebFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgHead)
    ImageView imgHead;

    private WebView webView;

    private int brochId;
    private String name;
    private String from;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broch_web, container, false);
        ButterKnife.bind(this, view);
        webView = view.findViewById(R.id.webView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            brochId = getArguments().getInt("brochId");
            name = getArguments().getString("name");
            from = getArguments().getString("from");
        }

        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText(name);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(ApiConstants.brochureWebUrl + brochId);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("brochpage");
                // The brochure grid was hidden when this page opened; the card detail page stayed
                // shown underneath.
                if ("home".equalsIgnoreCase(from)) {
                    showFragment("brochure");
                }
            }
        });

        // Back does what the back arrow does.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    imgBack.performClick();
                    return true;
                }
                return false;
            }
        });
    }
}
