/*
 * Builds the contract network calls: each method creates a ContractsService from the Retrofit
 * instance for NetSchoolHttpUrl.BaseURL.BASE_URL, issues one request and returns the Observable
 * composed with RxSchedulers.ioMain(), leaving subscription to the caller.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import android.text.TextUtils;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.AESUtil;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.netBody.VerifyCardBody;
import com.client.ytkorean.netschool.module.netBody.VerifyCardBody1;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContractsApiFactory {
    public static Observable<ContractsBean> fetchContract(int sg) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.BASE_URL).create(ContractsService.class)
                .fetchContract(sg).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> verifyCard(String sg, String salt, String cardNo, String md5) {
        // An empty or null md5 selects VerifyCardBody1, which carries only sg and the encoded
        // salt, so cardNo is dropped. Otherwise VerifyCardBody also carries cardNo and the encoded
        // md5, and both bodies go to the same endpoint.
        if (TextUtils.isEmpty(md5)) {
            return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.BASE_URL).create(ContractsService.class)
                    .verifyCard(new VerifyCardBody1(sg, AESUtil.encode(salt))).compose(RxSchedulers.ioMain());
        } else {
            return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.BASE_URL).create(ContractsService.class)
                    .verifyCard(new VerifyCardBody(sg, AESUtil.encode(salt), cardNo, AESUtil.encode(md5))).compose(RxSchedulers.ioMain());
        }
    }

    public static Observable<BaseData> uploadContract(File file,int sg) {
        // The file is sent whole as a form part named after file.getName(), next to an sg text
        // field; for sg = 12 that field is "12". Only the built parts list is passed on, because
        // the service method takes @Part List<MultipartBody.Part>.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sg", String.format("%d", sg))
                .addFormDataPart("file", file.getName(), requestFile)
                .build().parts();
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.BASE_URL).create(ContractsService.class)
                .uploadContract(parts).compose(RxSchedulers.ioMain());
    }
}
