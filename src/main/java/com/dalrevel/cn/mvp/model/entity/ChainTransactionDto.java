/*
 * Wraps a list of ChainTransaction records; getList returns null until setList or a deserializer
 * has filled it.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.util.List;

public class ChainTransactionDto {
    private List<ChainTransaction> list;

    public ChainTransactionDto() {
    }

    public List<ChainTransaction> getList() {
        return list;
    }

    public void setList(List<ChainTransaction> list) {
        this.list = list;
    }
}
