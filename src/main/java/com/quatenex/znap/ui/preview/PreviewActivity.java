/*
 * Runs the receipt upload in stages. onCreate reads the extras, then fills the pager and the "n /
 * total" counter. The upload button starts compressAndUpload, which turns each Uri into a file,
 * compresses the files one after another, and passes the finished list to upload. upload then
 * picks one of three endpoints from fromPage. The two direct Retrofit calls and the presenter path
 * all end in onUploadResponse, which hides the loading dialog and either finishes the screen or
 * shows the server's message. The screen also reads and clears the store screens' static
 * parmsList.
 */
package com.quatenex.znap.ui.preview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.quatenex.znap.helper.filecompress.FileAttachmentSelector;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.supermarket.ZnapayDetailFragment;
import com.quatenex.znap.utils.RxJavaUtils;
import com.quatenex.znap.utils.UiUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Shows the receipt pictures given as "images" (a list of Uris) and uploads them, compressed.
 * The "from" extra picks the claim: "stores" uploads a store receipt for the store and branch
 * the store screens left in their static parmsList, "offers" a brand receipt for "offerId", and
 * anything else a plain receipt through PreviewPresenter. On success ImageItem(true) is posted
 * on the bus (CashBackListActivity then opens the thank-you screen) and this screen closes.
 */
public class PreviewActivity extends AppCompatActivity implements PreviewView {

    /**
     * Starts as an empty list so the pager and the checks work when no extras arrive. It is
     * replaced by the "images" extra when extras are present.
     */
    private List<Uri> images = new ArrayList<>();
    /**
     * fromPage selects the endpoint in upload. offerId is only used for "offers".
     */
    private String fromPage, offerId;
    private PreviewPresenter previewPresenter;
    private AppPreference appPreference;
    /**
     * Built from ApiClient's Retrofit when the activity is constructed. It serves the store and
     * brand endpoints, while plain receipts go through PreviewPresenter's AppRepo.
     */
    private ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    private AlertDialog dialog;
    private TextView txtCount;
    private View btnUpload;
    /**
     * Kept so onDestroy can cancel a compression that is still running.
     */
    private Subscription compressSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        appPreference = AppController.getInstance().getAppPreference();
        previewPresenter = new PreviewPresenter();
        previewPresenter.setView(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // CashBackListActivity hands on the pictures UploadActivity returned.
            images = (List<Uri>) extras.getSerializable("images");
            fromPage = extras.getString("from");
            offerId = extras.getString("offerId");
        }

        txtCount = findViewById(R.id.txtCount);
        btnUpload = findViewById(R.id.btnUpload);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter keeps this same list instance, so its page count follows the list.
        viewPager.setAdapter(new PreviewPager(this, images));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // The page-change listener does not fire for the first page, so the counter is filled for
        // position 0 by hand.
        showPosition(0);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pictures, nothing is compressed or sent.
                if (images.isEmpty()) {
                    showError("Please add a picture of your receipt");
                } else {
                    compressAndUpload();
                }
            }
        });
    }

    private void showPosition(int position) {
        // Turns the zero-based page into a one-based label. For example, position 1 with three
        // images shows "2 / 3", and an empty list shows an empty label.
        txtCount.setText(images.isEmpty() ? "" : (position + 1) + " / " + images.size());
    }

    private void compressAndUpload() {
        // Shown before compression starts and kept up until onUploadResponse or one of the failure
        // handlers hides it.
        showLoading();
        // A copy of the list is streamed, so later changes to images cannot affect the running
        // chain. concatMap compresses one picture at a time in page order, and toList emits one
        // list only after all of them finish. As a result, upload runs once, with the files in
        // page order. A failure on any single picture, including an IOException from toFile, sends
        // the whole chain to the error handler.
        compressSubscription = Observable.from(new ArrayList<>(images))
                .concatMap(new Func1<Uri, Observable<File>>() {
                    @Override
                    public Observable<File> call(Uri uri) {
                        try {
                            return AppController.getInstance().getFileCompressor().compress(PreviewActivity.this, toFile(uri));
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .toList()
                .compose(RxJavaUtils.<List<File>>applyObserverSchedulers())
                .subscribe(new Action1<List<File>>() {
                    @Override
                    public void call(List<File> files) {
                        // Reached only after every picture has been compressed.
                        upload(files);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // No upload is attempted once any picture fails.
                        throwable.printStackTrace();
                        hideLoading();
                        showError("Could not read the picture, please take it again");
                    }
                });
    }

    /**
     * Our own captures are file Uris; anything else (a content Uri) is copied to a file first.
     */
    private File toFile(Uri uri) throws IOException {
        // A file Uri maps straight to its path with no copy. Any other scheme is copied to a file
        // with a time-stamped "receipt_" name.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        return FileAttachmentSelector.copyToFile(this, uri, "receipt_" + System.currentTimeMillis());
    }

    private void upload(List<File> files) {
        // The user id is sent both as the Bearer token value and as a form field.
        String userId = appPreference.getUserId();
        // ZnapayDetailFragment's list wins when both store screens have left one.
        List<String> storeParams = ZnapayDetailFragment.parmsList != null
                ? ZnapayDetailFragment.parmsList : StoreDetailFragment.parmsList;
        // Entries 1 and 2 are read, so the list must hold at least three. For example, "stores"
        // with a two-entry list falls through to the plain receipt upload through the presenter.
        if ("stores".equalsIgnoreCase(fromPage) && storeParams != null && storeParams.size() >= 3) {
            service.storeReceiptUpload("Bearer " + userId, textPart(userId), textPart(storeParams.get(1)),
                    textPart(storeParams.get(2)), fileParts(files)).enqueue(uploadCallback);
        } else if ("offers".equalsIgnoreCase(fromPage) && offerId != null) {
            // "offers" without an offerId also falls through to the plain upload.
            service.brandReceiptUpload("Bearer " + userId, textPart(userId), textPart(offerId),
                    fileParts(files)).enqueue(uploadCallback);
        } else {
            // The presenter calls showLoading again, and that is harmless because showLoading only
            // shows a dialog that is not already showing.
            previewPresenter.upload(files, userId);
        }
    }

    /**
     * Shared by the store and brand calls. For a non-2xx reply, Retrofit's body() is null, and
     * onUploadResponse treats a null body as a failure with a generic message.
     */
    private final Callback<UploadResponse> uploadCallback = new Callback<UploadResponse>() {
        @Override
        public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
            onUploadResponse(response.body());
        }

        @Override
        public void onFailure(Call<UploadResponse> call, Throwable t) {
            // Called for network or conversion failures, when there is no response to read.
            hideLoading();
            showError("Something went wrong");
        }
    };

    private RequestBody textPart(String value) {
        // Every text field goes out as a text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Each file goes under the same form name "file" with its own file name, and each is typed
     * image/jpeg whatever the compressor produced.
     */
    private List<MultipartBody.Part> fileParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }

    @Override
    public void onUploadResponse(UploadResponse uploadResponse) {
        // Hiding first means the dialog closes on both success and failure.
        hideLoading();
        // The status is compared without regard to case. A null body fails this check.
        if (uploadResponse != null && "success".equalsIgnoreCase(uploadResponse.getStatus())) {
            UiUtils.showToast(this, "Upload Success");
            if ("stores".equalsIgnoreCase(fromPage)) {
                // used up: a later store upload must not reuse this store
                ZnapayDetailFragment.parmsList = null;
                StoreDetailFragment.parmsList = null;
            }
            // Posted before finish, so CashBackListActivity receives the event while this screen
            // closes.
            AppController.getInstance().getBus().post(new ImageItem(true));
            finish();
        } else {
            // Falls back to a generic text when there is no body or no message.
            showError(uploadResponse != null && uploadResponse.getMessage() != null
                    ? uploadResponse.getMessage() : "Something went wrong");
        }
    }

    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(this);
        }
        // Guarded because the presenter path calls showLoading a second time while the dialog is
        // already up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog, stops any compression still running, and detaches the presenter so
        // its later callbacks find no view.
        hideLoading();
        if (compressSubscription != null) {
            compressSubscription.unsubscribe();
        }
        previewPresenter.destroyView();
        super.onDestroy();
    }
}
