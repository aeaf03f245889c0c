package com.obratix.android.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts downloaded bitmaps into image views.
 */
public class ImageUtils {
    /** Sets the bitmap; null clears the view. */
    public static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /** Sets the bitmap; with null (a failed download) the view keeps its image. */
    public static void setBitmap(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
