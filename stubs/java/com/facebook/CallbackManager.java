// Stand-in for the Facebook SDK's CallbackManager. The stand-in LoginManager opens no Facebook
// screen and answers its callback directly, so no activity result is ever Facebook's: false.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
