/*
 * Names each request kind as a string constant, with separate raw variants for post and put.
 */
package com.sc.clb.core.net;

public interface HttpMethod {
    // 请求方式常量
    String GET = "get";
    String POST = "post";
    String POST_RAW = "postRaw";
    String PUT = "put";
    String PUT_RAW = "putRaw";
    String DELETE = "delete";
    String UPLOAD_FORM = "uploadForm";
    String DOWNLOAD = "download";
}
