// Stand-in for okhttputils (zhy) PostFormBuilder: a form POST (the callers send no form fields).
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    protected RequestBody body() {
        return new FormBody.Builder().build();
    }
}
