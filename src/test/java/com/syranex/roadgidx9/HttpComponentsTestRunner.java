package com.syranex.roadgidx9;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * android-all carries 15 stub org.apache.http classes (as a device's boot class path does), and
 * Robolectric's sandbox prefers them over httpcore/httpclient. This runner leaves org.apache.http to
 * the normal class path (where httpcore/httpclient come before android-all).
 *
 * <p>doNotAcquirePackage alone is not enough when other test classes use the plain runner: the
 * sandbox cache key (InstrumentationConfiguration.equals) ignores packagesToNotAcquire but does
 * compare classesToNotAcquire, so the clashing classes are also listed one by one.
 *
 * <p>The stand-in server (package stubserver) is also left to the normal class path: one server serves every test.
 */
public class HttpComponentsTestRunner extends RobolectricTestRunner {
  private static final String[] CLASHING = {
    "org.apache.http.conn.ConnectTimeoutException",
    "org.apache.http.conn.scheme.HostNameResolver",
    "org.apache.http.conn.scheme.LayeredSocketFactory",
    "org.apache.http.conn.scheme.SocketFactory",
    "org.apache.http.conn.ssl.AbstractVerifier",
    "org.apache.http.conn.ssl.AllowAllHostnameVerifier",
    "org.apache.http.conn.ssl.BrowserCompatHostnameVerifier",
    "org.apache.http.conn.ssl.SSLSocketFactory",
    "org.apache.http.conn.ssl.StrictHostnameVerifier",
    "org.apache.http.conn.ssl.X509HostnameVerifier",
    "org.apache.http.params.CoreConnectionPNames",
    "org.apache.http.params.HttpConnectionParams",
    "org.apache.http.params.HttpParams",
  };

  public HttpComponentsTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    InstrumentationConfiguration.Builder b =
        new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("org.apache.http")
            .doNotAcquirePackage("stubserver");
    for (String c : CLASHING) {
      b.doNotAcquireClass(c);
    }
    return b.build();
  }
}
