package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk.message.GTTransmitMessage): a pass-through
 * message, holding the payload it was handed.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
