package com.quatenex.znap.ui.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quatenex.znap.R;
import com.quatenex.znap.helper.filecompress.FileAttachmentSelector;
import com.quatenex.znap.ui.preview.PreviewActivity;
import com.quatenex.znap.ui.preview.PreviewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Receipt capture. The user photographs the receipt (long receipts in several parts) or picks
 * pictures from the gallery, then goes on to PreviewActivity, which uploads them. Extras "from"
 * and "offerId" (from CashBackListActivity) are handed on to the preview. After a successful
 * upload the preview reports RESULT_OK and this screen closes too.
 */
public class UploadActivity extends AppCompatActivity implements FileAttachmentSelector.AttachmentSelectionListener {

    private static final int REQUEST_PREVIEW = 3001;

    private final ArrayList<Uri> images = new ArrayList<>();
    private FileAttachmentSelector attachmentSelector;
    private PreviewPager previewPager;
    private ViewPager viewPager;
    private TextView txtCount;
    private Button btnNext;
    private String fromPage, offerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromPage = extras.getString("from");
            offerId = extras.getString("offerId");
        }

        viewPager = findViewById(R.id.viewPager);
        txtCount = findViewById(R.id.txtCount);
        btnNext = findViewById(R.id.btnNext);
        previewPager = new PreviewPager(this, images);
        viewPager.setAdapter(previewPager);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentSelector = new FileAttachmentSelector("receipt_" + System.currentTimeMillis(), UploadActivity.this, UploadActivity.this);
                try {
                    attachmentSelector.selectCameraAttachment();
                } catch (IOException e) {
                    Toast.makeText(UploadActivity.this, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentSelector = new FileAttachmentSelector("receipt_" + System.currentTimeMillis(), UploadActivity.this, UploadActivity.this);
                attachmentSelector.selectGalleryAttachment();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPreview();
            }
        });
        updateCount();
    }

    /**
     * The list goes as "images", the key CashBackListActivity also uses for PreviewActivity.
     * Uri is Parcelable, not Serializable, so it is stored as a parcelable list; PreviewActivity
     * reads the key either way.
     */
    private void openPreview() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", new ArrayList<>(images));
        bundle.putString("from", fromPage);
        bundle.putString("offerId", offerId);
        startActivityForResult(new Intent(this, PreviewActivity.class).putExtras(bundle), REQUEST_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            if (resultCode == RESULT_OK) {
                finish();
            }
            return;
        }
        if (attachmentSelector != null) {
            attachmentSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachmentSelected(String filePath, int requestCode) {
        images.add(Uri.fromFile(new File(filePath)));
        previewPager.notifyDataSetChanged();
        viewPager.setCurrentItem(images.size() - 1);
        updateCount();
    }

    private void updateCount() {
        if (images.isEmpty()) {
            txtCount.setText("Take a clear photo of your receipt. For a long receipt, take it in parts.");
        } else {
            txtCount.setText(images.size() + (images.size() == 1 ? " photo added" : " photos added"));
        }
        btnNext.setEnabled(!images.isEmpty());
        btnNext.setAlpha(images.isEmpty() ? .5f : 1f);
    }
}
