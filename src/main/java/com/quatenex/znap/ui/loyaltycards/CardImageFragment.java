/*
 * Shows the front and back photos of a loyalty card and routes a tap on either one to a capture
 * screen or a zoom screen. The card id and the two image URLs travel in the fragment arguments and
 * are read again in onViewCreated. A non-empty URL is loaded with Picasso and marks that side as
 * having a photo. A tap on a side without a photo adds a CardPreviewFragment naming the face to
 * capture, and a tap on a side with a photo adds a CradZoomView for that URL. onActivityResult
 * shows photoURI and uploads the file at currentPhotoPath, which createImageFile sets, as a
 * multipart front photo.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardImageFragment extends BaseFragment {
    static final int REQUEST_IMAGE_CAPTURE = 1;
    ImageView imgFront;
    ImageView imgback;
    /**
     * Absolute path of the last file made by createImageFile; prepareFilePart uploads whatever
     * file this names, not the Uri it is given.
     */
    String currentPhotoPath;
    Uri photoURI;
    private AppPreference appPreference;
    private String cardFront;
    private String cardBack;
    private String cardId;
    /**
     * True when the matching URL is non-empty; chooses between the capture branch and the zoom
     * branch of that side's click listener.
     */
    private boolean frontClick = false;
    private boolean backClick = false;
    /**
     * Built once when the fragment instance is created, from the shared Retrofit client.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    public CardImageFragment() {
    }

    /**
     * Values go into both the arguments bundle and the fields; the bundle is what survives when
     * the framework recreates the fragment through the no-arg constructor, and onViewCreated reads
     * it back.
     */
    public CardImageFragment(String cardId, String cardFront, String cardBack) {
        Bundle args = new Bundle();
        args.putString("card_id", cardId);
        args.putString("card_front", cardFront);
        args.putString("card_back", cardBack);
        setArguments(args);
        this.cardId = cardId;
        this.cardFront = cardFront;
        this.cardBack = cardBack;
    }

    /**
     * On view create.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.cardimage_pager, container, false);
        imgFront = view.findViewById(R.id.imgFront);
        imgback = view.findViewById(R.id.imgBack);
        return view;
    }

    /**
     * On view created.
     *
     * @param view               the view
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments overwrite the fields; with no arguments the fields keep their values, and if
        // those are null both sides behave as having no photo.
        Bundle args = getArguments();
        if (args != null) {
            cardId = args.getString("card_id");
            cardFront = args.getString("card_front");
            cardBack = args.getString("card_back");
        }
        // onActivityResult reads appPreference, so it depends on this view having been created
        // first.
        appPreference = AppController.getInstance().getAppPreference();
        // TextUtils.isEmpty treats null and "" alike, so either leaves frontClick false and a tap
        // opens the capture screen.
        if (!TextUtils.isEmpty(cardFront)) {
            frontClick = true;
            Picasso.get().load(cardFront).placeholder(R.drawable.no_image).into(imgFront);
        }
        if (!TextUtils.isEmpty(cardBack)) {
            backClick = true;
            Picasso.get().load(cardBack).placeholder(R.drawable.no_image).into(imgback);
        }

        imgFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the "carddetail" tag to removeFragment, then adds a CardPreviewFragment
                // over frameLayout tagged "cardpreview", with "front" under "cardface" and the
                // card id.
                if (!frontClick) {
                    removeFragment("carddetail");
                    CardPreviewFragment cardPreviewFragment = new CardPreviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("cardface", "front");
                    bundle.putString("card_id", cardId);
                    cardPreviewFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frameLayout, cardPreviewFragment, "cardpreview");
                    fragmentTransaction.commit();
                } else {
                    CradZoomView cradZoomView = new CradZoomView();
                    // The android.transition classes need API 21, so on older devices the zoom
                    // view is added without animation; DetailsTransition animates bounds,
                    // transform and image matrix of the shared image together.
                    if (Build.VERSION.SDK_INT >= 21) {
                        cradZoomView.setSharedElementEnterTransition(new DetailsTransition());
                        cradZoomView.setEnterTransition(new AutoTransition());
                        setExitTransition(new AutoTransition());
                        cradZoomView.setSharedElementReturnTransition(new DetailsTransition());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", cardFront);
                    bundle.putString("cardid", cardId);
                    cradZoomView.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, cradZoomView, "cardzoom");
                    // The tapped image must carry a transition name, otherwise requireNonNull
                    // throws before the transaction is committed.
                    transaction.addSharedElement(imgFront, Objects.requireNonNull(ViewCompat.getTransitionName(imgFront)));
                    transaction.commit();

                }

            }
        });
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!backClick) {
                    removeFragment("carddetail");
                    CardPreviewFragment cardPreviewFragment = new CardPreviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("cardface", "back");
                    bundle.putString("card_id", cardId);
                    cardPreviewFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frameLayout, cardPreviewFragment, "cardpreview");
                    fragmentTransaction.commit();
                } else {
                    // Unlike the front branch, no transitions are set here and only imgUrl is
                    // passed to the zoom view.
                    CradZoomView cradZoomView = new CradZoomView();
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", cardBack);
                    cradZoomView.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, cradZoomView, "cardzoom");
                    transaction.addSharedElement(imgback, Objects.requireNonNull(ViewCompat.getTransitionName(imgback)));
                    transaction.commit();
                }
            }
        });
    }

    /**
     * On activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any request code with RESULT_OK is handled as a front photo. The image is shown in
        // imgFront and uploaded with photo_type "front"; a failed upload shows no_image instead.
        if (resultCode == Activity.RESULT_OK) {
            // The photo is shown before the upload finishes; a rejected or failed upload later
            // replaces it with no_image.
            imgFront.setImageURI(photoURI);
            // The bearer value is the stored user id, the same value sent in the user_id part.
            String authorization = "Bearer " + appPreference.getUserId();
            // The part is named "file" and sent as image/jpeg; the photoURI argument is not read,
            // so the bytes come from currentPhotoPath.
            MultipartBody.Part file = prepareFilePart("file", photoURI);
            RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), appPreference.getUserId());
            RequestBody cardIds = RequestBody.create(MediaType.parse("text/plain"), cardId);
            RequestBody photoType = RequestBody.create(MediaType.parse("text/plain"), "front");
            // Text fields travel as separate multipart parts keyed user_id, user_card_id and
            // photo_type, the last always "front" here.
            Map<String, RequestBody> data1 = new HashMap<>();
            data1.put("user_id", userId);
            data1.put("user_card_id", cardIds);
            data1.put("photo_type", photoType);
            serviceInterface.cardPhoto(authorization, data1, file).enqueue(new Callback<UploadResponse>() {
                @Override
                public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                    // The image is kept only when the HTTP status is 2xx and the body's status
                    // equals "success" ignoring case; any other outcome shows no_image.
                    if (!(response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success"))) {
                        imgFront.setImageResource(R.drawable.no_image);
                    }
                }

                @Override
                public void onFailure(Call<UploadResponse> call, Throwable t) {
                    imgFront.setImageResource(R.drawable.no_image);
                }
            });

        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures directory; if it is null, File.createTempFile falls back
        // to the system temp directory.
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored so the later upload can find the captured file by path.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        File file = new File(currentPhotoPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The uploaded file name is the temp file's own name, for example
        // JPEG_<timestamp>_<unique>.jpg.
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Combines ChangeBounds, ChangeTransform and ChangeImageTransform, played at the same time,
     * for the shared image moving into the zoom view.
     */
    private class DetailsTransition extends TransitionSet {
        public DetailsTransition() {
            setOrdering(ORDERING_TOGETHER);
            addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform());
        }
    }
}
