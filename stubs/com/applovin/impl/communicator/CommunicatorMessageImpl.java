// Stand-in for AppLovin's communicator message: a topic and its data.
package com.applovin.impl.communicator;

import android.os.Bundle;

public class CommunicatorMessageImpl {
    public final String topic;
    public final Bundle data;

    public CommunicatorMessageImpl(String topic, Bundle data) {
        this.topic = topic;
        this.data = data;
    }
}
