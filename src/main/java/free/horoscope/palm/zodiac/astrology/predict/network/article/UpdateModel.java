/*
 * Update info: a content text, a path, and two integer versions read from force_version and
 * latest_version.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UpdateModel implements Serializable{
    @SerializedName("content")
    private String content;
    @SerializedName("path")
    private String path;

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    /**
     * These fields sit after the getters, but Gson maps by field rather than by position; absent
     * values read as 0.
     */
    @SerializedName("force_version")
    private int forceVersion;
    @SerializedName("latest_version")
    private int latestVersion;

    public int getForceVersion() {
        return forceVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    @Override
    public String toString() {
        // The version ints are printed inside quotes, for example forceVersion='3'.
        return "UpdateModel{" +
                "content='" + content + '\'' +
                ", path='" + path + '\''+
                ", forceVersion='" + forceVersion + '\''+
                ", latestVersion='" + latestVersion + '\'' +
                '}';
    }
}
