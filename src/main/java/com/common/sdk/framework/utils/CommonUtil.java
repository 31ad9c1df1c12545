/*
 * Reads a whole assets file as UTF-8 text. Any IOException, not only a missing file, gives null
 * instead of throwing.
 */
package com.common.sdk.framework.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CommonUtil {

    /**
     * 读取 assets 中的配置文件
     *
     * @return 文件内容, 文件不存在时为 null
     */
    public static String readPropertites(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
