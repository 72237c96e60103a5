/*
 * Static helpers that share no state. detectFace judges a photo from pixel statistics alone before
 * anything is sent, and reports through events and a synchronous callback. The parse methods all
 * start from firstFace, so a reply without a face gives an empty list, null or false. Missing
 * attribute objects read as empty, so their defaults apply. The file helpers write under the app's
 * files directory and turn files into Base64 text.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.network.article.DetectCoordinate;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceAttributes;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Face helpers of the face features: the local face check run before any upload, the parsing of
 * the Face++ v3 detect reply (faces[0]: landmark, attributes), and the files the uploads are made
 * from.
 */
public class FaceUtils {

    /** Emotion names of the detect reply and the mood titles they show as. */
    private static final String[] EMOTIONS = {"anger", "disgust", "fear", "happiness", "neutral", "sadness", "surprise"};
    /**
     * Parallel to EMOTIONS: each index holds the title for the emotion at the same index, so both
     * arrays must keep the same order and length.
     */
    private static final int[] MOOD_RES = {R.string.mood_anger, R.string.mood_disgust, R.string.mood_fear,
            R.string.mood_happiness, R.string.mood_neutral, R.string.mood_sadness, R.string.mood_surprise};

    /**
     * The local check: the photo must decode and must not be near-uniform (the luminance spread of
     * a face photo is well above that of a blank or covered shot). The answer is given at once on
     * the calling thread; from is the feature source for the pass/fail events.
     */
    public static void detectFace(File file, ValueCallback<Boolean> callback, int from) {
        boolean found = false;
        try {
            // A null or missing file skips decoding and leaves found false.
            if (file != null && file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                int sample = 1;
                // Doubles the sample while a further halving keeps the longer side at 128 or more.
                // A 4000-pixel side gives sample 16 and decodes at 250. A file that is not an
                // image leaves outWidth at -1, so sample stays 1 and the decode below returns
                // null.
                while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 128) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap != null) {
                    // A uniform grey photo has deviation 0 and fails; a spread of at least 8 luma
                    // levels passes.
                    found = lumaDeviation(bitmap) >= 8;
                    bitmap.recycle();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The pass or fail event is logged before the callback runs.
        if (found) {
            EventTracker.logLocalDetectPass(from);
        } else {
            EventTracker.logLocalDetectFail(from);
        }
        callback.onResult(found);
    }

    private static double lumaDeviation(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        double sum = 0;
        double sq = 0;
        for (int p : pixels) {
            // Weighted luma from the red, green and blue bytes; alpha is ignored.
            double l = 0.299 * ((p >> 16) & 255) + 0.587 * ((p >> 8) & 255) + 0.114 * (p & 255);
            sum += l;
            sq += l * l;
        }
        if (pixels.length == 0) {
            return 0;
        }
        double mean = sum / pixels.length;
        // Variance is the mean of the squares minus the squared mean. The max guards against a
        // tiny negative from rounding before the square root.
        return Math.sqrt(Math.max(0, sq / pixels.length - mean * mean));
    }

    /** The first face of a detect reply, or null when the reply holds none. */
    private static JSONObject firstFace(String json) {
        try {
            JSONArray faces = new JSONObject(json).optJSONArray("faces");
            return faces != null && faces.length() > 0 ? faces.optJSONObject(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The landmark points of the first face in image pixels; empty when there is no face. */
    public static List<DetectCoordinate> parseLandmarks(String json) {
        List<DetectCoordinate> points = new ArrayList<>();
        JSONObject face = firstFace(json);
        JSONObject landmark = face == null ? null : face.optJSONObject("landmark");
        if (landmark != null) {
            // Point names are dropped, and the order follows what keys() yields. Entries that are
            // not objects are skipped, and a missing x or y reads as 0.
            Iterator<String> keys = landmark.keys();
            while (keys.hasNext()) {
                JSONObject point = landmark.optJSONObject(keys.next());
                if (point != null) {
                    DetectCoordinate coordinate = new DetectCoordinate();
                    coordinate.setX(point.optInt("x"));
                    coordinate.setY(point.optInt("y"));
                    points.add(coordinate);
                }
            }
        }
        return points;
    }

    /**
     * The attributes of the first face, or null when there is no face. Gender and ethnicity are
     * never null (empty when not asked for) and skin status is always set; the mood is the
     * strongest emotion and moodContent its title.
     */
    public static FaceAttributes parseFaceAttributes(String json) {
        JSONObject face = firstFace(json);
        if (face == null) {
            return null;
        }
        JSONObject attributes = face.optJSONObject("attributes");
        if (attributes == null) {
            // With no attributes there is still a result, holding the defaults: empty strings, age
            // 0 and scores of 0.
            attributes = new JSONObject();
        }
        FaceAttributes result = new FaceAttributes();
        result.setGender(value(attributes, "gender").optString("value", ""));
        result.setAge(value(attributes, "age").optInt("value"));
        result.setEthnicity(value(attributes, "ethnicity").optString("value", ""));
        JSONObject beauty = value(attributes, "beauty");
        result.setMaleScore(beauty.optDouble("male_score", 0));
        result.setFemaleScore(beauty.optDouble("female_score", 0));
        result.setSmile(value(attributes, "smile").optDouble("value", 0));
        JSONObject skin = value(attributes, "skinstatus");
        FaceAttributes.SkinStatus skinStatus = new FaceAttributes.SkinStatus();
        skinStatus.setHealth(skin.optDouble("health", 0));
        skinStatus.setStain(skin.optDouble("stain", 0));
        skinStatus.setAcne(skin.optDouble("acne", 0));
        skinStatus.setDarkCircle(skin.optDouble("dark_circle", 0));
        result.setSkinStatus(skinStatus);
        JSONObject emotion = attributes.optJSONObject("emotion");
        if (emotion != null) {
            int strongest = 0;
            for (int i = 1; i < EMOTIONS.length; i++) {
                // The strict comparison keeps the earlier emotion on ties, so all zeros pick
                // anger. Happiness 60 against neutral 30 picks index 3, giving mood 60 with the
                // happiness title.
                if (emotion.optDouble(EMOTIONS[i], 0) > emotion.optDouble(EMOTIONS[strongest], 0)) {
                    strongest = i;
                }
            }
            result.setMood(emotion.optDouble(EMOTIONS[strongest], 0));
            result.setMoodContent(MOOD_RES[strongest]);
        }
        return result;
    }

    private static JSONObject value(JSONObject attributes, String name) {
        JSONObject object = attributes.optJSONObject(name);
        // Never returns null, which lets callers chain the opt calls and get their defaults.
        return object != null ? object : new JSONObject();
    }

    /** True when both eyes of the first face are more likely open than closed. */
    public static boolean hasEyesOpen(String json) {
        JSONObject face = firstFace(json);
        // Once a face is present, eyes is never null, because value substitutes empty objects;
        // only a missing per-eye object makes that eye count as closed.
        JSONObject eyes = face == null ? null : value(value(face, "attributes"), "eyestatus");
        return eyes != null && isEyeOpen(eyes.optJSONObject("left_eye_status"))
                && isEyeOpen(eyes.optJSONObject("right_eye_status"));
    }

    private static boolean isEyeOpen(JSONObject eye) {
        // Adds the open scores with and without glasses and compares them with the closed sum: 70
        // + 5 against 20 + 5 is open, and equal sums count as closed.
        return eye != null && eye.optDouble("no_glass_eye_open", 0) + eye.optDouble("normal_glass_eye_open", 0)
                > eye.optDouble("no_glass_eye_close", 0) + eye.optDouble("normal_glass_eye_close", 0);
    }

    /** The file's bytes as Base64 text without line breaks, or "" when it cannot be read. */
    public static String encodeFileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. Reads continue until it is full or the
            // stream ends, and only the bytes read are encoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable file gives the empty string, not null.
            return "";
        }
    }

    /** Writes the bitmap as a JPEG to filesDir + dir / name, replacing any older file. */
    public static File saveBitmap(Bitmap bitmap, String name, String dir) {
        if (bitmap == null) {
            return null;
        }
        // dir is joined under the app's files directory, so a leading slash, as in
        // "/camera/template", still stays inside it.
        File folder = new File(HoroscopeApplication.getInstance().getFilesDir(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Uses the highest JPEG quality; the bitmap is left unchanged and is not recycled
            // here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null when the file cannot be written, so callers must check the result.
            return null;
        }
    }

    /** Writes a template picture of the app's resources to a JPEG file, at its own size, for upload. */
    public static File saveResourceToFile(int resId) {
        Bitmap bitmap = null;
        try (InputStream in = HoroscopeApplication.getInstance().getResources().openRawResource(resId)) {
            // Decodes at full size. A failed decode leaves bitmap null, and saveBitmap then
            // returns null.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The file name comes from the id, so each template has one file that later calls
        // overwrite: id 42 becomes template_42.jpg.
        return saveBitmap(bitmap, "template_" + resId + ".jpg", "/camera/template");
    }

    public static boolean isVisible(View view) {
        // Null, INVISIBLE and GONE all count as not visible.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** A baby picture of the given ethnicity (ASIAN or unknown: yellow); boy picks the boy or the girl. */
    public static int getBabyImageRes(String ethnicity, boolean boy) {
        // Matches are exact and case-sensitive, and a null ethnicity is safe: "white" or null both
        // fall through to the yellow pictures.
        if ("WHITE".equals(ethnicity)) {
            return boy ? R.mipmap.pic_baby_boy_white : R.mipmap.pic_baby_girl_white;
        } else if ("BLACK".equals(ethnicity)) {
            return boy ? R.mipmap.pic_baby_boy_black : R.mipmap.pic_baby_girl_black;
        }
        return boy ? R.mipmap.pic_baby_boy_yellow : R.mipmap.pic_baby_girl_yellow;
    }
}
