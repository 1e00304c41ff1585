/*
 * Collects receipt pictures in images and shows them in a ViewPager through PreviewPager, which is
 * built over the same list. A camera or gallery tap creates a new FileAttachmentSelector. Its
 * result reaches onActivityResult, which hands it to the selector, and the selector reports a file
 * path through onAttachmentSelected. Each path is appended as a file Uri, the pager moves to it,
 * and updateCount refreshes the hint and the Next button.
 */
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
import com.quatenex.znap.ui.preview.PreviewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Receipt capture. The user photographs the receipt (long receipts in several parts) or picks
 * pictures from the gallery; "Next" returns them to CashBackListActivity, which started this
 * screen for a result and opens PreviewActivity with them.
 */
public class UploadActivity extends AppCompatActivity implements FileAttachmentSelector.AttachmentSelectionListener {

    /**
     * The same list object previewPager reads, so a new picture appears once notifyDataSetChanged
     * runs; in this code only onAttachmentSelected adds to it.
     */
    private final ArrayList<Uri> images = new ArrayList<>();
    /**
     * Replaced on each camera or gallery tap; it stays null until the first tap, and
     * onActivityResult forwards results to the selector created last.
     */
    private FileAttachmentSelector attachmentSelector;
    private PreviewPager previewPager;
    private ViewPager viewPager;
    private TextView txtCount;
    private Button btnNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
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
                // The name ends in the millisecond clock, so selectors created at different
                // moments get different names.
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
                returnImages();
            }
        });
        // Sets the first hint and disables Next before any picture exists.
        updateCount();
    }

    /**
     * The pictures go back under "urilist", the key CashBackListActivity reads as a Serializable
     * list of Uris (an ArrayList is one).
     */
    private void returnImages() {
        setResult(RESULT_OK, new Intent().putExtra("urilist", images));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until the user first taps camera or gallery; results arriving before that are
        // ignored.
        if (attachmentSelector != null) {
            attachmentSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachmentSelected(String filePath, int requestCode) {
        images.add(Uri.fromFile(new File(filePath)));
        previewPager.notifyDataSetChanged();
        // size minus one is the index of the new picture; for example, the third picture is page
        // 2.
        viewPager.setCurrentItem(images.size() - 1);
        updateCount();
    }

    private void updateCount() {
        if (images.isEmpty()) {
            txtCount.setText("Take a clear photo of your receipt. For a long receipt, take it in parts.");
        } else {
            // One picture shows "1 photo added"; three show "3 photos added".
            txtCount.setText(images.size() + (images.size() == 1 ? " photo added" : " photos added"));
        }
        // Next is disabled and drawn at alpha 0.5 while the list is empty, so returnImages cannot
        // run with no pictures.
        btnNext.setEnabled(!images.isEmpty());
        btnNext.setAlpha(images.isEmpty() ? .5f : 1f);
    }
}
