/*
 * Shows one saved loyalty card for the user. It requests the card's detail twice in a row: the
 * first response supplies the logo, background colour and face image URLs, and the second renders
 * the barcode, promotions and card faces. Tapping a face either opens the camera activity to
 * capture it or, once an image URL exists, overlays a zoom fragment. While shown, the screen hides
 * the home activity's shared bars and buttons and forces full screen and full brightness.
 * backFunction or a successful delete restore them and return to the loyalty list, with state
 * shared through HomeActivity's and VideoFragment's static fields.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.changequantity.ChangeQuantityResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.loyaltycards.CardDetail;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.brochure.BrochWebFragment;
import com.quatenex.znap.ui.newhome.brochure.Brochure;
import com.quatenex.znap.ui.video.VideoFragment;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardDetailFragment extends BaseFragment {
    public static Timer cardTimer;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.imgBar1)
    ImageView imgBar1;
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtFront)
    TextView txtFront;
    @BindView(R.id.txtBack)
    TextView txtBack;
    @BindView(R.id.cardCons)
    ConstraintLayout cardCons;
    @BindView(R.id.imgBackCard)
    ImageView imgBackCard;
    @BindView(R.id.txtOffers)
    TextView txtPromotion;
    @BindView(R.id.txtPhotos)
    TextView txtPhotos;
    @BindView(R.id.cardScroll)
    NestedScrollView cardScroll;
    @BindView(R.id.offersCycle)
    RecyclerView offersCycle;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.backProgress)
    ProgressBar backProgress;
    @BindView(R.id.frontProgress)
    ProgressBar frontProgress;
    /**
     * Filled from the first detail response; bgColor is read later by cardBarCodeDetail, and the
     * face URLs are passed to the zoom fragment. So the first response must arrive before either
     * of those uses.
     */
    String bgColor, textColor, card_back, card_front;
    CardPagerAdapter pagerAdapter;
    @BindView(R.id.txtBarcode)
    TextView txtBarCode;
    @BindView(R.id.imgBar)
    ImageView imgBar;
    @BindView(R.id.imgDel)
    ImageView imgDelete;
    /**
     * Card id from the server response, as opposed to id, which is the user-card id passed in the
     * arguments; delete, camera capture and zoom all use this one.
     */
    String card_id;
    @BindView(R.id.imgFront)
    ImageView imgFront;
    private String id;
    private String preview;
    private BarcodeFormat barcodeFormat;
    private Bitmap bitmap = null;
    /**
     * Face flags: false means a tap starts a new capture, and true (set only once a non-empty
     * image URL is known) means a tap opens the zoom view instead.
     */
    private boolean frontClick = false;
    private boolean backClick = false;
    private AppPreference appPreference;
    private ServiceInterface serviceInterface;

    /**
     * One Retrofit service proxy per fragment instance, shared by the detail, delete and access
     * requests below.
     */
    public CardDetailFragment() {
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.card_fragment, container, false);
        ButterKnife.bind(this, view);
        // The window attributes are stored in VideoFragment's static field so onDestroyView can
        // write them back. screenBrightness 1 is full brightness, which makes the barcode easier
        // to read.
        VideoFragment.layoutParams = mActivity.getWindow().getAttributes();
        VideoFragment.layoutParams.screenBrightness = 1;
        mActivity.getWindow().setAttributes(VideoFragment.layoutParams);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Full screen stays on until backFunction or a successful delete clears the flag; leaving
        // any other way keeps it set.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Card View");
        appPreference = AppController.getInstance().getAppPreference();

        // Without arguments both id and preview stay null, and the request below is then sent with
        // a null user_card_id.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            preview = getArguments().getString("fromPage");
        }

        HomeActivity.fabCashBack.setVisibility(View.GONE);
        Log.v("id&face", id + " ==== " + preview);

        HomeActivity.frameCash.setVisibility(View.GONE);
        HomeActivity.frameCart.setVisibility(View.GONE);
        offersCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        offersCycle.setHasFixedSize(true);
        // The spinner is hidden only when the second request answers, or when either request fails
        // or is rejected, so it covers both round trips.
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        hashMap.put("user_card_id", id);

        // The first detail call; its success path chains into cardBarCodeDetail with the returned
        // card id, so the barcode request always starts after these fields are set.
        serviceInterface.getCardDetail("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<CardDetail>() {
            @Override
            public void onResponse(Call<CardDetail> call, Response<CardDetail> response) {

                // The status is read only for a successful HTTP response, because the && stops
                // before body() is touched otherwise.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    if (HomeActivity.fabCashBack.getVisibility() == View.VISIBLE) {
                        HomeActivity.fabCashBack.setVisibility(View.GONE);
                    }
                    // With no logo URL, the first letter of the card name stands in for it, e.g.
                    // "corner shop" shows "C"; the image view goes INVISIBLE rather than GONE, so
                    // it keeps its space in the layout.
                    if (!(TextUtils.isEmpty(response.body().getLogo()))) {
                        imgLogo.setVisibility(View.VISIBLE);
                        txtLogo.setVisibility(View.GONE);
                        Picasso.get().load(response.body().getLogo()).into(imgLogo);
                    } else {
                        imgLogo.setVisibility(View.INVISIBLE);
                        txtLogo.setVisibility(View.VISIBLE);
                        txtLogo.setText(response.body().getCardName().substring(0, 1).toUpperCase());
                    }

                    bgColor = response.body().getBgColor();
                    card_id = response.body().getCardId();
                    card_front = response.body().getCardFront();
                    card_back = response.body().getCardBack();
                    cardBarCodeDetail(appPreference.getUserId(), card_id, card_front, card_back);
                } else progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CardDetail> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (HomeActivity.fabCashBack.getVisibility() == View.VISIBLE) {
                    HomeActivity.fabCashBack.setVisibility(View.GONE);
                }

            }
        });

        imgFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before an image URL is known, the tap starts the camera activity for the front
                // face and finishes the host activity. The extras "cardface" and "card_id" tell it
                // which face of which card.
                if (!frontClick) {
                    startActivity(new Intent(mActivity, CameraSurfaceActivity.class).putExtra("cardface", "front").putExtra("card_id", card_id));
                    mActivity.finish();

                } else {
                    CradZoomView zoomFragment = new CradZoomView();
                    // Shared-element and enter/exit transitions are set only on API 21 and above,
                    // and only for the front face; the back face zoom below commits without them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        zoomFragment.setSharedElementEnterTransition(new DetailsTransition());
                        zoomFragment.setEnterTransition(new AutoTransition());
                        CardDetailFragment.this.setExitTransition(new AutoTransition());
                        zoomFragment.setSharedElementReturnTransition(new DetailsTransition());
                    }

                    Bundle args = new Bundle();
                    args.putString("imgUrl", card_front);
                    args.putString("cardid", card_id);
                    zoomFragment.setArguments(args);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // add rather than replace, so this fragment stays underneath the zoom view
                    // under the tag "cardzoom".
                    transaction.add(R.id.frameLayout, zoomFragment, "cardzoom");
                    // requireNonNull throws a NullPointerException if the front image view has no
                    // transition name, so the layout must give it one.
                    transaction.addSharedElement(imgFront, Objects.requireNonNull(ViewCompat.getTransitionName(imgFront)));
                    transaction.commit();
                }
            }
        });

        imgBackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!backClick) {
                    // Same as the front: the camera activity gets "back" as the face and the host
                    // activity is finished.
                    startActivity(new Intent(mActivity, CameraSurfaceActivity.class).putExtra("cardface", "back").putExtra("card_id", card_id));
                    mActivity.finish();
                } else {
                    CradZoomView zoomFragment = new CradZoomView();
                    Bundle args = new Bundle();
                    args.putString("imgUrl", card_back);
                    // Unlike the front zoom, only the image URL is passed here; no "cardid"
                    // argument is set.
                    zoomFragment.setArguments(args);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, zoomFragment, "cardzoom");
                    transaction.addSharedElement(imgBackCard, Objects.requireNonNull(ViewCompat.getTransitionName(imgBackCard)));
                    transaction.commit();
                }

            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reuses the sign-out dialog layout and overwrites its title and question text for
                // the delete confirmation.
                final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dailog_signout);
                TextView title = (TextView) dialog.findViewById(R.id.tv_signout);
                TextView description = (TextView) dialog.findViewById(R.id.tv_are_you_sure);
                TextView no = (TextView) dialog.findViewById(R.id.tv_no);
                TextView yes = (TextView) dialog.findViewById(R.id.tv_yes);
                title.setText("Confirmation");
                description.setText("Do you want to delete this card?");
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This reuses the request map built in onViewCreated; the puts overwrite
                        // both keys, so the delete uses the server card id rather than the
                        // argument id.
                        hashMap.put("user_id", appPreference.getUserId());
                        hashMap.put("user_card_id", card_id);

                        serviceInterface.deleteCard("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<ChangeQuantityResponse>() {
                            @Override
                            public void onResponse(Call<ChangeQuantityResponse> call, Response<ChangeQuantityResponse> response) {
                                // Once the user has left the page, its screen is not touched again.
                                if (!isAdded()) {
                                    return;
                                }
                                // A non-success status shows the server message, while an HTTP
                                // error or a network failure shows nothing.
                                if (response.isSuccessful()) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                                        // The success toast displays the status string itself,
                                        // e.g. "success".
                                        Toasty.success(getActivity(), response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                        removeFragment("carddetail");
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        // The deleted card id is stored in preferences before the
                                        // loyalty list is shown, so that screen can read it.
                                        appPreference.putCardId(card_id);

                                        showFragment("loyalty");
                                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                        HomeActivity.fabCashBack.setVisibility(View.VISIBLE);
                                        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                                    } else {
                                        Toasty.error(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ChangeQuantityResponse> call, Throwable t) {
                            }
                        });
                        // The dialog closes as soon as the request is queued, without waiting for
                        // the server's answer.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backFunction();
            }
        });

        // Sent with the argument id at the same time as the detail request; its result changes
        // nothing on screen.
        SetCardsAccess(appPreference.getUserId(), id);


    }

    /**
     * Posts the user id and user-card id to the card-access endpoint. The response is checked but
     * not used, and failures are ignored.
     */
    private void SetCardsAccess(String user_id, String user_card_id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", user_id);
        hashMap.put("user_card_id", user_card_id);

        serviceInterface.getCardsAccess("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    response.body().getStatus().equalsIgnoreCase("success");
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Leaves the card view and restores everything onViewCreated hid: it swaps to the loyalty
     * fragment, clears full screen, and shows the bottom bar, cash-back button and status bar
     * again.
     */
    private void backFunction() {
        removeFragment("carddetail");
        showFragment("loyalty");
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Badges appear only for positive counts, e.g. a claim count of 3 shows the cash frame
        // with "3", and 0 hides it.
        if (appPreference.getClaimCount() > 0) {
            HomeActivity.frameCash.setVisibility(View.VISIBLE);
            HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
        } else
            HomeActivity.frameCash.setVisibility(View.GONE);

        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.frameCart.setVisibility(View.VISIBLE);
            HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));

        } else
            HomeActivity.frameCart.setVisibility(View.GONE);

        if (!(HomeActivity.customBottomBar.getVisibility() == View.VISIBLE))
            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        HomeActivity.fabCashBack.setVisibility(View.VISIBLE);
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);

    }

    /**
     * Repeats the detail request for the given card id and renders the result: the barcode, the
     * card colour, the promotion list and the two face images. It reads the user id from
     * preferences and uses the bgColor field set by the first response.
     */
    private void cardBarCodeDetail(String user_id, String card_id, String card_font, String card_back) {


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        hashMap.put("user_card_id", card_id);
        serviceInterface.getCardDetail("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<CardDetail>() {
            @Override
            public void onResponse(Call<CardDetail> call, Response<CardDetail> response) {
                if (response.isSuccessful()) {
                    // The spinner goes away on any successful HTTP reply, even when the status is
                    // not "success".
                    progressBar.setVisibility(View.GONE);
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        String barCode = response.body().getBarcode();
                        response.body().getBarcodeFormat();
                        // The server-provided format is ignored; barcodes are always rendered as CODE_128
                        barcodeFormat = BarcodeFormat.valueOf("CODE_128");

                        // The barcode image and its text are set only for a non-empty value;
                        // otherwise both views keep their layout defaults.
                        if ((barCode != null) && (!TextUtils.isEmpty(barCode))) {
                            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

                            try {
                                // Encodes the value as a 700 by 200 module matrix, and
                                // BarcodeEncoder turns it into a bitmap of the same size.
                                BitMatrix bitMatrix = multiFormatWriter.encode(barCode, barcodeFormat, 700, 200);
                                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                                Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                                imgBar.setImageBitmap(bitmap);
                                // The same bitmap goes into both barcode views.
                                imgBar1.setImageBitmap(bitmap);
                            } catch (WriterException e) {
                                // If encoding fails, only a log entry is written; the raw value is
                                // still shown as text below.
                                Log.e("writerexcep", e.toString());
                            }

                            txtBarCode.setText(barCode);
                        }

                        Drawable bg = AppCompatResources.getDrawable(mActivity, R.drawable.bg_barcode);
                        bg = DrawableCompat.wrap(bg);
                        ((GradientDrawable) cardCons.getBackground()).setColor(Color.parseColor(bgColor));

                        List<Brochure> brochureList = response.body().getBrochureList();
                        // Any brochure makes the promotion header, photo label and horizontal list
                        // visible; an empty list hides all three.
                        if (brochureList.size() > 0) {
                            txtPhotos.setVisibility(View.VISIBLE);
                            offersCycle.setVisibility(View.VISIBLE);
                            txtPhotos.setTextColor(Color.WHITE);
                            txtPromotion.setVisibility(View.VISIBLE);
                            // Tapping a promotion adds a brochure web fragment on top under the
                            // tag "brochpage", passing the brochure id, the title and "card" as
                            // the source.
                            LoyaltyPromotionAdapter promotionAdapter = new LoyaltyPromotionAdapter(mActivity, brochureList, new LoyaltyPromotionAdapter.OnPromoClickListener() {
                                @Override
                                public void OnClick(int id, String title) {
                                    BrochWebFragment brochWeb = new BrochWebFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("brochId", id);
                                    bundle.putString("name", title);
                                    bundle.putString("from", "card");
                                    brochWeb.setArguments(bundle);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.add(R.id.frameLayout, brochWeb, "brochpage");
                                    transaction.commit();
                                }
                            });

                            offersCycle.setAdapter(promotionAdapter);

                            // A single brochure has its list's left edge tied to the parent's left
                            // with zero margin. With two or more, the list's padding is cleared
                            // instead.
                            if (brochureList.size() == 1) {
                                ConstraintSet constraintSet = new ConstraintSet();
                                constraintSet.clone(cardCons);
                                constraintSet.connect(offersCycle.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                                constraintSet.applyTo(cardCons);
                            } else
                                offersCycle.setPadding(0, 0, 0, 0);

                        } else {
                            txtPhotos.setVisibility(View.GONE);
                            offersCycle.setVisibility(View.GONE);
                            txtPromotion.setVisibility(View.GONE);

                        }

                        txtFront.setTextColor(Color.WHITE);
                        txtBack.setTextColor(Color.WHITE);

                        // A non-empty front URL switches the front tap from capture to zoom and
                        // shows that face's spinner until Glide reports success or failure.
                        if (!TextUtils.isEmpty(card_font)) {
                            frontClick = true;
                            frontProgress.setVisibility(View.VISIBLE);

                            // Both listener methods return false, so Glide still applies its
                            // normal handling (placing the image or the error drawable) after the
                            // spinner is hidden.
                            Glide.with(mActivity).load(card_font).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    frontProgress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    frontProgress.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(imgFront);
                            // FIT_XY stretches the loaded image to fill the view exactly, and the
                            // padding is removed so it reaches the edges.
                            imgFront.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgFront.setPadding(0, 0, 0, 0);

                        }
                        // Same as the front face: the flag, the spinner and the stretched image
                        // for the back URL.
                        if (!TextUtils.isEmpty(card_back)) {
                            backClick = true;
                            backProgress.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(card_back).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    backProgress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    backProgress.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(imgBackCard);
                            imgBackCard.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgBackCard.setPadding(0, 0, 0, 0);
                        }

                        // The cash-back button is hidden again after rendering, in case it was
                        // shown while the requests were running.
                        HomeActivity.fabCashBack.setVisibility(View.GONE);

                    }
                } else progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CardDetail> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Used for the front-face zoom: it runs bounds, transform and image-matrix changes at the same
     * time, so the thumbnail moves, scales and changes its image fit in one animation.
     */
    private class DetailsTransition extends TransitionSet {
        public DetailsTransition() {
            setOrdering(ORDERING_TOGETHER);
            addTransition(new ChangeBounds())
                    .addTransition(new ChangeTransform())
                    .addTransition(new ChangeImageTransform());
        }
    }

    /**
     * Writes back the shared window attributes with screenBrightness -1, which hands brightness
     * back to the system setting once this view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VideoFragment.layoutParams.screenBrightness = -1.0F;
        mActivity.getWindow().setAttributes(VideoFragment.layoutParams);
    }


}
