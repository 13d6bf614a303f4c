/*
 * Pairs the app-level and activity-level parameters in two final references, and
 * onApplicationCreate reads appParams from it; the objects themselves stay mutable.
 */
package com.lanrenia.smsdk.api.params;

public class SMGParams {
    public final CommonAppInitParams appParams;
    public final CommonActivityInitParams activityParams;

    public SMGParams(CommonAppInitParams appParams, CommonActivityInitParams activityParams) {
        this.appParams = appParams;
        this.activityParams = activityParams;
    }
}
