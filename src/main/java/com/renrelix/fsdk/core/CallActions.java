/*
 * Declares show and click callbacks for the card kinds, plus shown, dismissed and confirmed for
 * the fake spam case; the tests observe these calls through ExampleActions, which logs called
 * method names under its TAG.
 */
package com.renrelix.fsdk.core;

/**
 * 卡片事件回调，由接入方实现并通过SdkHelper.registerListener传入
 */
public interface CallActions {

    void onRecordCardShow();

    void onRecordCardClick();

    void onNewRecordCardShow();

    void onNewRecordCardClick();

    void onStrangeCardShow();

    void onStrangeCardClick();

    void onStrangeMissedCardShow();

    void onStrangeMissedCardClick();

    void onNewStrangeCardShow();

    void onNewStrangeCardClick();

    void onSpamOffhookCardShow();

    void onSpamOffhookCardClick();

    void onSpamMissCardShow();

    void onSpamMissedCardClick();

    void onOldSpamMissCardShow();

    void onOldSpamMissCardClick();

    void onSpamCardClick();

    void onSuspectSpamCardShown();

    void onSuspectCardClick();

    void onFakeSpamShown();

    void onFakeSpamDismissed();

    void onFakeSpamConfirmed();
}
