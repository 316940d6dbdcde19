// Stand-in for the sign-in SDK's login result.
package com.eltero.lqsdk.api;

public class LQLoginResultInfo {
    private final boolean failure;
    private final String siteCode;
    private final String time;
    private final String passport;
    private final String ck;

    LQLoginResultInfo(boolean failure, String siteCode, String time, String passport, String ck) {
        this.failure = failure;
        this.siteCode = siteCode;
        this.time = time;
        this.passport = passport;
        this.ck = ck;
    }

    public boolean isFailure() { return failure; }
    public String getSiteCode() { return siteCode; }
    public String getTime() { return time; }
    public String getPassport() { return passport; }
    public String getCk() { return ck; }
}
