/*
 * Defines both directions of the typed Dart bridge. NativeHostApi.setUp binds one
 * BasicMessageChannel per host method, so Dart's calls reach a given implementation, and
 * NativeFlutterApi pushes the config to Dart. Every message is a List encoded with
 * StandardMessageCodec, and data classes travel as positional lists, so NativeConfig's 33 slots
 * and ContactServiceRequest's three must keep the order the Dart side uses. A successful reply is
 * a one-element list holding the result, while a failure is the three-element list from wrapError,
 * and the receiver tells them apart by size.
 */
package com.fh.tpl;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** The Java form that Pigeon generates for the Dart package f_tpl, written compactly; data goes as toList(). */
public class NativeBridgeApi {
    /**
     * Thrown by a host method to choose exactly the code, message and details that Dart receives,
     * instead of the generic wrapping given to other exceptions.
     */
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /**
     * Builds the [code, message, details] triple that Dart reads as an error. Other throwables
     * become [toString(), simple class name, "Cause: " + cause]. For example, new
     * IllegalStateException("x") gives ["java.lang.IllegalStateException: x",
     * "IllegalStateException", "Cause: null"].
     */
    static List<Object> wrapError(Throwable exception) {
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            return Arrays.asList(error.code, error.getMessage(), error.details);
        }
        return Arrays.asList(exception.toString(), exception.getClass().getSimpleName(), "Cause: " + exception.getCause());
    }

    /**
     * Lets a host method answer later from a callback; showRewardAd uses it so the reply waits for
     * the ad outcome.
     */
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    /**
     * Outcome of a Dart-bound call that returns no value; onNativeConfigReady reports through it.
     */
    public interface VoidResult {
        void success();

        void error(Throwable error);
    }

    /**
     * Sent as a one-field list. Status is whatever string the implementation sets, and it is null
     * if the builder's setter is never called.
     */
    public static final class RewardAdResult {
        private final String status;

        private RewardAdResult(String status) {
            this.status = status;
        }

        List<Object> toList() {
            return Collections.singletonList(status);
        }

        public static final class Builder {
            private String status;

            public Builder setStatus(String value) {
                status = value;
                return this;
            }

            public RewardAdResult build() {
                return new RewardAdResult(status);
            }
        }
    }

    /**
     * Wraps the list that Dart sends without copying or checking it. Each getter casts its
     * position on every read, so a list shorter than three throws IndexOutOfBoundsException, and a
     * non-string item throws ClassCastException, only when that getter is called.
     */
    public static final class ContactServiceRequest {
        private final List<?> fields;

        private ContactServiceRequest(List<?> fields) {
            this.fields = fields;
        }

        public String getAvatar() {
            return (String) fields.get(0);
        }

        public String getNickname() {
            return (String) fields.get(1);
        }

        public String getUid() {
            return (String) fields.get(2);
        }
    }

    /**
     * Only Builder creates it, and only the channel code reads it, sending fields as the
     * positional list.
     */
    public static final class NativeConfig {
        private final List<Object> fields;

        private NativeConfig(List<Object> fields) {
            this.fields = fields;
        }

        public static final class Builder {
            /**
             * One slot per setter, indexes 0 to 32; a slot that is never set stays null and
             * reaches Dart as null.
             */
            private final Object[] fields = new Object[33];

            private Builder put(int index, Object value) {
                fields[index] = value;
                return this;
            }

            public Builder setUserAgreement(String value) { return put(0, value); }
            public Builder setPrivacyAgreement(String value) { return put(1, value); }
            public Builder setInformationCollectionChecklist(String value) { return put(2, value); }
            public Builder setInformationSharingChecklist(String value) { return put(3, value); }
            public Builder setVipAgreement(String value) { return put(4, value); }
            public Builder setPackageName(String value) { return put(5, value); }
            public Builder setChannel(String value) { return put(6, value); }
            public Builder setAppName(String value) { return put(7, value); }
            public Builder setVersion(String value) { return put(8, value); }
            public Builder setVersionCode(Long value) { return put(9, value); }
            public Builder setIsAgree(Boolean value) { return put(10, value); }
            public Builder setDeviceType(String value) { return put(11, value); }
            public Builder setDeviceId(String value) { return put(12, value); }
            public Builder setBrand(String value) { return put(13, value); }
            public Builder setModel(String value) { return put(14, value); }
            public Builder setOsVersion(String value) { return put(15, value); }
            public Builder setFIsCheck(Boolean value) { return put(16, value); }
            public Builder setFBeianCode(String value) { return put(17, value); }
            public Builder setFBeianUrl(String value) { return put(18, value); }
            public Builder setFPayConfirm(String value) { return put(19, value); }
            public Builder setFPayChannel(String value) { return put(20, value); }
            public Builder setFGaodeKey(String value) { return put(21, value); }
            public Builder setFWebKey(String value) { return put(22, value); }
            public Builder setFHefengID(String value) { return put(23, value); }
            public Builder setFHefengKey(String value) { return put(24, value); }
            public Builder setFCopyText1(String value) { return put(25, value); }
            public Builder setFCopyText2(String value) { return put(26, value); }
            public Builder setCustomId(String value) { return put(27, value); }
            public Builder setCustomNickname(String value) { return put(28, value); }
            public Builder setCustomAvatar(String value) { return put(29, value); }
            public Builder setCustomUrl(String value) { return put(30, value); }
            public Builder setCustomImg(String value) { return put(31, value); }
            public Builder setAdvList(String value) { return put(32, value); }

            public NativeConfig build() {
                // The clone means later setter calls on the same builder do not change configs
                // already built; Arrays.asList wraps the copy in a fixed-size list.
                return new NativeConfig(Arrays.asList(fields.clone()));
            }
        }
    }

    public interface NativeHostApi {
        void setVipStatus(Boolean isVip);

        void showHomepageInsertAd();

        void showInterstitialAd(Long position);

        void showRewardAd(Result<RewardAdResult> result);

        void contactService(ContactServiceRequest request);

        /**
         * The handler reads .fields on the returned value, so a null return becomes a
         * NullPointerException sent back as a wrapped error.
         */
        NativeConfig getNativeConfig();

        void revokePrivacyAgreement();

        /** One channel a method; the message is the argument list, the reply [result] or the wrapped error. */
        static void setUp(BinaryMessenger binaryMessenger, NativeHostApi api) {
            // A null flag from Dart passes through as null; a null message makes args.get(0)
            // throw, and handle turns that into an error reply.
            handle(binaryMessenger, "setVipStatus", args -> { api.setVipStatus((Boolean) args.get(0)); return null; });
            // Methods without arguments never read args, so Dart may send null as the message.
            handle(binaryMessenger, "showHomepageInsertAd", args -> { api.showHomepageInsertAd(); return null; });
            // StandardMessageCodec delivers small Dart ints as Integer and larger ones as Long, so
            // the value goes through Number rather than a direct Long cast; for example, 2 arrives
            // as Integer 2 and becomes 2L.
            handle(binaryMessenger, "showInterstitialAd",
                    args -> { api.showInterstitialAd(((Number) args.get(0)).longValue()); return null; });
            handle(binaryMessenger, "contactService",
                    args -> { api.contactService(new ContactServiceRequest((List<?>) args.get(0))); return null; });
            // Replies with the config's raw field list, which the codec writes as a nested list
            // inside the success envelope.
            handle(binaryMessenger, "getNativeConfig", args -> api.getNativeConfig().fields);
            handle(binaryMessenger, "revokePrivacyAgreement", args -> { api.revokePrivacyAgreement(); return null; });
            // Not routed through handle, because the answer comes later. The reply is sent only
            // when the implementation calls success or error, and the incoming message is never
            // read.
            channel(binaryMessenger, "showRewardAd").setMessageHandler((message, reply) ->
                    api.showRewardAd(new Result<RewardAdResult>() {
                        public void success(RewardAdResult result) {
                            // The result's list sits inside the one-element success envelope, so a
                            // status of "error" is sent as [["error"]].
                            reply.reply(Collections.singletonList(result.toList()));
                        }

                        public void error(Throwable error) {
                            reply.reply(wrapError(error));
                        }
                    }));
        }

        /**
         * Creates a new channel object on each call. Setting a handler replaces any earlier
         * handler for the same name, so calling setUp twice keeps only the second api.
         */
        private static BasicMessageChannel<Object> channel(BinaryMessenger binaryMessenger, String method) {
            return new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.f_tpl.NativeHostApi." + method,
                    StandardMessageCodec.INSTANCE);
        }

        /**
         * Runs call synchronously and replies exactly once. The return value is wrapped as
         * [value], or [null] for void methods; anything thrown, including a ClassCastException
         * from a mistyped argument, becomes wrapError's triple.
         */
        private static void handle(BinaryMessenger binaryMessenger, String method, Function<List<?>, Object> call) {
            channel(binaryMessenger, method).setMessageHandler((message, reply) -> {
                List<Object> wrapped;
                try {
                    wrapped = Collections.singletonList(call.apply((List<?>) message));
                } catch (Throwable exception) {
                    wrapped = wrapError(exception);
                }
                reply.reply(wrapped);
            });
        }
    }

    /**
     * Holds only the messenger; a new channel is created for each send.
     */
    public static class NativeFlutterApi {
        private final BinaryMessenger binaryMessenger;

        public NativeFlutterApi(BinaryMessenger binaryMessenger) {
            this.binaryMessenger = binaryMessenger;
        }

        /** A null reply means no Dart listener: a channel error; a list of three is Dart's error. */
        public void onNativeConfigReady(NativeConfig config, VoidResult result) {
            String channelName = "dev.flutter.pigeon.f_tpl.NativeFlutterApi.onNativeConfigReady";
            // The arguments are a one-element list whose only item is the config's field list.
            new BasicMessageChannel<>(binaryMessenger, channelName, StandardMessageCodec.INSTANCE).send(
                    Collections.singletonList(config.fields), channelReply -> {
                        List<?> reply = (List<?>) channelReply;
                        if (reply == null) {
                            result.error(new FlutterError("channel-error",
                                    "Unable to establish connection on channel: '" + channelName + "'.", ""));
                        } else if (reply.size() > 1) {
                            result.error(new FlutterError((String) reply.get(0), (String) reply.get(1), reply.get(2)));
                        } else {
                            result.success();
                        }
                    });
        }
    }
}
