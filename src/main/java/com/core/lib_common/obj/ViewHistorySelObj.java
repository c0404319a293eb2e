/*
 * Declares an empty class with no fields or methods.
 */
package com.core.lib_common.obj;

public class ViewHistorySelObj {
}
