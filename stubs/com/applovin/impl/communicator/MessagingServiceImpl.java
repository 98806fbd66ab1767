// Stand-in for AppLovin's messaging service: with no subscribers, publishing a message reaches
// nobody.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
