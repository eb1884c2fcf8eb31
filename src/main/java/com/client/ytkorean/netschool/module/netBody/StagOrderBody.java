package com.client.ytkorean.netschool.module.netBody;

import java.util.List;

/**
 * An order for some stages of an installment order: the commodity, the project, the order's
 * commodity id and the installments paid now.
 */
public class StagOrderBody {
    public String commodityId;
    public int stageCount;
    public int stageType;
    public List<Integer> stageList;

    public StagOrderBody(String commodityId, int stageCount, int stageType, List<Integer> stageList) {
        this.commodityId = commodityId;
        this.stageCount = stageCount;
        this.stageType = stageType;
        this.stageList = stageList;
    }
}
