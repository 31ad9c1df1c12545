package com.common.sdk.channel;

import com.common.sdk.open.utils.C;

public class ChannelConfig {
    private static String platformClass = C.o("Y29tLmNvbW1vbi5zZGsuY2hhbm5lbC5taS5NSVNESw==");

}
