// Stand-in for the Mobitech news SDK's ContentCallback: receives a fetched result (a List of
// Document).
package io.mobitech.content.services.api.callbacks;

import android.content.Context;

public interface ContentCallback {
    void processResult(Object result, Context context);
}
