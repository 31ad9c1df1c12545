package com.common.sdk.open.utils;

/**
 * Plain stand-in for the SDK's string hider: it returns one fixed placeholder
 * for every input and decodes nothing.
 */
public class C {

    /** What every hidden string reads as. */
    public static final String PLACEHOLDER = "<hidden>";

    /**
     * Every argument, including null, gives PLACEHOLDER, which tests compare against.
     */
    public static String o(String hidden) {
        return PLACEHOLDER;
    }
}
