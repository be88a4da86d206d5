package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk.message.GTNotificationMessage): a notification
 * message; only the type is used, and the stand-in never sends one.
 */
public class GTNotificationMessage {
}
