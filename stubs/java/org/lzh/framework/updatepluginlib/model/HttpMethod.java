// Stand-in for org.lzh.framework.updatepluginlib (model), written from the app's callers.
package org.lzh.framework.updatepluginlib.model;

public enum HttpMethod {
    GET, POST
}
