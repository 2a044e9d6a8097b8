/*
 * Base of a chain of responsibility that decides, for each answered or missed call, whether to
 * show a call card or an ad card. buildChain links Contact -> Spam -> Stranger. handleRequest
 * stores the number and missed flag on the node, and the first node whose matches returns true
 * chooses showCard or showADCard by canShow. The static phoneInfo is shared by all nodes:
 * SpamHandler fills it in matches and StrangerHandler reads it, so that order must be kept.
 */
package com.renrelix.fsdk.callmonitor.chain;

import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.util.Logger;

/**
 * 来电接听或未接时 沿着责任链显示CallCard 或者 广告
 */
public abstract class RequestHandler {

    public static final String TAG = RequestHandler.class.getSimpleName();  // log显示的名字设置

    /**
     * Shared by every node and every call; cleared after a node handles the request or the chain
     * ends unmatched, so one call's lookup does not reach the next call.
     */
    protected static PhoneNumberInfo phoneInfo;   // 来电电话的相关的东西

    RequestHandler next;  // 承接下一个RequestHandler  , 形成链

    boolean isMissed;
    String phoneNumber;

    public RequestHandler getNext() {
        return next;
    }

    public void setNext(RequestHandler next) {
        this.next = next;
    }

    public RequestHandler() {
    }


    /**
     * 构造链：联系人 -> 骚扰 -> 陌生人
     */
    public static RequestHandler buildChain() {
        RequestHandler strangerHandler = new StrangerHandler();
        RequestHandler spamHandler = new SpamHandler();
        spamHandler.setNext(strangerHandler);

        RequestHandler contactHandler = new ContactHandler();
        contactHandler.setNext(spamHandler);
        return contactHandler;
    }


    public static void dispatch(String phoneNumber, boolean isMissed, RequestHandler requestHandler) {
        requestHandler.handleRequest(phoneNumber, isMissed);
    }


    // 由子类实现
    protected void showCard() {};

    protected void showADCard() {};

    public void handleRequest(String phoneNumber, boolean isMissed) {

        Logger.debug(TAG, "handleRequest phoneNumberInfo " + phoneInfo );
        //设置相关参数
        this.isMissed = isMissed;
        this.phoneNumber = phoneNumber;

        if (matches()) {

           if (canShow()) {
               showCard();
           } else {
               Logger.debug(TAG, this + " handleRequest showADCard phoneNumber " + phoneNumber + " isMiss" + isMissed);

               showADCard();
           }

            phoneInfo = null;
        } else if (getNext() != null) {  // 交给链的下一个处理
            getNext().handleRequest(phoneNumber, isMissed);
        } else {
            phoneInfo = null;
        }
    }

    // 是否由当前节点处理
    protected abstract boolean matches();
    // 是否显示CallCard，否则显示广告
    protected abstract boolean canShow();


}
