// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout) RefreshLayout: the layout handed to the listener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
