package com.client.ytkorean.library_base.utils;

/**
 * QQ sharing. The QQ SDK isn't part of this build, so nothing is shared to QQ; the callers only
 * import this class.
 */
public class qqShareUtils {
}
