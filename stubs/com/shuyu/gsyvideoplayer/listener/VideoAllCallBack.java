// Stand-in for the com.shuyu.gsyvideoplayer library (not served here): player events for the
// screen; only the end of playback is reported.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onAutoComplete(String url);
}
