package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage): a command result; only
 * the type is used, and the stand-in never sends one.
 */
public class GTCmdMessage {
}
