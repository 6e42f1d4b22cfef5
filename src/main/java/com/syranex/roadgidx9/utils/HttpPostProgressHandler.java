package com.syranex.roadgidx9.utils;

/**
 * Progress of a segmented multipart upload to the camera (FWupload.cgi).
 */
public interface HttpPostProgressHandler {

    //bytes of the current request written so far
    void postStatusReport(long transferred);

    //size of the current request body
    void setPostDataSize(long postDataSize);

    void uploadFileSuccess();

    void cancel();
}
