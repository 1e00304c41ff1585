/*
 * Shows a two-field support form and posts it to the server for the signed-in user. onViewCreated
 * finds the views and wires the back arrow and Send. Send runs sendMessage, which checks both
 * fields, locks the form through setSending and enqueues the request. The callback unlocks the
 * form, then either thanks the user, clears the fields and leaves the page, or shows a generic
 * error. The view fields are looked up once and reused by the callback.
 */
package com.quatenex.znap.ui.contactus;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.search.AddSearchResponse;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In-app "Contact Us" form for a signed-in user: subject and message go to user/support with the
 * user id. Back (arrow or key) is handled by HomeActivity, which removes the "contactus" page.
 */
public class ContactUsFragment extends BaseFragment {

    /**
     * Both are created when the fragment object is constructed, so AppController.getInstance()
     * must already return a ready instance at that point.
     */
    private ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    private AppPreference appPreference = AppController.getInstance().getAppPreference();

    private EditText edtSubject, edtMessage;
    private Button btnSend;
    private ProgressBar prgBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        ImageView imgHead = view.findViewById(R.id.imgHead);
        TextView txtHead = view.findViewById(R.id.txtHead);
        edtSubject = view.findViewById(R.id.edtSubject);
        edtMessage = view.findViewById(R.id.edtMessage);
        btnSend = view.findViewById(R.id.btnSend);
        prgBar = view.findViewById(R.id.mainPrgbar);

        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);
        // The header is used as a text title here, and the header image is hidden in its place.
        txtHead.setText("Contact Us");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    private void sendMessage() {
        String subject = edtSubject.getText().toString();
        String message = edtMessage.getText().toString();
        // If either field is empty, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            Toasty.error(mActivity, "Please fill your subject and message", Toast.LENGTH_SHORT).show();
            return;
        }
        // Locks the button before enqueueing, so a second tap cannot send a duplicate message
        // while the first is in flight.
        setSending(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getUserId());
        map.put("subject", subject);
        map.put("message", message);
        // The same user id goes into the body map and also after "Bearer " in the header argument.
        service.postSupport("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<AddSearchResponse>() {
            @Override
            public void onResponse(Call<AddSearchResponse> call, Response<AddSearchResponse> response) {
                // The reply may arrive after the user has left the page; this check keeps the
                // callback from touching mActivity and views of a detached fragment.
                if (!isAdded()) return;
                setSending(false);
                AddSearchResponse body = response.body();
                // Retrofit gives a null body for a non-2xx reply, so that case lands in the error
                // branch, as does any status other than "success" in any letter case.
                if (body != null && "success".equalsIgnoreCase(body.getStatus())) {
                    Toasty.success(mActivity, "Thank you, we will get back to you soon", Toast.LENGTH_SHORT).show();
                    edtSubject.setText("");
                    edtMessage.setText("");
                    // Leaving through onBackPressed lets HomeActivity remove the page the same way
                    // the back arrow does.
                    mActivity.onBackPressed();
                } else {
                    Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddSearchResponse> call, Throwable t) {
                if (!isAdded()) return;
                setSending(false);
                Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setSending(boolean sending) {
        btnSend.setEnabled(!sending);
        // An alpha of 0.3 greys the disabled button, and the spinner shows only while a request is
        // pending.
        btnSend.setAlpha(sending ? .3f : 1f);
        prgBar.setVisibility(sending ? View.VISIBLE : View.GONE);
    }
}
