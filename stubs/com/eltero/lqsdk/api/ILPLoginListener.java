// Stand-in for the sign-in SDK's login callback.
package com.eltero.lqsdk.api;

public interface ILPLoginListener {
    void LPLoginInfo(LQLoginResultInfo info);
}
