/*
 * Receives the parsed login result: a Bundle on success, text on failure.
 */
package com.common.sdk.m.interfaces;

import android.os.Bundle;

public interface MLoginCallback {

    void onSwitch();

    void onSuccess(Bundle data);

    void onFail(String desc);
}
