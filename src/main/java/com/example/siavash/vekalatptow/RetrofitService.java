/*
 * Retrofit interface with one multipart POST to a fixed URL, sending each map entry as a named
 * part and returning the body as a String.
 */
package com.example.siavash.vekalatptow;

import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

public interface RetrofitService {

    @Multipart
    @POST("https://lawoffice.example/app-server/service.php")
    Call<String> uploadImage(@PartMap Map<String, RequestBody> map);
}
