/*
 * Callback contract with two events: refresh, and load more.
 */
package com.dorderia.current.network;

public interface ReFresh {
    void onRefresh();
    void onLoadMore();
}
