package com.quatenex.znap.helper.filecompress;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.quatenex.znap.app.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one picture for the host activity, from the camera or from the gallery, as a local file.
 * The host must pass its onActivityResult calls on to this object; the file path then arrives in
 * AttachmentSelectionListener.onAttachmentSelected with the request code that was used
 * (AppConstants.REQUEST_CAMERA_PICK or AppConstants.REQUEST_GALLERY_PICK).
 */
public class FileAttachmentSelector {

    /**
     * Sub-folder of the cache directory shared through the FileProvider (res/xml/file_paths).
     */
    public static final String IMAGE_DIR = "images";

    public interface AttachmentSelectionListener {
        void onAttachmentSelected(String filePath, int requestCode);
    }

    private final String name;
    private final Activity activity;
    private final AttachmentSelectionListener listener;
    private File cameraFile;

    public FileAttachmentSelector(String name, Activity activity, AttachmentSelectionListener listener) {
        this.name = name;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Opens the camera app, which writes the photo straight into a file of our own.
     */
    public void selectCameraAttachment() throws IOException {
        cameraFile = createImageFile(activity, name);
        Uri uri = getUriForFile(activity, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, AppConstants.REQUEST_CAMERA_PICK);
    }

    public void selectGalleryAttachment() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, AppConstants.REQUEST_GALLERY_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == AppConstants.REQUEST_CAMERA_PICK) {
            if (cameraFile != null && cameraFile.length() > 0) {
                listener.onAttachmentSelected(cameraFile.getAbsolutePath(), requestCode);
            }
        } else if (requestCode == AppConstants.REQUEST_GALLERY_PICK) {
            if (data != null && data.getData() != null) {
                try {
                    File copy = copyToFile(activity, data.getData(), name);
                    listener.onAttachmentSelected(copy.getAbsolutePath(), requestCode);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An empty file in the shared image folder, for a camera app to write into.
     */
    public static File createImageFile(Activity activity, String name) throws IOException {
        File dir = new File(activity.getCacheDir(), IMAGE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getAbsolutePath());
        }
        File file = new File(dir, name + ".jpg");
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create " + file.getAbsolutePath());
        }
        return file;
    }

    public static Uri getUriForFile(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /**
     * Gallery results are content Uris; the picture is copied so callers get a plain file path.
     */
    public static File copyToFile(Activity activity, Uri uri, String name) throws IOException {
        File file = createImageFile(activity, name);
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
