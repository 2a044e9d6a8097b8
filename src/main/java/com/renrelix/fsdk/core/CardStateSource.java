package com.renrelix.fsdk.core;

/**
 * 卡片提供者
 */
public interface CardStateSource {

    /**
     * 获取卡片状态
     *
     * @return 为0时使用新样式文案，否则使用旧样式文案
     */
    int getStatus(int cardId);

    /**
     * 获取卡片flag，与status一起决定卡片按钮上的文案
     *
     * @return 为1时使用第二种按钮文案
     */
    int getFlag(int status, int cardId);

    int getCount();

    /**
     * The meaning of type is set by the implementation, not by this interface.
     */
    boolean isEnabled(int type);

}
