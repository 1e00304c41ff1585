/*
 * Shows a live camera preview for one face of a loyalty card and uploads a captured image.
 * Permissions are requested through TedPermission when the view is created, while EZCam opens the
 * camera in onResume, starts the preview once ready and is closed in onPause. The crop control
 * downsamples a JPEG in the app's files directory and posts it with the user id, card id and card
 * face as a multipart request. Success swaps this page for CardDetailFragment, and failure
 * restores the camera view and reopens the camera. A visible progress bar marks an operation in
 * flight and blocks back navigation.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.quatenex.znap.helper.ezcam.EZCam;
import com.quatenex.znap.helper.ezcam.EZCamCallback;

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
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardPreviewFragment extends BaseFragment implements EZCamCallback {

    private TextureView textureView;
    private ImageView imgClick;
    private ProgressBar progressBar;
    private static final String TAG = "CardPreviewFragment";
    private ServiceInterface serviceInterface;
    /**
     * Card face read from the "cardface" argument and sent as the photo_type form field. It stays
     * null if the fragment was created without arguments.
     */
    public String cardFace;
    /**
     * Card id read from the "card_id" argument. It is sent as user_card_id and passed on to
     * CardDetailFragment as "id".
     */
    String cardId;
    private AppPreference appPreference;
    /**
     * Timestamps have one-second resolution, so two saves within the same second produce the same
     * file name and reuse the same file.
     */
    private SimpleDateFormat dateFormat;
    /**
     * The rationale flags are refreshed only in the denial callback. The two location flags are
     * not assigned anywhere in this class, so they keep their default false.
     */
    private boolean permissions = false, cameraRationale, coarseLocationRationale, fineLocationRationale, writestorageRationale, readStorageRationale;
    private ImageView imgBack;
    /**
     * The annotated fields below are filled by ButterKnife.bind in onViewCreated through
     * CardPreviewFragment_ViewBinding. The other views are looked up by hand.
     */
    @BindView(R.id.imgRotate)
    ImageView imgRotate;
    @BindView(R.id.txtRotate)
    TextView txtRotate;
    @BindView(R.id.imgCrop)
    ImageView imgCrop;
    @BindView(R.id.txtCrop)
    TextView txtCrop;
    @BindView(R.id.cropImageView)
    ImageView cropImageView;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    PermissionListener permissionListener;
    Uri uri;

    /**
     * The camera wrapper is created in onViewCreated and then used by onResume, onPause and the
     * capture button, which works because the fragment lifecycle runs onViewCreated before the
     * first onResume.
     */
    EZCam cam;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.card_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to happen first, because the listeners set up below use imgRotate, imgCrop,
        // cropImageView and the other annotated views.
        ButterKnife.bind(this, view);
        textureView = (TextureView) view.findViewById(R.id.texture);
        imgClick = (ImageView) view.findViewById(R.id.imgClick);
        imgBack = (ImageView) view.findViewById(R.id.imgBack);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        appPreference = AppController.getInstance().getAppPreference();
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

        if (getArguments() != null) {
            cardFace = getArguments().getString("cardface");
            cardId = getArguments().getString("card_id");
        }

        // The granted callback does nothing, since the camera is opened separately in onResume.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                permissions = false;


                // Checks whether Android would show a rationale for each permission. The result is
                // false once the user has chosen not to be asked again.
                cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                writestorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                // The location flags are never set, so the first test is always true and the
                // dialog appears on every denial.
                if (!fineLocationRationale || !coarseLocationRationale || !writestorageRationale || !readStorageRationale || cameraRationale) {
                    AlertDialog mAlertDialog;
                    // The dialog cannot be cancelled, so the user must either open settings or
                    // leave this page.
                    mAlertDialog = new AlertDialog.Builder(mActivity)
                            .setCancelable(false)
                            .setTitle("Permission needed")
                            .setMessage(
                                    "Znap needs camera and storage permissions to capture your card. \nPlease go to Settings and enable these permissions.\nSettings -> Apps -> Znap -> Permissions")
                            .setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Intent intent = new Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A "package:" URI with this app's package name opens
                                            // this app's details screen in system settings.
                                            Uri uri = Uri.fromParts("package",
                                                    mActivity.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    })
                            .setNegativeButton("cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            dialog.cancel();
                                            // Removes this page by its fragment tag, the same tag
                                            // used by both back handlers.
                                            removeFragment("cardpreview");
                                        }
                                    })
                            .create();

                    mAlertDialog.show();
                }
            }
        };

        // The request is made on every onViewCreated. The camera setup below does not wait for its
        // result.
        TedPermission.with(mActivity)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();


        cam = new EZCam(mActivity);
        cam.setCameraCallback(this);

        // Uses index 1 of EZCam's camera list, the same index that onResume passes to open.
        int BACK_CAMERA_INDEX = 1;
        String cameraId = cam.getCamerasList().get(BACK_CAMERA_INDEX);

        cam.selectCamera(cameraId);
        imgClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The capture is requested and the preview stopped at once. Disabling the button
                // blocks a second tap, and the visible progress bar makes both back handlers
                // ignore presses.
                cam.takePicture();
                cam.stopPreview();
                imgClick.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back presses are ignored while the progress bar shows, so the page cannot be
                // left during a capture or an upload.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    removeFragment("cardpreview");
                }
            }
        });

        // getView is non-null here because onCreateView has already returned. The root view needs
        // focus to receive key events such as back.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN && progressBar.getVisibility() != View.VISIBLE) {
                        removeFragment("cardpreview");
                    }
                    // Back acts on key down only. It is always consumed, even when ignored during
                    // an upload, so it never falls through to the activity.
                    return true;

                } else {

                    return false;
                }
            }
        });




        imgRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        imgCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the preview before saving. The upload's error paths make it visible again.
                textureView.setVisibility(View.GONE);
                cropImageView.setVisibility(View.GONE);

                // Produces a name of the form cardprev_image_ followed by
                // year_month_day_hour_minute_second and .jpg, inside the app's private files
                // directory.
                String fileNo = "cardprev_image_" + dateFormat.format(new Date()) + ".jpg";
                File file = new File(mActivity.getFilesDir(), fileNo);
                try {
                    // Opening and closing a FileOutputStream creates the file, or truncates it if
                    // it exists, before saveBitmapToFile reads it.
                    new BufferedOutputStream(new FileOutputStream(file)).close();
                    // saveBitmapToFile returns null on any failure, and then nothing is uploaded.
                    File savedFile = saveBitmapToFile(file);
                    if (savedFile != null) {
                        SendMultipartImage(fileNo, savedFile);
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        int BACK_CAMERA_INDEX = 1;
        // Runs on every resume and closes the previous session first. The upload error paths also
        // call onResume directly to reopen the camera.
        cam.close();
        cam.open(BACK_CAMERA_INDEX, textureView);
    }

    @Override
    public void onPause() {
        // The camera is given back whenever the page leaves the screen. onResume opens it again.
        cam.close();
        super.onPause();
    }

    @Override
    public void onCameraReady() {

        cam.setCaptureSetting(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY); //set color correction
        cam.setCaptureSetting(CaptureRequest.CONTROL_EFFECT_MODE, 6); //set effect

        // The preview starts only after EZCam reports the camera ready, and onPause closes the
        // camera again.
        cam.startPreview();
    }

    @Override
    public void onCameraDisconnected() {

    }

    @Override
    public void onPicture(final Image image) {

        String fileNo = "cardprev_image_" + dateFormat.format(new Date()) + ".jpg";
        File file = new File(mActivity.getFilesDir(), fileNo);

    }

    @Override
    public void onError(String message) {

    }

    /**
     * Downsamples an image file and writes the result back over the same file as a quality-100
     * JPEG. A first pass reads only the bounds, the loop picks a power-of-two sample size, and a
     * second pass decodes with it. Any exception makes the method return null.
     */
    public File saveBitmapToFile(File file) {
        try {
            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 4;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();
            //The new size we want to scale to
            final int REQUIRED_SIZE = 75;
            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            int width_tmp = o.outWidth / scale / 2;
            int height_tmp = o.outHeight / scale / 2;
            // The loop doubles scale while both halved sides are at least 75. For example, bounds
            // of 1200x800 start at 600x400, then scale becomes 2, 4 and 8 as the sides shrink to
            // 300x200, 150x100 and 75x50, and the loop stops because 50 is below 75. Undecodable
            // data reports -1 bounds, which gives 0x0 and leaves scale at 1.
            while (true) {
                if (width_tmp >= REQUIRED_SIZE && height_tmp >= REQUIRED_SIZE) {
                    scale *= 2;
                } else {
                    break;
                }
                width_tmp = width_tmp / 2;
                height_tmp = height_tmp / 2;
            }
            // Decode with inSampleSize
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            // If the data cannot be decoded, this returns null. compress then throws, and the
            // catch turns that into a null return.
            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, options2);
            inputStream.close();
            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Uploads the file through serviceInterface.cardPhoto as three text parts and one image part.
     * On Android, Retrofit runs the callbacks on the main thread, so they can change views
     * directly.
     */
    private void SendMultipartImage(String file_name, File file) {
        progressBar.setVisibility(View.VISIBLE);
        // The authorization value is "Bearer " followed by the stored user id, which is also sent
        // as the user_id field.
        String token = "Bearer " + appPreference.getUserId();

        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), appPreference.getUserId());
        RequestBody cardIds = RequestBody.create(MediaType.parse("text/plain"), cardId);
        RequestBody photoType = RequestBody.create(MediaType.parse("text/plain"), cardFace);

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file part is named "file", uses the timestamped name as its filename and has the
        // image/jpeg type.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file_name, requestBody);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("user_id", userId);
        requestBodyMap.put("user_card_id", cardIds);
        requestBodyMap.put("photo_type", photoType);

        Call<UploadResponse> call = serviceInterface.cardPhoto(token, requestBodyMap, multipartBody);
        call.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                // Only 2xx responses take this branch. Any other status returns to capture mode in
                // the else branch.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    {
                        // Removes this page first, then adds CardDetailFragment into
                        // R.id.frameLayout with the tag "carddetail" and a fromPage of "preview".
                        removeFragment("cardpreview");
                        UploadResponse statusCodeResponse = response.body();
                        Toasty.success(mActivity, statusCodeResponse.getMessage(), Toast.LENGTH_SHORT).show();


                        CardDetailFragment cardDetailFragment = new CardDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", cardId);
                        bundle.putString("fromPage", "preview");
                        cardDetailFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, cardDetailFragment, "carddetail");
                        fragmentTransaction.commit();

                    }
                } else {

                    // Returns to capture mode. It hides the photo and edit controls, shows the
                    // preview and the capture button, reopens the camera through onResume and
                    // re-enables capture.
                    imgPhoto.setVisibility(View.GONE);
                    cropImageView.setVisibility(View.GONE);
                    imgCrop.setVisibility(View.GONE);
                    txtCrop.setVisibility(View.GONE);
                    imgRotate.setVisibility(View.GONE);
                    txtRotate.setVisibility(View.GONE);
                    textureView.setVisibility(View.VISIBLE);
                    imgClick.setVisibility(View.VISIBLE);
                    onResume();
                    imgClick.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                // Called for network errors and for unexpected exceptions while creating the
                // request or processing the response. It restores capture mode in the same way as
                // the non-2xx branch.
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
     * Writes a bitmap as a quality-100 JPEG to a new file in the app-specific external Pictures
     * directory. createTempFile adds a unique part between the "JPEG_" timestamp prefix and
     * ".jpg", so calls within the same second do not collide.
     */
    private File createImageFile(Bitmap bitmap) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        OutputStream os = new BufferedOutputStream(new FileOutputStream(image));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        os.close();

        return image;
    }
}
