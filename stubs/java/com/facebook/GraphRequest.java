// Stand-in for the Facebook SDK's Graph "me" request. There is no Graph server: the profile a
// test gives with setMe(...) is served for the current token, cut to the requested "fields";
// without a token or a profile the callback gets null and an error. Answers on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static JSONObject me;
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Test hook: the profile the Graph serves as "me" (null: none). */
    public static void setMe(JSONObject profile) {
        me = profile;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject object = null;
            String error = null;
            if (accessToken == null) {
                error = "An active access token must be used to query information about the current user.";
            } else if (me == null) {
                error = "No profile for this user.";
            } else {
                try {
                    object = select(me, parameters.getString("fields"));
                } catch (JSONException e) {
                    error = e.getMessage();
                }
            }
            if (callback != null) {
                callback.onCompleted(object, new GraphResponse(object, error));
            }
        });
    }

    /** Keeps the top-level fields named in the list, e.g. "id,name,picture.width(608)"; all if none. */
    private static JSONObject select(JSONObject profile, String fields) throws JSONException {
        if (fields == null || fields.isEmpty()) {
            return new JSONObject(profile.toString());
        }
        JSONObject out = new JSONObject();
        for (String field : fields.split(",")) {
            // Everything from the first '.' or '{' on is dropped, so "picture.width(608)" gives
            // the whole stored picture value, where the Graph API would apply the modifier.
            String name = field.trim().split("[.{]")[0];
            if (profile.has(name)) {
                out.put(name, profile.get(name));
            }
        }
        return out;
    }
}
