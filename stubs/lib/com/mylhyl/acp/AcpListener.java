package com.mylhyl.acp;

import java.util.List;

/** Stand-in for Acp's AcpListener: the outcome of a permission request. */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
