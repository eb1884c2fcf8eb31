package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Writing row of the practice list, with view type 3. encodedData is the stroke path JSON array of
 * the question's ext, which the adapter parses into WordPathData.
 */
public class PracticeWriteBean implements MultiItemEntity {

    public String encodedData;

    public PracticeWriteBean(String encodedData) {
        this.encodedData = encodedData;
    }

    public String getEncodedData() {
        return encodedData;
    }

    public void setEncodedData(String encodedData) {
        this.encodedData = encodedData;
    }

    @Override
    public int getItemType() {
        // View type 3, the writing pad layout of NewFiftyPracticeAdapter.
        return 3;
    }
}
