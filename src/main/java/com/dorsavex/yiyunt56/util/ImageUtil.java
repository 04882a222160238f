/*
 * Helps capture, pick and crop images through activity results: each launcher starts an external
 * activity with its own request code, and the caller's onActivityResult tells them apart by those
 * codes. Capture and crop write into temp files named by getPicFile, whose Uris the caller keeps,
 * checks with onPhotoResponse and later deletes with clearTempFile. The remaining helpers build
 * Glide options, join image paths, load and scale bitmaps and show an image in a popup.
 */
package com.dorsavex.yiyunt56.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

/**
 * 图片工具类：Glide 选项、拍照 (1201)、相册 (1202)、裁剪 (1203)
 */
public class ImageUtil {
    /**
     * Request codes; onActivityResult must compare against these same values.
     */
    public static final int REQUEST_PHOTO = 1201;
    public static final int REQUEST_GALLERY = 1202;
    public static final int REQUEST_CROP = 1203;

    public static RequestOptions options(int placeholder, int error) {
        return new RequestOptions().placeholder(placeholder).error(error);
    }

    /**
     * 拍照用的临时文件
     */
    public static File getPicFile(Context context) {
        // Falls back to the internal cache when external storage is unavailable; the timestamp
        // keeps names distinct between calls made in different milliseconds.
        return new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "pic_" + System.currentTimeMillis() + ".jpg");
    }

    public static void openPhoto(Activity activity, Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full photo to uri instead of returning it in the
        // result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_PHOTO);
    }

    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 裁剪为 size x size，返回裁剪结果写入的 Uri
     */
    public static Uri startPhotoZoom(Activity activity, Uri uri, int size) {
        // The crop goes to a fresh temp file, so the source image is left as it is.
        Uri output = Uri.fromFile(getPicFile(activity));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect with equal output sides gives a square of size pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
        // The caller must keep this Uri to read the result and delete the file afterwards.
        return output;
    }

    /**
     * 拍照返回：照片已写入时返回其 Uri，否则 null
     */
    public static Uri onPhotoResponse(Activity activity, File file, Uri uri) {
        // A missing or zero-length file gives null.
        return file != null && file.exists() && file.length() > 0 ? uri : null;
    }

    public static void clearTempFile(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    /**
     * 逗号拼接，跳过 null（图片列表中的"添加"位）
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // list must not be null.
        for (String s : list) {
            if (s == null) {
                continue;
            }
            // The comma goes in only once text exists, so a leading null adds none: [null, a, b]
            // gives a,b; an empty string adds nothing either, so ["", b] gives b.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static Bitmap makeBitmap(Context context, int res) {
        return BitmapFactory.decodeResource(context.getResources(), res);
    }

    public static Bitmap scaleWithWH(Bitmap bitmap, int w, int h) {
        // Passing true filters the pixels, which smooths the scaled image.
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * 居中弹出一张图片（如二维码），点击外部关闭
     */
    public static void showPopupWindow(Activity activity, int res) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(res);
        PopupWindow popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that touches outside can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
