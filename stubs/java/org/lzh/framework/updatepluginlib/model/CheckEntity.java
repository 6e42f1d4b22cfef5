// Stand-in for org.lzh.framework.updatepluginlib (model), written from the app's callers.
package org.lzh.framework.updatepluginlib.model;

import java.util.Map;

/** Where and how the update check is requested. */
public class CheckEntity {

    private HttpMethod method = HttpMethod.GET;
    private String url;
    private Map<String, String> params;

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
