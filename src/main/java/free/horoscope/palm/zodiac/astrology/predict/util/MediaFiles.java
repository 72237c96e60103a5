/*
 * File helpers for saving bitmaps as JPEG, copying files, adding images to the gallery and
 * building timestamped image paths. Failures are logged or swallowed and reported through boolean
 * results rather than thrown. The gallery and path helpers reach the application through
 * HoroscopeApplication's static accessors.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaFiles {

    public static boolean fileExists(String path) {
        // A path that isEmptyString rejects counts as missing, without touching the file system.
        if (ObjectUtils.isEmptyString(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * params [path destination file path, bitmap input bitmap. can be null.]
     */
    public static boolean saveBitmap(String path, Bitmap bitmap, int quality, boolean autoRecycle) {
        boolean saved = false;

        // The save runs only while external storage is mounted, wherever path points. Otherwise
        // false is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A null or recycled bitmap returns false before any file is created.
            if (ObjectUtils.isNull(bitmap) || bitmap.isRecycled()) {
                return false;
            }

            FileOutputStream fos = null;
            try {
                File file = new File(path);
                fos = new FileOutputStream(file);
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                if (saved) {
                    fos.flush();
                }
            } catch (Exception e) {
                Logger.logError(e);
            } finally {
                if (fos != null) {
                    try {
                        // With autoRecycle, the bitmap is recycled whenever the stream opened, on
                        // success or failure. If opening the stream threw, fos is null and the
                        // bitmap is not recycled.
                        if (!bitmap.isRecycled() && autoRecycle) {
                            bitmap.recycle();
                        }
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        Logger.logError(e);
                    }
                }
            }
        }

        return saved;
    }

    public static void addToGallery(File file) {
        // A null or missing file is skipped without any gallery call.
        if ((null == file) || !fileExists(file.getAbsolutePath())) {
            return;
        }
        try {
            // insertImage adds the image to MediaStore under the file's name, with no description.
            MediaStore.Images.Media.insertImage(
                    HoroscopeApplication.getInstance().getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }
        HoroscopeApplication.getInstance().sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + file.getAbsolutePath())));
    }

    public static boolean copyFile(File src, File dst) {
        boolean copied = false;
        // If either argument is null, false is returned at once.
        if (!ObjectUtils.areAllNotNull(src, dst)) {
            return copied;
        }

        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            if (src.exists() && src.isFile()) {
                // Only an existing regular source is copied, otherwise copied stays false. An
                // existing destination is deleted first.
                if (dst.exists()) {
                    dst.delete();
                }
                in = new FileInputStream(src);
                out = new FileOutputStream(dst);
                int c;
                byte[] buffer = new byte[10240];
                // Reads up to 10240 bytes at a time. read returns -1 at end of file, which ends
                // the loop.
                while ((c = in.read(buffer)) > 0) {
                    out.write(buffer, 0, c);
                    out.flush();
                }
                // Closing here means a close failure skips setting copied. The second close in
                // finally has no effect on closed streams.
                in.close();
                out.close();
                copied = true;
            }
        } catch (Throwable e) {
            Logger.logError(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Throwable e) {
                Logger.logError(e);
            }
        }
        return copied;
    }

    /**
     * Returns a new image path in the app's files directory.
     */
    public static String createInternalImagePath() {
        // The name carries the current milliseconds, for example aging1234.jpg. Two calls in the
        // same millisecond return the same path.
        File cacheFile = new File(HoroscopeApplication.getAppInstance().getFilesDir(), "/aging" + System.currentTimeMillis() + ".jpg");
        return cacheFile.getAbsolutePath();
    }

    // The flag is ignored; the path always ends in .jpg.
    public static String createExternalImagePath(boolean jpg) {
        // Uses the same naming as the internal path, but directly under the external storage root.
        File cacheFile = new File(Environment.getExternalStorageDirectory() + "/aging" + System.currentTimeMillis() + ".jpg");
        return cacheFile.getAbsolutePath();
    }

}
