// Plain stand-in for base-rvadapter 3.x's ItemViewDelegate (com.zhy.adapter.recyclerview.base).
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
