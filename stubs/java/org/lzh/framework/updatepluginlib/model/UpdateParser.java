// Stand-in for org.lzh.framework.updatepluginlib (model), written from the app's callers.
package org.lzh.framework.updatepluginlib.model;

/** Turns the check response body into an Update. */
public interface UpdateParser {
    Update parse(String response) throws Exception;
}
