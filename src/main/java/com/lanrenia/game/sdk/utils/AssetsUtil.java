/*
 * Reads a file from the APK's assets either as UTF-8 text or as a decoded bitmap. Each method
 * closes its stream through try-with-resources, and on an IOException it logs the failure under
 * the YXSDK tag and returns null.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtil {
    private static final String TAG = "YXSDK";

    /**
     * The text of the asset, or null when it can't be read.
     */
    public static String getAssetsJson(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so an asset of any length is read
            // whole; an empty asset gives an empty string, not null.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            Log.e(TAG, "读取" + name + "失败：" + e.getMessage());
            return null;
        }
    }

    /**
     * The asset decoded as a bitmap, or null when it can't be read.
     */
    public static Bitmap getAssetsBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // decodeStream returns null, without throwing, when the bytes are not an image, so
            // null here can also mean undecodable data.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "读取" + name + "失败：" + e.getMessage());
            return null;
        }
    }
}
