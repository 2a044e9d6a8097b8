package com.renrelix.fsdk.callmonitor.listener;

import com.renrelix.fsdk.callmonitor.model.CallMessage;

/**
 * 在此类中把来电去电 各种状态进行区分。
 */

public interface CallStateListener {

    /**
     * 振铃
     */
    public void onCallRinging(CallMessage callMessage);

    /**
     * 通话结束
     */
    public void onCallEnded(CallMessage callMessage);

    /**
     * 拒接来电
     */
    public void onCallRejected(CallMessage callMessage);

    /**
     * 接听来电
     */
    public void onCallAnswered(CallMessage callMessage);

    /**
     * 未接来电
     */
    public void onCallMissed(CallMessage callMessage);

}
