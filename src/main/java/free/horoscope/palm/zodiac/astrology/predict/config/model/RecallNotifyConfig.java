/*
 * Serializable model that Gson fills from recall_new, an int, and recall_new_words, a string;
 * toString prints both.
 */
package free.horoscope.palm.zodiac.astrology.predict.config.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecallNotifyConfig implements Serializable {
    @SerializedName("recall_new")
    private int recallNew;
    @SerializedName("recall_new_words")
    private String recallNewWords;

    public int getRecallNew() {
        return recallNew;
    }

    public void setRecallNew(int recallNew) {
        this.recallNew = recallNew;
    }

    public String getRecallNewWords() {
        return recallNewWords;
    }

    public void setRecallNewWords(String recallNewWords) {
        this.recallNewWords = recallNewWords;
    }

    @Override
    public String toString() {
        return "RecallNotifyConfig{" +
            "recallNew=" + recallNew +
            ", recallNewWords='" + recallNewWords + '\'' +
            '}';
    }
}
