// Stand-in for okhttputils (zhy) PostStringBuilder: a POST of a string body of the given media type.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String mContent = "";
    private MediaType mMediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        mContent = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        mMediaType = mediaType;
        return this;
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(mMediaType, mContent);
    }
}
