/*
 * An immutable ad failure made of four strings, built through Builder. Fields left unset stay
 * null, and AdEvents prints them as "null".
 */
package com.zenvovel.asdk.core.plugins.ad.entity;

/**
 * An ad failure: the SDK's own code and message, and those of the ad platform behind it.
 */
public class AAdError {
    /**
     * The SDK's own code and message come first; platformCode and platformMsg hold the ad
     * platform's values.
     */
    private final String code;
    private final String msg;
    private final String platformCode;
    private final String platformMsg;

    private AAdError(Builder builder) {
        code = builder.code;
        msg = builder.msg;
        platformCode = builder.platformCode;
        platformMsg = builder.platformMsg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMsg() {
        return platformMsg;
    }

    /**
     * Each setter returns the builder, and build copies the current values into a new error.
     */
    public static final class Builder {
        private String code;
        private String msg;
        private String platformCode;
        private String platformMsg;

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder msg(String val) {
            msg = val;
            return this;
        }

        public Builder platformCode(String val) {
            platformCode = val;
            return this;
        }

        public Builder platformMsg(String val) {
            platformMsg = val;
            return this;
        }

        public AAdError build() {
            return new AAdError(this);
        }
    }
}
