// Stand-in for Flutter's MessageCodec: the stand-in messenger passes objects, so it encodes nothing.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
