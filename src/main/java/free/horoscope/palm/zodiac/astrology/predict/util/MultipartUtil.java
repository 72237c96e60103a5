/*
 * Wraps okhttp3 form-data part creation for text fields and files. The overloaded createPart picks
 * the text or the file version from the type of the second argument, so callers can build a mixed
 * list of parts with one name.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the form parts of the face API uploads: text fields and JPEG files.
 */
public class MultipartUtil {

    public static MultipartBody.Part createPart(String name, String value) {
        return createTextPart(name, value);
    }

    public static MultipartBody.Part createPart(String name, File file) {
        return createFilePart(name, file);
    }

    public static MultipartBody.Part createTextPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    public static MultipartBody.Part createFilePart(String name, File file) {
        // The media type is always image/jpeg, whatever the file holds; the file is read when the
        // request body is written, not here.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The part's filename is the file's own name, for example "face.jpg" for /cache/face.jpg.
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
