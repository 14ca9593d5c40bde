/*
 * Extends the IM library's picture pager so that a long press on a picture offers a single save
 * option. For http and https addresses the picture is taken from the image loader's disk cache;
 * for any other scheme it is read from the local path. The dialog appears only if that file
 * exists. Choosing the option requests the storage permissions, then copies the file into the
 * library's image save folder under a timestamp name and asks the media scanner to index it.
 */
package com.velvotec.knoknok.message.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.ToastUtils;

import io.rong.common.FileUtils;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utilities.RongUtils;

import java.io.File;

public class SealPicturePagerActivity extends PicturePagerActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onPictureLongClick(View view, Uri thumbUri, Uri imageUri) {

    // Any non-null image counts the long press as handled and returns true, even when no file
    // exists and no dialog is shown. A null image returns false.
    if (imageUri != null) {
      File capturedFile;
      if (imageUri.getScheme().startsWith("http") || imageUri.getScheme().startsWith("https")) {
        capturedFile = ImageLoader.getInstance().getDiskCache().get(imageUri.toString());
      } else {
        capturedFile = new File(imageUri.getPath());
      }

      if (capturedFile != null && capturedFile.exists()) {
        OptionsPopupDialog.newInstance(this, new String[]{getString(R.string.rc_save_picture)}).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
          public void onOptionsItemClicked(int which) {
            if (which == 0) {
              String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
              // If the permissions are not yet granted, requestPermissions returns false and this
              // tap does nothing further.
              if (!PermissionCheckUtil.requestPermissions(SealPicturePagerActivity.this, permissions)) {
                return;
              }

              String path = RongUtils.getImageSavePath(SealPicturePagerActivity.this);

              // The file is checked again because the cached copy may have been removed between
              // showing the dialog and the tap.
              if (capturedFile == null || !capturedFile.exists()) {
                ToastUtils.showToast(getString(R.string.rc_src_file_not_found));

                return;
              }

              // The current time in milliseconds gives repeated saves of the same picture distinct
              // names, unless two saves fall in the same millisecond.
              String fileName = System.currentTimeMillis() + ".jpg";
              FileUtils.copyFile(capturedFile, path + File.separator, fileName);
              // Scanning the copied path makes the picture visible to gallery apps without waiting
              // for a full media scan.
              MediaScannerConnection.scanFile(SealPicturePagerActivity.this, new String[]{path + File.separator + fileName}, null, null);
              ToastUtils.showToast(getString(R.string.rc_save_picture_at));
            }
          }
        }).show();
      }
      return true;
    }

    return false;
  }
}
