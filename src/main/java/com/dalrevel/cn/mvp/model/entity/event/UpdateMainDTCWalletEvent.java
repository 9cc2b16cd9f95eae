/*
 * An empty class whose type alone carries the meaning; instances hold no data.
 */
package com.dalrevel.cn.mvp.model.entity.event;

public class UpdateMainDTCWalletEvent {
}
