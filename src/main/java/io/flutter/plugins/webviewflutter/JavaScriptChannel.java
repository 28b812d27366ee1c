/*
 * Sends each message from a named JavaScript channel to Dart as a javascriptChannelMessage method
 * call on the MethodChannel, tagged with the channel's name.
 */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/** Passes the messages of a web page's JavaScript channel on to Dart. */
public final class JavaScriptChannel {
    public final MethodChannel methodChannel;
    public final String javaScriptChannelName;

    public JavaScriptChannel(MethodChannel methodChannel, String javaScriptChannelName) {
        this.methodChannel = methodChannel;
        this.javaScriptChannelName = javaScriptChannelName;
    }

    public static void postMessage(JavaScriptChannel channel, String message) {
        // The arguments are a map that Dart reads by key, for example channel "Print" and message
        // "hi".
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("channel", channel.javaScriptChannelName);
        arguments.put("message", message);
        // No result callback is passed, so whatever Dart replies is not handled here.
        channel.methodChannel.invokeMethod("javascriptChannelMessage", arguments);
    }
}
