/*
 * Holds an immutable speech-recognition request setup (cluster, user, request options, audio
 * format and recognizer type), assembled through nested builders. Each builder collects values
 * with chainable setters. The target's private constructor then copies them out through that
 * builder's static getters, so changing a builder after build() does not alter an object already
 * built. The top-level builder takes already-built User, Request and Audio objects, so those are
 * built first. PAIASRConnection in this document serializes the whole object with Gson when the
 * server asks for configuration.
 */
package com.bytedance.sdk.pai.model.asr;

import com.bytedance.sdk.commonsdk.biz.proguard.annotations.JsonKey;
import com.bytedance.sdk.pai.model.RetryConfig;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PAIASRConfig {


    /**
     * Copies the builder's values without validation, so any part never set on the builder
     * (cluster, user, request, audio or type) is stored as null and sent that way.
     */
    private PAIASRConfig(Builder builder) {
        cluster = Builder.getCluster(builder);
        user = Builder.getUser(builder);
        request = Builder.getRequest(builder);
        audio = Builder.getAudio2(builder);
        asrType = Builder.getAsrType(builder);
    }

    @JsonKey(value = "cluster")
    private final String cluster;

    @JsonKey(value = "user")
    private final User user;

    @JsonKey(value = "request")
    private final Request request;

    @JsonKey(value = "audio")
    private final Audio audio;



    /**
     * Unlike the other fields it is not final, but it is assigned only here; no setter exists.
     */
    @JsonKey(value = "asr_type")
    private String asrType;


    /**
     * Describes the audio stream being sent: container format, codec, sample rate, bit depth and
     * channel count.
     */
    public static class Audio {
        @JsonKey(value = "format")
        private final String format;
        @JsonKey(value = "codec")
        private final String codec;
        @JsonKey(value = "rate")
        private final int rate;
        @JsonKey(value = "bits")
        private final int bits;
        @JsonKey(value = "channels")
        private final int channels;


        /**
         * Reads through the builder's static getters; format and codec stay null unless the
         * builder set them.
         */
        private Audio(Builder builder) {
            this.format = Builder.getFormat2(builder);
            this.codec = Builder.getCodec(builder);
            this.rate = Builder.getRate2(builder);
            this.bits = Builder.getBits2(builder);
            this.channels = Builder.getChannels2(builder);
        }


        /**
         * Only format, rate, bits and channels have public getters; codec is readable only through
         * the builder.
         */
        public int getBits() {
            return bits;
        }

        public int getChannels() {
            return channels;
        }

        public String getFormat() {
            return format;
        }

        public int getRate() {
            return rate;
        }

        /**
         * Starts from 16 kHz, 16-bit mono. For example, new Builder().setRate(8000).build() yields
         * rate 8000, bits 16, channels 1, with format and codec null.
         */
        public static class Builder {
            private String format;
            private String codec;
            private int rate = 16000;
            private int bits = 16;
            private int channels = 1;

            public Builder setFormat(String format) {
                this.format = format;
                return this;
            }

            /**
             * Static accessors like this one are how the private Audio constructor reads the
             * builder's private fields.
             */
            public static String getFormat2(Builder builder) {
                return builder.format;
            }

            public Builder setCodec(String codec) {
                this.codec = codec;
                return this;
            }

            public static String getCodec(Builder builder) {
                return builder.codec;
            }

            public Builder setRate(int rate) {
                this.rate = rate;
                return this;
            }

            public static int getRate2(Builder builder) {
                return builder.rate;
            }

            public Builder setBits(int bits) {
                this.bits = bits;
                return this;
            }

            public static int getBits2(Builder builder) {
                return builder.bits;
            }

            public Builder setChannels(int channels) {
                this.channels = channels;
                return this;
            }

            public static int getChannels2(Builder builder) {
                return builder.channels;
            }


            /**
             * Each call creates a new Audio from the builder's current values, so one builder can
             * produce several differing objects.
             */
            public Audio build() {
                return new Audio(this);
            }
        }

    }

    /**
     * Per-request recognition options: request id, workflow, number of best hypotheses, whether
     * utterances are returned, result type and sequence number.
     */
    public static class Request {
        @JsonKey(value = "reqid")
        private final String reqid;

        @JsonKey(value = "workflow")
        private final String workflow;

        @JsonKey(value = "nbest")
        private final int nbest;


        @JsonKey(value = "show_utterances")
        private final boolean showUtterances;

        @JsonKey(value = "result_type")
        private final String resultType;

        @JsonKey(value = "sequence")
        private final int sequence;

        private Request(Builder builder) {
            this.reqid = Builder.getReqid(builder);
            this.workflow = Builder.getWorkflow(builder);
            this.nbest = Builder.getNbest(builder);
            this.showUtterances = Builder.getShowUtterances(builder);
            this.resultType = Builder.getResultType(builder);
            this.sequence = Builder.getSequence(builder);
        }

        public static class Builder {
            /**
             * Generated once per Builder instance, so every Request built from the same builder
             * shares this id unless setReqid replaces it.
             */
            private String reqid = UUID.randomUUID().toString();
            private String workflow;
            /**
             * Defaults: one hypothesis, utterances off, sequence 0, and workflow and resultType
             * null until set.
             */
            private int nbest = 1;
            private boolean showUtterances = false;
            private String resultType;
            private int sequence;

            public Builder setReqid(String reqid) {
                this.reqid = reqid;
                return this;
            }

            public static String getReqid(Builder builder) {
                return builder.reqid;
            }

            public Builder setWorkflow(String workflow) {
                this.workflow = workflow;
                return this;
            }

            public static String getWorkflow(Builder builder) {
                return builder.workflow;
            }

            public Builder setNbest(int nbest) {
                this.nbest = nbest;
                return this;
            }

            public static int getNbest(Builder builder) {
                return builder.nbest;
            }

            public Builder setShowUtterances(boolean showUtterances) {
                this.showUtterances = showUtterances;
                return this;
            }

            public static boolean getShowUtterances(Builder builder) {
                return builder.showUtterances;
            }

            public Builder setResultType(String resultType) {
                this.resultType = resultType;
                return this;
            }

            public static String getResultType(Builder builder) {
                return builder.resultType;
            }

            public Builder setSequence(int sequence) {
                this.sequence = sequence;
                return this;
            }

            public static int getSequence(Builder builder) {
                return builder.sequence;
            }

            /**
             * Values are copied as they stand; no range check is made on nbest or sequence.
             */
            public Request build() {
                return new Request(this);
            }
        }

    }

    /**
     * Identifies the end user by uid only; a User built without setUid carries a null uid.
     */
    public static class User {
        @JsonKey(value = "uid")
        private final String uid;

        private User(Builder builder) {
            this.uid = Builder.getUid(builder);
        }

        public static class Builder {
            private String uid;

            public Builder setUid(String uid) {
                this.uid = uid;
                return this;
            }

            public static String getUid(Builder builder) {
                return builder.uid;
            }

            public User build() {
                return new User(this);
            }
        }

    }

    /**
     * Has no defaults. Each of the five values stays null unless its setter is called, and the
     * nested objects must be built before they are passed in.
     */
    public static class Builder {

        private String cluster;

        private User user;

        private Request request;

        private Audio audio;

        private String asrType;

        public Builder setCluster(String cluster) {
            this.cluster = cluster;
            return this;
        }

        public static String getCluster(Builder builder) {
            return builder.cluster;
        }

        public Builder setUser(User user) {
            this.user = user;
            return this;
        }

        public static User getUser(Builder builder) {
            return builder.user;
        }

        public Builder setRequest(Request request) {
            this.request = request;
            return this;
        }

        public static Request getRequest(Builder builder) {
            return builder.request;
        }

        public Builder setAudio(Audio audio) {
            this.audio = audio;
            return this;
        }

        public static Audio getAudio2(Builder builder) {
            return builder.audio;
        }

        public Builder setAsrType(String asrType) {
            this.asrType = asrType;
            return this;
        }

        public static String getAsrType(Builder builder) {
            return builder.asrType;
        }

        /**
         * Performs no checks, so a config missing its user, request or audio still builds.
         */
        public PAIASRConfig build() {
            return new PAIASRConfig(this);

        }

    }

    /**
     * Only the audio part has a public getter on the config; the other parts are reached only
     * through serialization.
     */
    public Audio getAudio() {
        return audio;
    }

    public RetryConfig getRetryConfig() {
        return null;
    }

    public ConcurrentHashMap<String, Object> getParams() {
        return null;
    }


}
