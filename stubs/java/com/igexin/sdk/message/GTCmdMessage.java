// Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message). The stand-in sends no
// command results; the app reads no member.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
