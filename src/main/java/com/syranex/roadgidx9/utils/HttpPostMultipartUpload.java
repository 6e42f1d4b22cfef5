package com.syranex.roadgidx9.utils;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Multipart request body that reports the bytes written to its HttpPostProgressHandler.
 */
public class HttpPostMultipartUpload extends MultipartEntity {

    private final HttpPostProgressHandler handler;

    public HttpPostMultipartUpload(HttpMultipartMode mode, HttpPostProgressHandler handler) {
        // One boundary for every build of the body: the length that another thread asks for (the
        // upload screen posts it to the main thread) then matches the body that is sent.
        super(mode, UUID.randomUUID().toString(), null);
        this.handler = handler;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        super.writeTo(new CountingOutputStream(outstream));
    }

    //Counts the bytes passing through; reports on the writing thread
    private class CountingOutputStream extends FilterOutputStream {

        private long transferred = 0;

        CountingOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            transferred++;
            handler.postStatusReport(transferred);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            transferred += len;
            handler.postStatusReport(transferred);
        }
    }
}
