/*
 * Declares the Retrofit endpoints for contracts: fetching one by sg as a query parameter,
 * real-name validation, and multipart upload by sg.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.netBody.VerifyCardBody;
import com.client.ytkorean.netschool.module.netBody.VerifyCardBody1;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ContractsService {

    @POST("api/contract/getFullContractBySg")
    Observable<ContractsBean> fetchContract(@Query("sg") int sg);

    /**
     * Two overloads post to the same path, and Retrofit serializes whichever body type the caller
     * passes, so the endpoint receives either the short form or the full form.
     */
    @POST("api/contract/validationRealName")
    Observable<BaseData> verifyCard(@Body VerifyCardBody1 body);

    @POST("api/contract/validationRealName")
    Observable<BaseData> verifyCard(@Body VerifyCardBody body);

    @Multipart
    @POST("api/contract/insertUserContractBySg")
    Observable<BaseData> uploadContract(@Part List<MultipartBody.Part> parts);

}
