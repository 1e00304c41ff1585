package com.quatenex.znap.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.bus.MainThreadBus;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.quatenex.znap.ui.preview.ImageItem;
import com.quatenex.znap.ui.preview.PreviewPager;
import com.quatenex.znap.ui.preview.PreviewPresenter;
import com.quatenex.znap.ui.preview.PreviewView;
import com.quatenex.znap.utils.RxJavaUtils;
import com.quatenex.znap.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.functions.Action1;

/**
 * Preview screen that compresses the images it receives and uploads them through PreviewPresenter,
 * reporting success on the app's main-thread bus.
 */
public class SampleActivity extends AppCompatActivity implements PreviewView {

    private List<Uri> list;
    private List<File> fileList = new ArrayList<>();
    private PreviewPager pagerAdapter;
    private MainThreadBus mainThreadBus;

    private PreviewPresenter previewPresenter;
    private Dialog dialog;
    private Navigator navigator;
    private AppPreference appPreference;
    private List<Uri> uriList;
    private List<File> compressedLsit = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        ButterKnife.bind(this);

        previewPresenter = new PreviewPresenter();
        previewPresenter.setView(this);

        mainThreadBus = AppController.getInstance().getBus();
        navigator = AppController.getInstance().getNavigator();
        appPreference = AppController.getInstance().getAppPreference();

        // Registered here and unregistered in onStop, so the activity receives bus events only
        // between onCreate and its first onStop.
        mainThreadBus.register(this);

        if (getIntent().getExtras() != null) {
            // compressImage compares the number of compressed files against the size of this list
            // to decide when to upload.
            uriList = (List<Uri>) getIntent().getSerializableExtra("urilist");
        }
    }

    /**
     * Compresses one image off the main thread and collects the result in compressedLsit. The
     * upload starts from the callback that brings compressedLsit to the size of uriList. Errors
     * are printed and reported through showError, and no upload starts.
     */
    private void compressImage(final String Path, final int position) {
        AppController.getInstance().getFileCompressor().compress(this, new File(Path))
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File compressedFile) {
                        Log.e("Compresses Path", compressedFile.getAbsolutePath());
                        compressedLsit.add(compressedFile);

                        // upload once every image has been compressed
                        if (compressedLsit.size() == uriList.size()) {
                            previewPresenter.upload(compressedLsit, appPreference.getUserId());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showError("Could not read the picture, please take it again");
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * If decoding throws IOException, bitmap stays null; null is then returned, because
     * saving the image fails.
     */
    private File setBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return saveToInternalStorage(bitmap);

    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mainThreadBus != null) {
            mainThreadBus.unregister(this);
        }
    }

    /**
     * Writes into the app-private "ZnapDir" folder under a name built from the current millis and
     * a random number from 0 to 99999, e.g. "<millis>_4821.jpeg". Any write error is printed and
     * null is returned.
     */
    private File saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the directory if it does not exist yet.
        File directory = cw.getDir("ZnapDir", Context.MODE_PRIVATE);
        Random rn = new Random();
        File mypath = new File(directory, System.currentTimeMillis() + "_" + rn.nextInt(100000) + ".jpeg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            mypath.delete();
            mypath = null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mypath;
    }

    @Override
    public void onUploadResponse(UploadResponse uploadResponse) {
        // The status check ignores case. On success, ImageItem(true) is posted on the bus before
        // this activity finishes.
        if (uploadResponse != null && uploadResponse.getStatus().equalsIgnoreCase("success")) {
            UiUtils.showToast(this, "Upload Success");
            mainThreadBus.post(new ImageItem(true));
            finish();
        } else {
            Toast.makeText(this, uploadResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(this);
            dialog.show();
        } else {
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
    public void showError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
