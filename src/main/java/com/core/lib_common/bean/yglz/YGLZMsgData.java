package com.core.lib_common.bean.yglz;

/**
 * A message of the message search.
 */
public class YGLZMsgData {
    public String mhId;
    public String msgId;
    public String title;
    public String content;
    public String typeName;
    public String time;
}
