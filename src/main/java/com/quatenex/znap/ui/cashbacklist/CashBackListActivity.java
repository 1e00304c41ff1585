/*
 * Shows a sample receipt and, when the got-it button is tapped, asks for camera and storage
 * permissions through TedPermission, then opens UploadActivity for a result. The image Uris that
 * come back in onActivityResult are passed to PreviewActivity, together with the "from" and
 * "offerId" extras read in onCreate. Leaving by the back button or the back arrow restores the
 * bottom bar, floating button and status layout, which are static views on HomeActivity, and
 * refreshes the claim-count badge. The activity registers with the shared main-thread bus in
 * onCreate and unregisters in onDestroy, so ImageItem events reach it only between those calls.
 * Both that event and a successful upload response call delete on the private ZnapDir directory
 * and move to the thank-you screen.
 */
package com.quatenex.znap.ui.cashbacklist;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.bus.MainThreadBus;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.quatenex.znap.helper.filecompress.FileCompress;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.preview.ImageItem;
import com.quatenex.znap.ui.preview.PreviewActivity;
import com.quatenex.znap.ui.upload.UploadActivity;
import com.quatenex.znap.utils.UiUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as the CashBackListView for its presenter, so upload results come back through
 * onUploadResponse and the loading and error hooks below.
 */
public class CashBackListActivity extends BaseActivity implements CashBackListView {

    /**
     * Request code matched in onRequestPermissionsResult; the got-it button path gets its outcome
     * from the TedPermission listener instead.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1002;
    /**
     * Request code for UploadActivity; onActivityResult does not compare it and handles any
     * RESULT_OK result that carries data.
     */
    private static final int REQUEST_UPLOAD = 1003;
    @BindView(R.id.tv_ok_got)
    TextView tvGotIt;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imageView15)
    ImageView imgReceipt;
    private CashBackListPresenter cashBackListPresenter;
    /**
     * The storage and camera flags are set in onPermissionDenied from
     * shouldShowRequestPermissionRationale; the two location flags keep their default false in
     * this class.
     */
    private boolean coarseLocationRationale, fineLocationRationale, readStorageRationale, writestorageRationale, cameraRationale;
    private Navigator navigator;
    private FileCompress fileCompress;
    private List<File> fileList = new ArrayList<>();
    private List<File> compressedLsit = new ArrayList<>();
    private MainThreadBus mainThreadBus;
    /**
     * Holds the Uris last returned by UploadActivity under "urilist", replaced on every accepted
     * result.
     */
    List<Uri> list = new ArrayList<>();
    private String storeID, storeBranchID, fromPage, offerId;
    private AlertDialog dialog;
    /**
     * Read by getcount for the stored claim count shown on HomeActivity.
     */
    private AppPreference appPreference=AppController.getInstance().getAppPreference();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recsam);
        // API 19 and 20 get the translucent status flag because Window.setStatusBarColor exists
        // only from API 21.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // Lets the layout draw under the status bar while keeping its insets stable when system
        // bars change.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the translucent flag is cleared again, since while it is set the status
            // bar colour set on the next line would not take effect.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The extras may be absent, leaving fromPage and offerId null; the permission-granted
        // listener checks fromPage for null before comparing it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromPage = extras.getString("from");
            offerId = extras.getString("offerId");
        }
        navigator = AppController.getInstance().getNavigator();
        // Binding has to come before the listeners below, because they use the bound views tvGotIt
        // and imgBack.
        ButterKnife.bind(this);
        mainThreadBus = AppController.getInstance().getBus();
        // Paired with the unregister call in onDestroy, so bus events reach this activity only
        // while it exists.
        mainThreadBus.register(this);
        cashBackListPresenter = new CashBackListPresenter();
        cashBackListPresenter.setView(this);
        Glide.with(this).load(R.raw.receipt_sample).into(imgReceipt);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() only schedules the close, so the HomeActivity views below are still
                // updated within this same click.
                finish();
                // The bottom bar, floating button and status layout are restored, and the badge
                // refreshed, only when the bar is not already visible.
                if (HomeActivity.customBottomBar.getVisibility()!=View.VISIBLE){
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    getcount();
                }
            }
        });
        tvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On grant, UploadActivity is started for a result; on denial, a dialog either
                // sends the user to this app's settings or closes the screen.
                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent capture = new Intent(CashBackListActivity.this, UploadActivity.class);
                        capture.putExtra("from", fromPage);
                        // The null check runs first so a missing "from" extra does not throw;
                        // offerId is forwarded only for the offers flow, compared without regard
                        // to case.
                        if (fromPage != null && fromPage.equalsIgnoreCase("offers")) {
                            capture.putExtra("offerId", offerId);
                        }
                        startActivityForResult(capture, REQUEST_UPLOAD);
                        // Unlike the back paths, this one checks the static bar for null and
                        // restores the views only when the bar is GONE, not when it is INVISIBLE.
                        if (HomeActivity.customBottomBar != null && HomeActivity.customBottomBar.getVisibility()==View.GONE){
                            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                            HomeActivity.fabimage.setVisibility(View.VISIBLE);
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            getcount();
                        }
                    }
                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        // The rationale is read again for each permission after the denial, when
                        // the system's answer reflects the latest request.
                        writestorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        Log.v("booleanres", fineLocationRationale + "==" + coarseLocationRationale + "==" + writestorageRationale + "==" + readStorageRationale);
                        if ((!fineLocationRationale || !coarseLocationRationale || !writestorageRationale || !readStorageRationale || cameraRationale)) {
                            // The dialog cannot be dismissed by tapping outside it, and each of
                            // its two buttons ends by finishing this activity.
                            new AlertDialog.Builder(CashBackListActivity.this).setCancelable(false).setTitle("Permission needed").setMessage("Znap needs camera and storage permissions to upload your receipts. \n" +"Please go to Settings and enable these permissions to upload.\n"+
                                    "Settings -> Apps -> Znap -> Permissions")
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Opens this app's details page in system settings;
                                            // the "package" Uri built from getPackageName()
                                            // selects which app is shown.
                                            Intent i2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            i2.setData(Uri.fromParts("package",getPackageName(), null));
                                            startActivity(i2);
                                            finish();
                                        }
                                    }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    dialogInterface.cancel();
                                    finish();
                                }
                            }).create().show();
                        }
                    }
                };

                // Asks for camera and both storage permissions in one request; the listener above
                // receives the combined outcome.
                TedPermission.with(CashBackListActivity.this)
                        .setPermissionListener(permissionlistener)
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .check();
            }
        });
    }

    /**
     * Reads the stored claim count and updates HomeActivity's badge views: both branches set the
     * rotate view and count text to GONE, and only a positive count, for example 3, is also
     * written into the text as "3".
     */
    public void getcount (){
        int intValue = appPreference.getClaimCount();
        Log.v("claimCount1",""+intValue);

        if(intValue> 0)
        {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.tvCount.setText(""+intValue);
        }
        else
        {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled, and only the first entry of grantResults decides
        // between the denial toast and the grant path.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if ((grantResults[0] == PackageManager.PERMISSION_DENIED)) {
                Toast.makeText(this, "Sorry!!!, you can't use this app without granting permission", Toast.LENGTH_LONG).show();
            } else {
                Log.v("permission", "granted");
                Intent intent = new Intent(this, UploadActivity.class);
                intent.putExtra("from", fromPage);
                if (fromPage.equalsIgnoreCase("offers")) {
                    intent.putExtra("offerId", offerId);
                }
                // This path starts UploadActivity without asking for a result, unlike the got-it
                // button, and this screen finishes right after.
                startActivity(intent);
                finish();
                if (HomeActivity.customBottomBar.getVisibility()!=View.VISIBLE){
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    getcount();
                }
            }
        }
    }

    /**
     * Sets or clears the given flag bits on the window's attributes; for example, on=false with
     * FLAG_TRANSLUCENT_STATUS ANDs the flags with that bit's complement, so every other bit is
     * left unchanged.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the LayoutParams copy take effect only once they are written back to the
        // window.
        win.setAttributes(winParams);
    }

    /**
     * The loading and error callbacks from the presenter are accepted, but on this screen they
     * show nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onUploadResponse(UploadResponse response) {
        // Only a non-null response whose status equals "success" exactly counts as success; the
        // presenter passes only non-null responses.
        if (response != null && response.getStatus().equals("success")) {
            UiUtils.showToast(this,"Upload Success");
            // Calls delete on the app-private ZnapDir directory, the same one that
            // saveToInternalStorage writes images into.
            File mediaStorageDir = getContext().getDir("ZnapDir", Context.MODE_PRIVATE);
            if (mediaStorageDir.exists()) {
                mediaStorageDir.delete();
            }
            navigator.navigateToThankyouActivity(this);
        } else {
            UiUtils.showToast(this, response.getMessage());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The compressed list is emptied on every result, including cancelled ones, before the
        // result code is checked.
        compressedLsit.clear();
        // A result is handled only when it is RESULT_OK and carries data; otherwise nothing is
        // opened.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // The result must carry a serializable list of Uris under "urilist". It is passed
                // on to PreviewActivity as "images", with "from" and "offerId".
                list = (List<Uri>) extras.getSerializable("urilist");
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", (Serializable) list);
                bundle.putString("from", fromPage);
                bundle.putString("offerId", offerId);
                // PreviewActivity receives the Uris and both ids as extras of a plain start, not a
                // start for a result.
                startActivity(new Intent(this, PreviewActivity.class).putExtras(bundle));
            }
        }
    }

    /**
     * Decodes the content Uri into a bitmap through the content resolver and stores it with
     * saveToInternalStorage; after an IOException the bitmap is still null and is passed on as
     * null.
     */
    private File setBitmap(Uri contentUri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return saveToInternalStorage(bitmap);
    }

    /**
     * Writes the bitmap into app-private ZnapDir under the name millis_random.jpeg, where random
     * is below 100000, so millis 123456 and draw 4521 give 123456_4521.jpeg; the path is returned
     * even when writing threw.
     */
    private File saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("ZnapDir", Context.MODE_PRIVATE);
        Random r = new Random();
        File mypath = new File(directory, System.currentTimeMillis() + "_" + r.nextInt(100000) + ".jpeg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mypath;
    }

    // Bus event: the upload finished, so clear the local image directory and move on
    @Subscribe
    public void setImageItem(ImageItem imageItem) {
        // Performs the same directory cleanup and thank-you navigation as a successful
        // onUploadResponse; the fields of the ImageItem payload are not read.
        File mediaStorageDir = getContext().getDir("ZnapDir", Context.MODE_PRIVATE);

        if (mediaStorageDir.exists()) {
            mediaStorageDir.delete();
        }
        navigator.navigateToThankyouActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events once the
        // activity is destroyed.
        mainThreadBus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; the HomeActivity views are then
        // restored in the same way as for the back arrow.
        super.onBackPressed();
        finish();
        if (HomeActivity.customBottomBar.getVisibility()!=View.VISIBLE){
            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
            HomeActivity.fabimage.setVisibility(View.VISIBLE);
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
            getcount();
        }
    }
}
