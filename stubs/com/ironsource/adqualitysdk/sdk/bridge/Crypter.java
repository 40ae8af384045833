// Stand-in for a missing part of the ad-quality SDK: value encryption of the encrypted storage (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Crypter {
    private final Object config;
    private final String packageName;
    private final Object deviceId;
    private final String clientId;

    public Crypter(Object config, String packageName, Object deviceId, String clientId) {
        this.config = config;
        this.packageName = packageName;
        this.deviceId = deviceId;
        this.clientId = clientId;
    }

    public final String encrypt(String value) {
        return value;
    }

    public final String decrypt(String value) throws CryptoException {
        return value;
    }

    public static final class CryptoException extends Exception {
    }
}
