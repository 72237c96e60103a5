/*
 * Result of a face merge call with time used, a result string, a request id and an error message;
 * only result has a getter.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class MergeFaceModel implements Serializable{
    private int time_used;
    private String result;
    private String request_id;
    private String error_message;

    public String getResult() {
        return result;
    }
    @Override
    public String toString() {
        // All four fields are printed, so this is where time_used, request_id and error_message
        // can be seen.
        return "MergeFaceModel{" +
                "time_used=" + time_used +
                ", result='" + result + '\'' +
                ", request_id='" + request_id + '\'' +
                ", error_message='" + error_message + '\'' +
                '}';
    }

}
