// Stand-in for FirebaseMessaging: subscribeToTopic(topic) subscribes, unsubscribeFromTopic(topic)
// unsubscribes. No server: the topics are only kept (subscribedTopics()).
package com.google.firebase.messaging;

import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new TreeSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribeToTopic(String topic) {
        // Any string is kept here, while the library rejects topic names outside its allowed
        // pattern with IllegalArgumentException.
        topics.add(topic);
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }

    /** Test hook: the topics subscribed to now. */
    public synchronized Set<String> subscribedTopics() {
        return new TreeSet<>(topics);
    }
}
