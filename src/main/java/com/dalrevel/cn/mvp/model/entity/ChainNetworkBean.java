/*
 * Plain Serializable record for one chain network entry: contract address, icon, network link,
 * estimated time, display name and token type, all strings with no checks.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

/**
 * Every field starts null until its setter runs or a deserializer fills it; the example in
 * ConfigBean's chainnetworkaddresslist comment uses exactly these six keys.
 */
public class ChainNetworkBean implements Serializable {
    /**
     * 获取主网合约地址
     */
    private String contractAddress;
    /**
     * 图片链接地址
     */
    private String iconImage;
    /**
     * 网络链接
     */
    private String network;
    /**
     * 网络预计认证时间
     */
    private String networkEstimateTime;
    /**
     * 网络名称
     */
    private String networkName;
    /**
     * 代币类型
     */
    private String tokenType;

    public ChainNetworkBean() {
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * The estimate is kept as raw text (the example shows an hh:mm:ss form), so any duration
     * arithmetic needs the caller to parse it first.
     */
    public String getNetworkEstimateTime() {
        return networkEstimateTime;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNetworkEstimateTime(String networkEstimateTime) {
        this.networkEstimateTime = networkEstimateTime;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
