// Stand-in for OkGo's cache mode (com.lzy.okgo.cache.CacheMode). The modes are accepted and kept;
// the stand-in caches nothing, so every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT,
    REQUEST_FAILED_READ_CACHE
}
