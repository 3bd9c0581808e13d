// Stand-in for Flutter's BinaryMessenger, no Dart VM: a message goes as the Java object to its
// channel's handler here; with no handler the reply is null.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class BinaryMessenger {
    private final Map<String, BiConsumer<Object, Consumer<Object>>> handlers = new HashMap<>();

    public void setMessageHandler(String channel, BiConsumer<Object, Consumer<Object>> handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, Object message, Consumer<Object> callback) {
        Consumer<Object> reply = callback != null ? callback : r -> { };
        handlers.getOrDefault(channel, (m, r) -> r.accept(null)).accept(message, reply);
    }
}
