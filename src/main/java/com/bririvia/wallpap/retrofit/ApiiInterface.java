/*
 * Declares one Retrofit GET call whose full address the caller supplies at call time, returning
 * the raw response body unparsed.
 */
package com.bririvia.wallpap.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiiInterface {




    @GET
    Call<ResponseBody> getAppStructure(@Url String url);



}
