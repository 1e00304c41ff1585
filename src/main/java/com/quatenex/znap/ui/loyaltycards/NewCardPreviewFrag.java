/*
 * Activity that starts the image crop screen and shows the image it returns. On a fresh start,
 * onCreate launches the crop activity through onChooseFile. onActivityResult shows the returned
 * image URI in imgPhoto and keeps it in imageUri. onSaveInstanceState saves that URI and onCreate
 * restores it, so a recreated activity shows the same image without cropping again.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class NewCardPreviewFrag extends AppCompatActivity {

    @BindView(R.id.texture)
    TextureView textureView;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.imgClick)
    ImageView imgClick;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    /**
     * The last image chosen; it stays null until a result arrives.
     */
    Uri imageUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_preview);
        ButterKnife.bind(this);
        // Only a fresh start launches cropping; a recreated activity reuses the saved URI.
        if (savedInstanceState == null) {
            onChooseFile();
        } else {
            imageUri = savedInstanceState.getParcelable("imageUri");
            if (imageUri != null) {
                imgPhoto.setImageURI(imageUri);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null URI is saved as well; onCreate checks for null before showing it.
        outState.putParcelable("imageUri", imageUri);
    }

    public void onChooseFile() {
        // Launches the crop screen with default options, and its result comes back through
        // onActivityResult.
        CropImage.activity()
                .start(NewCardPreviewFrag.this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2011 with RESULT_OK is handled; cancelled or other results keep the
        // current image.
        if (requestCode == 2011 && resultCode == RESULT_OK) {
            imageUri = data.getData();

            imgPhoto.setImageURI(imageUri);
        }
    }
}
