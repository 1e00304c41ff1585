package com.quatenex.znap.ui.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;

/**
 * "Help" page of the drawer and the profile menu: the help web page for this user, built like
 * the other web pages (brochures, history) from a base ending in "uid=" plus the user id.
 * HomeActivity's Back steps back through wvHelp's own pages before closing it. The system property
 * "znap.help.url" names another help page, as "znap.quiz.url" does for the quiz.
 */
public class HelpFragment extends BaseFragment {

    public static String helpUrl = System.getProperty("znap.help.url", "https://app.example/help/help?uid=");

    public static WebView wvHelp;

    private AppPreference appPreference = AppController.getInstance().getAppPreference();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wvHelp = view.findViewById(R.id.web_link);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        ImageView imgLogo = view.findViewById(R.id.imgLogo);
        TextView txtHead = view.findViewById(R.id.txtHead);
        final View consPage = view.findViewById(R.id.consPage);
        TextView txtWeb = view.findViewById(R.id.txtWeb);

        imgLogo.setVisibility(View.GONE);
        txtHead.setText("Help");
        txtWeb.setText("Loading Help ...");
        consPage.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        WebSettings webSettings = wvHelp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wvHelp.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                consPage.setVisibility(View.GONE);
            }
        });
        wvHelp.loadUrl(helpUrl + appPreference.getUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        wvHelp = null;
    }
}
