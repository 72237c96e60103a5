/*
 * Compares two bitmaps by average hash: each is shrunk to 8x8 and turned into gray values, then
 * thresholded against their mean into 64 bits packed in a long. The two longs are compared by
 * counting the bits that differ.
 */
package free.horoscope.palm.zodiac.astrology.predict.imagehash;

import android.graphics.Bitmap;
import android.util.Log;

/*
 * 实现AverageHash算法，提供判断两图是否相似方法
 */
public class AverageHash {
    private static final String TAG = "a";

    public static boolean isSimilar(Bitmap bitmap1, Bitmap bitmap2) {
        if ((bitmap1 == null) || (bitmap2 == null)) {
            return false;
        }

        long fp1 = computeHash(bitmap1);
        long fp2 = computeHash(bitmap2);

        int count = hammingDistance(fp1, fp2);
        // Fewer than 5 differing bits out of 64 counts as similar, so 4 passes and 5 fails.
        return (count < 5);
    }

    /**
     * The whole picture is first scaled down to 8x8, and those 64 pixels are sampled.
     */
    private static long computeHash(Bitmap bitmap) {
        bitmap = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        double[][] matrix = toGrayMatrix(bitmap);
        double avgGrayValue = averageValue(matrix);
        return buildHash(matrix, avgGrayValue);
    }

    private static long buildHash(double[][] matrix, double avgGrayValue) {
        int count = 0;

        int width = matrix[0].length;
        int height = matrix.length;

        byte[] hash = new byte[width * height];

        StringBuilder sb = new StringBuilder();
        //按平均灰度值二值化
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                double ele = matrix[i][j];
                // Cells at or above the mean become 1, and the string copy feeds only the debug
                // log.
                if (ele >= avgGrayValue) {
                    hash[i * height + j] = 1;
                    sb.append("1");
                } else {
                    hash[i * height + j] = 0;
                    sb.append("0");
                }
            }
        }

        Log.d(TAG, "getFingerPrint: " + sb.toString());

        // TODO: 逻辑需要验证
        long fingerPrint = 0L;
        long a = 0L;
        // The last 32 cells, read from the end, fill the low word a with the final cell as bit 0.
        // The remaining cells are summed into fingerPrint with shift count-31, and that sum is
        // moved up 32 bits before a is added.
        while (count < hash.length) {
            if (count < 32) {
                a += (long) hash[hash.length - 1 - count] << count;
            } else {
                fingerPrint += hash[hash.length - 1 - count] << (count - 31);
            }
            count++;
        }
        fingerPrint = (fingerPrint << 32) + a;

        return fingerPrint;
    }

    /**
     * get avrage value of images matrix's
     */
    private static double averageValue(double[][] matrix) {
        int width = matrix[0].length;
        int height = matrix.length;
        // The int sum is truncated after each addition and the division is integer, so the mean is
        // a whole number: a total of 6400 over 64 cells gives 100.
        int sum = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                sum = (int) (sum + matrix[i][j]);
            }
        }

        return sum / (width * height);
    }

    private static double[][] toGrayMatrix(Bitmap bitmap) {
        double[][] matrix = new double[8][8];

        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // getPixel takes x first, then y, so matrix[i] holds column i.
                int pixel = bitmap.getPixel(i, j);
                matrix[i][j] = luminance(pixel);
            }
        }

        return matrix;
    }

    // 根据RGB模型对指定像素进行灰度化处理
    private static double luminance(int rgb) {
        // Red, green and blue are weighted 0.3, 0.59 and 0.11, so pure red 255 gives 76.5.
        return ((rgb >> 16) & 0xff) * 0.3 + ((rgb >> 8) & 0xff) * 0.59 + (rgb & 0xff) * 0.11;
    }

    /**
     * count the distance of two hashing
     */
    private static int hammingDistance(long a, long b) {
        int dist = 0;
        long result = a ^ b;

        // Each pass clears the lowest set bit, so the loop runs once per differing bit; 0b1011
        // takes three passes.
        while (result != 0) {
            ++dist;
            result &= (result - 1);
        }

        return dist;
    }
}
