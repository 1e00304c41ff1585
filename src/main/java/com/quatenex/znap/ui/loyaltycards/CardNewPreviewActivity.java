/*
 * Captures a photo of one face of a loyalty card, crops it and uploads it. On create it reads the
 * card face and card id from the intent, runs a camera and storage permission check, and selects
 * the second camera in the EZCam list. onResume opens that camera onto the TextureView once a
 * grant has been recorded. Pressing capture saves the frame to app storage and hands it to UCrop,
 * whose result comes back through onActivityResult; handleCropResult then re-encodes and shrinks
 * the image, and SendMultipartImage posts it. A successful upload finishes the activity, while an
 * error response or a failure restores the camera screen for another try.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.quatenex.znap.helper.ezcam.EZCam;
import com.quatenex.znap.helper.ezcam.EZCamCallback;
import com.yalantis.ucrop.UCrop;

import es.dmoral.toasty.Toasty;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardNewPreviewActivity extends AppCompatActivity {

    private static final String TAG = "CardPreviewFragment";
    static final int REQUEST_TAKE_PHOTO = 1;
    private ImageView imgClick,imgBack;
    private AppPreference appPreference;
    private ServiceInterface serviceInterface;
    File file;
    private SimpleDateFormat dateFormat;
    private TextureView textureView;
    private EZCam cam1;
    /**
     * Random name chosen in startCropUri for the crop output; handleCropResult reuses it for the
     * copy in the files directory and as the uploaded file name, so it must be set before a crop
     * result arrives.
     */
    String destinationFileName;
    String cardId;
    private ProgressBar progressBar;

    //TedPermission
    PermissionListener permissionListener;
    /**
     * Static, so a grant recorded by one instance stays true for later instances in the same
     * process; the permission listener sets it, and onResume reads it to choose between opening
     * the camera and asking again.
     */
    private static boolean permissionState;
    private boolean permissions = false;

    //crop
    @BindView(R.id.cropImageView)
    ImageView cropImageView;
    @BindView(R.id.imgCrop)
    ImageView imgCrop;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.txtCrop)
    TextView txtCrop;
    @BindView(R.id.imgRotate)
    ImageView imgRotate;
    @BindView(R.id.txtRotate)
    TextView txtRotate;
    /**
     * Holds the last saved capture; onPicture sets it and passes it on to cropping.
     */
    private Uri uri;
    private boolean cameraRationale;
    private boolean readStorageRationale;
    private boolean writestorageRationale;
    private boolean coarseLocationRationale;
    private boolean fineLocationRationale;
    public String cardFace;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.card_preview);
        ButterKnife.bind(this);
        textureView = findViewById(R.id.texture);
        imgClick = findViewById(R.id.imgClick);
        imgBack=findViewById(R.id.imgBack);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        // Second-resolution timestamp used in capture file names, so two captures within the same
        // second map to the same file.
        dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        appPreference = AppController.getInstance().getAppPreference();

        serviceInterface= ApiClient.getRetrofit().create(ServiceInterface.class);

        // Extras are optional here; without them cardId and cardFace stay null, and they are later
        // sent as the user_card_id and photo_type upload fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cardFace=bundle.getString("cardface");
            cardId = bundle.getString("card_id");
        }

        // The same listener serves this first check and every repeat check made from onResume.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Only a grant sets the flag to true, and onResume needs it before it will open
                // the camera.
                permissionState = true;

            }

            @Override
            public void onPermissionDenied(ArrayList<String> arrayList) {
                permissions = false;
                // The rationale flags are read again on each denial, because the system's answer
                // changes once the user has refused.
                cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                writestorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                if (fineLocationRationale && coarseLocationRationale && writestorageRationale && readStorageRationale && !cameraRationale) {

                } else {
                    permissionState = false;
                    // The dialog cannot be cancelled, so the user must pick a button: ok opens
                    // this app's system details page, where the permissions can be granted, and
                    // cancel only closes the dialog.
                    new AlertDialog.Builder(CardNewPreviewActivity.this)
                            .setCancelable(false)
                            .setTitle("Permission needed")
                            .setMessage("Znap needs camera and storage permissions to capture your card. \nPlease go to Settings and enable these permissions.\nSettings -> Apps -> Znap -> Permissions")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            })
                            .create()
                            .show();
                }
            }
        };

        // The result arrives through the listener, so the camera is not opened here but in
        // onResume once permissionState is true.
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();


        textureView.setVisibility(View.VISIBLE);


        cam1 = new EZCam(this);
        // Index 1 is the second entry in EZCam's camera list, so the device must report at least
        // two cameras for this lookup to succeed.
        String camId = cam1.getCamerasList().get(1);

        cam1.selectCamera(camId);

        // Take picture button captures the photo and stops the preview
        imgClick.setOnClickListener(v -> {

            // Stopping the preview after asking for the picture freezes the screen. Disabling the
            // button blocks a second capture, and it is enabled again only after an upload error
            // or failure.
            cam1.takePicture();
            cam1.stopPreview();
            imgClick.setEnabled(false);
        });

        //back onclick to finish activity
        imgBack.setOnClickListener(v -> {
            finish();
        });

        // Setup EZCamCallback interface
        cam1.setCameraCallback(new EZCamCallback() {
            @Override
            public void onCameraReady() {

                // EZCam is ready to be used, preview can be started here.
                // Set color correction aberration mode to high quality
                cam1.setCaptureSetting(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY);

                cam1.startPreview();
            }

            @Override
            public void onPicture(Image image) {

                /*  onPicture returns the image. Use EZCam.saveImage to save the picture to storage.
                */
                    String destination = "cardprev_image_" + dateFormat.format(new Date()) + ".jpg";
                    File file = new File(CardNewPreviewActivity.this.getFilesDir(), destination);

                    try {
                        EZCam.saveImage(image, file);
                        // If saveImage throws, uri is not updated and keeps its previous value,
                        // which is still passed to cropping below.
                        uri= Uri.fromFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                //start crop
                startCropUri(uri);

            }

            @Override
            public void onError(String s) {

                // in case of an error, a message will be returned
                Log.e(TAG, s);
            }

            @Override
            public void onCameraDisconnected() {

                // in case the connection to the camera sub-system of the device has been lost
                Log.e(TAG, "Camera disconnected");
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.v("onResumeCam",permissionState+"000");
        // Closing first releases any camera left open before the camera is opened onto the view.
        // When permission is missing, or the TextureView has no surface yet, the check runs again
        // instead, and the camera is not opened on this resume.
        if (permissionState && textureView.isAvailable()) {
            cam1.close();
            cam1.open(1, textureView);
        } else {
            TedPermission.with(CardNewPreviewActivity.this)
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only UCrop outcomes are handled; a cancelled result, or a result without data, is
        // ignored and nothing changes on screen.
        if (resultCode != RESULT_CANCELED && data != null) {

            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);

            } else if (resultCode == UCrop.RESULT_ERROR) {
                handleGropError(data);

            }
        }
    }

    private void handleGropError(Intent data) {
        // Falls back to a fixed message when UCrop reports no throwable.
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            Toasty.error(getApplicationContext(), cropError.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toasty.error(getApplicationContext(), "uxerror", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("NewApi")
    private void handleCropResult(@NonNull Intent result) {
        // A null output URI leaves the screen unchanged.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // Swaps the camera view for the cropped image and shows progress until an upload
            // callback hides it.
            textureView.setVisibility(View.GONE);
            cropImageView.setVisibility(View.VISIBLE);
            cropImageView.setImageURI(resultUri);
            imgClick.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            // Uses the same name as the crop output, but in the files directory rather than the
            // cache.
            file=new File(getFilesDir(),destinationFileName);

            try {
                 // The cropped image is decoded and written out as full-quality JPEG.
                 // saveBitmapToFile then shrinks that file in place, and the result is uploaded
                 // under destinationFileName.
                 Bitmap bitmap = MediaStore.Images.Media.getBitmap( getContentResolver(), resultUri);

                OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();

                SendMultipartImage(destinationFileName,saveBitmapToFile(file));


            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }  catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    private  Bitmap convetBitmap(String finalImageurl) {

        final Bitmap[] bitmap = {null};

        Thread t1;
        t1 = new Thread() {
            public void run() {
                try {
                    bitmap[0] = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(Uri.parse(finalImageurl))
                            .into(100, 100).get();

                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }

            }
        };
        t1.start();

        return bitmap[0];
    }

    /**
     * Shrinks a stored image in place and returns the same File. A bounds-only decode reads its
     * size, then the sample size doubles while both halved dimensions stay at least 75 px, and the
     * image is decoded at that sample size and written back as PNG. For a 500 by 281 image,
     * 500/2=250 and 281/2=140 are both at least 75, so scale becomes 2; next 500/2/2=125 but
     * 281/2/2=70, so the loop stops at 2 and the file becomes about 250 by 140.
     */
    public File saveBitmapToFile(File file){
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With a bounds-only decode no pixels are allocated; only outWidth and outHeight are
            // filled in.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE=75;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            while(o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // here i overwrite the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            // PNG is lossless, so the quality argument of 100 has no effect; the data written here
            // is PNG, matching the image/png type used for the upload.
            selectedBitmap.compress(Bitmap.CompressFormat.PNG , 100 , outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            // Any exception, including a file that cannot be opened, returns null instead of
            // propagating.
            return null;
        }
    }

    /**
     * Posts the image as multipart: text parts keyed user_id, user_card_id and photo_type, plus
     * the file part named "file", with the user id also placed in the Bearer header. Retrofit
     * delivers both callbacks on the main thread, so they update views directly.
     */
    private void SendMultipartImage(String fileName, File file) {

        String token = "Bearer " + appPreference.getUserId();
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"),appPreference.getUserId());
        RequestBody user_card_id=RequestBody.create(MediaType.parse("text/plain"),cardId);
        RequestBody photoType=RequestBody.create(MediaType.parse("text/plain"),cardFace);

        MultipartBody.Part orderApp = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("image/png"), file));

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("user_id", user_id);
        requestBodyMap.put("user_card_id", user_card_id);
        requestBodyMap.put("photo_type",photoType);

        Call<UploadResponse> pic=serviceInterface.cardPhoto(token,requestBodyMap,orderApp);
        pic.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {

                if(response.isSuccessful()){
                    // Records the successful upload through putPreview(true) before the activity
                    // closes.
                    appPreference.putPreview(true);
                    progressBar.setVisibility(View.GONE);
                    finish();
                }else{
                    // An error response restores the capture screen: crop and rotate views are
                    // hidden, the TextureView and capture button are shown, and onResume is called
                    // directly so the camera reopens when permission is held.
                    imgPhoto.setVisibility(View.GONE);
                    cropImageView.setVisibility(View.GONE);
                    imgCrop.setVisibility(View.GONE);
                    txtCrop.setVisibility(View.GONE);
                    imgRotate.setVisibility(View.GONE);
                    txtRotate.setVisibility(View.GONE);
                    textureView.setVisibility(View.VISIBLE);
                    imgClick.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    onResume();
                    imgClick.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {

                // A network failure takes the same recovery path, so the user can capture again.
                imgPhoto.setVisibility(View.GONE);
                cropImageView.setVisibility(View.GONE);
                imgCrop.setVisibility(View.GONE);
                txtCrop.setVisibility(View.GONE);
                textureView.setVisibility(View.VISIBLE);
                imgClick.setVisibility(View.VISIBLE);
                onResume();
                imgClick.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });



    }

    /**
     * Each crop gets a fresh random name in the cache directory. The result is fixed at 16:9 and
     * scaled down to fit within 500 by 300, and it returns through onActivityResult with
     * UCrop.REQUEST_CROP.
     */
    private void startCropUri(Uri uri) {

        destinationFileName = UUID.randomUUID().toString() + ".jpg";
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withAspectRatio(16, 9)
                .withMaxResultSize(500, 300)
                .start(this);
    }

    public interface OnFinishCardPreviewActivity {
        void OnFinish(boolean isfinish);
    }
    OnFinishCardPreviewActivity finishListener;

    @Override
    protected void onDestroy() {

        // Releases the camera before the activity is torn down.
        cam1.close();
        super.onDestroy();
    }
}
