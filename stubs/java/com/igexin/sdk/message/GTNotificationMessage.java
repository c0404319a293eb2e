// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk.message). The stand-in
// posts no notifications of its own, so none is ever made; the app reads no member.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
