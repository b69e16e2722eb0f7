/*
 * Lists the request kinds a client can send, including raw-body and upload variants.
 */
package com.pelviren.measure_master.net;

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD,
    PATCH,
    PATCH_RAW
}
