/*
 * Checks a purchase signature. A Base64 X.509 RSA public key is decoded, and the signed text's
 * bytes are verified against a Base64 SHA1withRSA signature. verifyPurchase is the entry point and
 * rejects empty input before calling the two public helpers, which can also be called on their
 * own.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {

    public SignatureVerifier() {

    }

    public static boolean verifyPurchase(String base64PublicKey,
                                         String signedData,
                                         String signature) throws IOException {

        // TextUtils.isEmpty also returns true for null, so a missing value of any of the three
        // gives false without any decoding.
        if (TextUtils.isEmpty(signedData)
            || TextUtils.isEmpty(base64PublicKey)
            || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key = SignatureVerifier.decodePublicKey(base64PublicKey);
        return SignatureVerifier.verifySignature(key, signedData, signature);
    }


    /**
     * A malformed key spec becomes an IOException, and a missing RSA algorithm is rethrown
     * unchecked. Bad Base64 makes Base64.decode throw IllegalArgumentException, which is not
     * caught here.
     */
    public static PublicKey decodePublicKey(String base64PublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey,
                Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }
    public static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A signature that is not valid Base64 counts as a mismatch rather than an error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(publicKey);
            // The signature is checked over the string's bytes in the platform default charset.
            signatureAlgorithm.update(signedData.getBytes());
            if (!signatureAlgorithm.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
        } catch (SignatureException e) {
        }
        // Reached only after an InvalidKeyException or SignatureException, both treated as a
        // failed check.
        return false;
    }

}
