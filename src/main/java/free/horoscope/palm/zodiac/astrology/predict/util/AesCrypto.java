/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using the two static strings as
 * key and IV. Any failure, such as bad Base64, a wrong key length or bad padding, returns the
 * input unchanged, so callers cannot tell failed ciphertext from plain text.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static String aesKey = "YOUR_16_BYTE_KEY";
    private static String aesIv = "5481649756531687";

    public static String decrypt(String content) {
        try {
            // AES accepts only 16, 24 or 32 key bytes, so the key string must encode to one of
            // those lengths or init throws.
            byte[] byteContent = aesKey.getBytes("ASCII");
            SecretKeySpec key = new SecretKeySpec(byteContent, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec zeroIv = new IvParameterSpec(aesIv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);

            byte[] result = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(result, "utf-8");
        } catch (Exception e) {
            return content;
        }
    }
}
