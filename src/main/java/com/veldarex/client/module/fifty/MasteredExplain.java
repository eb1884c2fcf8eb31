/*
 * Concrete subclass that fixes BaseDataT's type argument to String, adding nothing.
 */
package com.veldarex.client.module.fifty;

import com.client.ytkorean.library_base.module.BaseDataT;

public class MasteredExplain extends BaseDataT<String > {

}
